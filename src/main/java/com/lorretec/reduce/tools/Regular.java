package com.lorretec.reduce.tools;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public final class Regular {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Six digits; the app also checks SMS verification codes with it. */
    private static final Pattern POSTCODE = Pattern.compile("^\\d{6}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

    private Regular() {
        super();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPostcode(String text) {
        return text != null && POSTCODE.matcher(text).matches();
    }

    /** Only Chinese characters. */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }
}
