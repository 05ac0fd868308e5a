/*
 * Index i of the table gives the upper-case hex digit for value i, 0 to 15.
 */
package app.crypto;

/**
 * 十六进制字符表
 */
public final class HexEncoder {

    static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
}
