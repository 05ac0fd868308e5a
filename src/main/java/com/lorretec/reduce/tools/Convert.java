package com.lorretec.reduce.tools;

import android.content.Context;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions: pixels, number bases, times and decimal text.
 */
public final class Convert {

    private Convert() {
        super();
    }

    /** Density-independent pixels for one context. */
    public static final class Pixel {

        private final float density;

        private Pixel(Context context) {
            this.density = context.getResources().getDisplayMetrics().density;
        }

        public static Pixel get(Context context) {
            return new Pixel(context);
        }

        /** dp to whole pixels, rounded. */
        public int dp(double dp) {
            return (int) (dp * density + 0.5);
        }
    }

    public static final class Ary {

        private Ary() {
            super();
        }

        /** Decimal text to binary text, left-padded with zeros to at least 8 digits. */
        public static String toBinary(String decimal) {
            StringBuilder binary = new StringBuilder(Integer.toBinaryString(Integer.parseInt(decimal)));
            while (binary.length() < 8) binary.insert(0, '0');
            return binary.toString();
        }
    }

    /** Times: epoch values are seconds when given as text, milliseconds when given as a number. */
    public static final class Timestamp {

        private Timestamp() {
            super();
        }

        /** Formats epoch milliseconds with the pattern. */
        public static String refining(long millis, String pattern) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        }

        /** Reads the time with one pattern and writes it with another. */
        public static String refining(String time, String inPattern, String outPattern) {
            return refining(toDate(time, inPattern).getTime(), outPattern);
        }

        /** Formats epoch seconds (as text) with the pattern. */
        public static String cover(String seconds, String pattern) {
            return refining(Long.parseLong(seconds) * 1000L, pattern);
        }

        public static Date toDate(String time, String pattern) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException e) {
                throw new IllegalArgumentException(time, e);
            }
        }
    }

    public static final class Scm {

        private Scm() {
            super();
        }

        /** Decimal text, plain or in scientific notation, as an exact number; empty text is zero. */
        public static BigDecimal set(String value) {
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        }
    }
}
