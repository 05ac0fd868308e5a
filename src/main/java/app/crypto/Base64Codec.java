/*
 * Encodes bytes to Base64 text and decodes it back, using the standard letters and digits, '='
 * padding, and '@' and ';' for the last two symbols. A static block fills encodeTable (value to
 * character) and decodeTable (ASCII code to value) once, and encode and decode only read them.
 * decode first strips spaces, tabs and line breaks, then returns null for any other stray
 * character, a bad length or malformed padding.
 */
package app.crypto;

public final class Base64Codec {

    /**
     * Maps each 6-bit value 0..63 to its output character.
     */
    private static final char[] encodeTable = new char[64];

    /**
     * Indexed by ASCII code; -1 marks characters outside the alphabet, '=' among them.
     */
    private static final byte[] decodeTable = new byte[128];

    // 非标准字母表：62、63 分别对应 '@' 和 ';'
    static {
        int i;
        for (i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (i = 65; i <= 90; i++) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 97; i <= 122; i++) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (i = 48; i <= 57; i++) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        decodeTable[64] = 62;
        decodeTable[59] = 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        for (i = 26; i <= 51; i++) {
            encodeTable[i] = (char) ((i + 97) - 26);
        }
        for (i = 52; i <= 61; i++) {
            encodeTable[i] = (char) ((i + 48) - 52);
        }
        encodeTable[62] = '@';
        encodeTable[63] = ';';
    }

    /**
     * Compacts the array in place by moving kept characters left, and returns how many remain.
     * Slots past that count keep stale characters and must not be read.
     */
    private static int strip_whitespace(char[] s) {
        if (s == null) {
            return 0;
        }

        int dest = 0;
        int length = s.length;

        for (int source = 0; source < length; source++) {
            if (isWhitespace(s[source])) {
                continue;
            }
            s[dest++] = s[source];
        }
        return dest;
    }

    public static String encode(byte[] data) {
        if (data == null) return null;

        int i, inBytes, outBytes, remainingBits;
        // Counts bits: every 24 bits (3 bytes) become 4 characters, and a leftover 8 or 16 bits
        // gets one more padded group. For example, 5 bytes are 40 bits, which give one full group
        // plus 16 leftover bits, so 8 characters ending in one '='.
        inBytes = data.length * 8;
        if (inBytes == 0) return "";
        remainingBits = inBytes % 24;
        outBytes = (inBytes / 24);
        if (remainingBits != 0) {
            outBytes++;
        }
        char[] out = new char[outBytes * 4];
        int in_index = 0;
        int out_index = 0;
        for (i = 0; i < inBytes / 24; i++) {
            byte by1, by2, by3;
            by1 = data[in_index++];
            by2 = data[in_index++];
            by3 = data[in_index++];

            byte by4, by5, by6, by7;
            by7 = (byte) (by3 & 0x3F);
            by4 = (byte) (by1 & 3);
            // For a negative byte the arithmetic shift fills the top with ones, and the xor clears
            // them, so the result is the unsigned top 6 bits. (byte)0xF3 is -13, -13 >> 2 is -4,
            // and -4 ^ 0xc0 cast to byte is 60, which equals 0xF3 >>> 2.
            by1 = (byte) (!(by1 >= 0) ? ((by1 >> 2) ^ 0xc0) : (by1 >> 2));
            // The same trick yields the top 4 bits of by2 and the top 2 bits of by3. Combined with
            // by4 and the low bits of by2, these give the four 6-bit indexes.
            by5 = (byte) (!(by2 >= 0) ? ((by2 >> 4) ^ 0xf0) : (by2 >> 4));
            by6 = (byte) (by3 >= 0 ? (by3 >> 6) : (by3 >> 6) ^ 0xfc);
            by2 = (byte) (by2 & 0xf);
            out[out_index++] = (encodeTable[by1]);
            out[out_index++] = (encodeTable[by5 | (by4 << 4)]);
            out[out_index++] = (encodeTable[by6 | (by2 << 2)]);
            out[out_index++] = (encodeTable[by7]);
        }
        /*Encode the last, incomplete group and pad it with '='*/
        if (remainingBits == 8) {
            byte by1, by2, by4;
            by1 = data[in_index++];
            by2 = 0;

            // One byte is left: its 6 high bits and its 2 low bits shifted up make two characters,
            // followed by two '='.
            by4 = (byte) (by1 & 3);
            by1 = (byte) (by1 >= 0 ? by1 >> 2 : (by1 >> 2) ^ 0xc0);
            by2 = (byte) ((by4 << 4) | by2);
            out[out_index++] = (encodeTable[by1]);
            out[out_index++] = (encodeTable[by2]);
            out[out_index++] = '=';
            out[out_index] = '=';
        } else if (remainingBits == 16) {
            byte by1, by2, by3, by4, by5, by6;
            by1 = data[in_index++];
            by2 = data[in_index++];
            by3 = 0;

            by4 = (byte) (by1 & 3);
            by5 = (byte) (by2 & 0xf);
            by1 = (byte) (!(by1 >= 0) ? ((by1 >> 2) ^ 0xc0) : (by1 >> 2));
            // by3 is 0 here, so by6 is 0 and the third character carries only the low 4 bits of
            // the second byte.
            by6 = (byte) (!(by3 >= 0) ? ((by3 >> 6) ^ 0xfc) : (by3 >> 6));
            by2 = (byte) (!(by2 >= 0) ? ((by2 >> 4) ^ 0xf0) : (by2 >> 4));
            by2 = (byte) (by2 | (by4 << 4));
            by3 = (byte) (by6 | (by5 << 2));
            out[out_index++] = (encodeTable[by1]);
            out[out_index++] = (encodeTable[by2]);
            out[out_index++] = (encodeTable[by3]);
            out[out_index] = ('=');
        }
        return new String(out);
    }


