package app.crypto;

import android.util.Log;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds and checks 48-character tokens that interleave a 16-character random string with a
 * 32-hex-digit HMAC-SHA256 tag over tokenId followed by that string. generateToken creates the
 * random part, buildToken rebuilds a token from a given one, and verifyToken splits a token into
 * tag and random part, recomputes the tag and compares the two.
 */
public final class TokenSigner {

    public static String generateToken(String key, String tokenId) {
        SecureRandom rand = new SecureRandom();
        StringBuilder sb = new StringBuilder(64);
        // The two values below 99999999 give 2 to 16 digits, padded with trailing zeros to exactly
        // 16. For example, 123 and 4567 give "1234567" followed by nine zeros.
        sb.append(rand.nextInt(99999999));
        sb.append(rand.nextInt(99999999));
        int l = sb.length();
        final int x = 16;
        if (l < x) {
            for (int i = 0; i < x - l; i++) {
                sb.append("0");
            }
        }
        String r = sb.toString();
        String s = String.valueOf(hmacHex(key, tokenId + r));
        char[] ss = new char[48];
        for (int i = 0; i < ss.length; i++) {
            // Each third slot starts a triple of tag digit, random digit and tag digit, so 16
            // triples fill 48 characters. A tag starting "ab" with r starting "1" gives "a1b".
            if (i % 3 == 0) {
                ss[i] = s.charAt(i / 3 * 2);
                ss[i + 1] = r.charAt(i / 3);
                ss[i + 2] = s.charAt(i / 3 * 2 + 1);
            }
        }
        return new String(ss);
    }

    /**
     * r needs at least 16 characters, or charAt throws. Only its first 16 characters appear in the
     * token, although the whole of r feeds the HMAC.
     */
    public static String buildToken(String key, String tokenId, String r) {
        String s = String.valueOf(hmacHex(key, tokenId + r));
        char[] ss = new char[48];
        for (int i = 0; i < ss.length; i++) {
            if (i % 3 == 0) {
                ss[i] = s.charAt(i / 3 * 2);
                ss[i + 1] = r.charAt(i / 3);
                ss[i + 2] = s.charAt(i / 3 * 2 + 1);
            }
        }
        return new String(ss);
    }

    private static String hmacHex(String key, String input) {
        String output = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA256"));
            // Keyed, so only a holder of the key makes a token that verifies; 128 bits keep the
            // token's 32 hex places.
            byte[] b = Arrays.copyOf(mac.doFinal(input.getBytes()), 16);
            char[] s = new char[b.length * 2];
            int index = 0;
            for (byte bb : b) {
                // >>> promotes the byte to int with sign extension, and the 0x0f mask is what
                // keeps the index between 0 and 15.
                s[index++] = HexEncoder.hexDigits[bb >>> 4 & 0x0f];
                s[index++] = HexEncoder.hexDigits[bb & 0x0f];

            }
            output = new String(s);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return output;
    }

    public static boolean verifyToken(String key, String tokenId, String token) {
        try {
            char[] s = new char[32];
            char[] r = new char[16];
            // A token shorter than 48 characters, or a null one, throws in charAt; the exception
            // is caught and the method returns false.
            for (int i = 0; i < 48; i++) {
                if (i % 3 == 0) {
                    s[i / 3 * 2] = token.charAt(i);
                    s[i / 3 * 2 + 1] = token.charAt(i + 2);
                    r[i / 3] = token.charAt(i + 1);
                }
            }
            String verify_token = String.valueOf(hmacHex(key, tokenId + new String(r)));
            String ss = new String(s);
            if (verify_token.equals(ss)) {
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