    private static boolean isInvalidBase64Char(char c) {
        // The c >= 128 test must come first so that decodeTable is never indexed past its 128
        // entries.
        return (c >= 128) || (decodeTable[c] == -1);
    }

    public static byte[] decode(String src) {
        if (src == null) return null;

        char[] str = src.toCharArray();
        int outBytes, len = strip_whitespace(str);
        // Only lengths that are a multiple of four after whitespace removal are accepted. Input
        // made only of whitespace gives an empty array.
        if (len % 4 != 0) return null;
        outBytes = len / 4;
        if (outBytes == 0) {
            return new byte[0];
        }

        byte[] result = new byte[outBytes * 3];
        int i, in_index = 0, out_index = 0;
        // Every group except the last is decoded here, where '=' counts as invalid. The last group
        // is handled separately because only it may carry padding.
        for (i = 0; i < outBytes - 1; i++) {
            char ch0 = str[in_index++];
            if (isInvalidBase64Char(ch0)) return null;
            char ch1 = str[in_index++];
            if (isInvalidBase64Char(ch1)) return null;
            char ch2 = str[in_index++];
            if (isInvalidBase64Char(ch2)) return null;
            char ch3 = str[in_index++];
            if (isInvalidBase64Char(ch3)) return null;
            byte b0 = decodeTable[ch0];
            byte b1 = decodeTable[ch1];
            byte b2 = decodeTable[ch2];
            byte b3 = decodeTable[ch3];
            // Each table value is 0..63, so the shifts cannot bring in sign bits; the byte cast
            // drops bits above the eighth, as with b2 << 6.
            result[out_index++] = (byte) ((b0 << 2) | (b1 >> 4));
            result[out_index++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
            result[out_index++] = (byte) ((b2 << 6) | b3);
        }
        char ch0 = str[in_index++];
        if (isInvalidBase64Char(ch0)) return null;
        char ch1 = str[in_index++];
        if (isInvalidBase64Char(ch1)) return null;
        final byte b1 = decodeTable[ch1];
        byte b0 = decodeTable[ch0];
        char ch2 = str[in_index++];
        char ch3 = str[in_index++];

        // 处理 '=='的情况
        if (isInvalidBase64Char(ch2) || isInvalidBase64Char(ch3)) {
            if (isPadding(ch2) && isPadding(ch3)) { // 验证'='的合法性
                // In "xx==" the low 4 bits of the second character go unused and must be zero.
                // "QQ==" gives (16 << 2) | (16 >> 4) = 65, one byte.
                if ((b1 & 0xf) != 0) return null;
                // i equals outBytes - 1 here, so the copy keeps every full group already decoded.
                byte[] result2 = new byte[i * 3 + 1];
                System.arraycopy(result, 0, result2, 0, i * 3);
                result2[out_index++] = (byte) ((b0 << 2) | (b1 >> 4));
                return result2;
            } else if (!isPadding(ch2) && isPadding(ch3)) { // 处理'='的情况
                byte b2 = decodeTable[ch2];
                // In "xxx=" the low 2 bits of the third character go unused and must be zero, and
                // the output gets two bytes.
                if ((b2 & 3) != 0) return null; // 验证'='的合法性
                byte[] result2 = new byte[i * 3 + 2];
                System.arraycopy(result, 0, result2, 0, i * 3);
                result2[out_index++] = (byte) ((b0 << 2) | (b1 >> 4));
                result2[out_index++] = (byte) (((b2 >> 2) & 0xf) | ((b1 & 0xf) << 4));
                return result2;
            }
            return null;
        }

        byte b2 = decodeTable[ch2];
        byte b3 = decodeTable[ch3];
        result[out_index++] = (byte) ((b0 << 2) | (b1 >> 4));
        result[out_index++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
        result[out_index] = (byte) (b3 | (b2 << 6));
        return result;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }
}
