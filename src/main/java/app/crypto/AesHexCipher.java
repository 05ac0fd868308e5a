/*
 * Encrypts text with AES in CBC mode and carries the result as uppercase hex, and also makes
 * random hex strings. encrypt turns the text into bytes, then encryptBytes derives the AES key
 * from the key string and puts a fresh random IV in front of the ciphertext, and toHexUpper
 * hex-encodes the whole result. decrypt runs the reverse through hexToBytes and decryptBytes,
 * which reads the IV back from the first block. Both public paths return the empty string when any
 * step throws, and they hand back null or empty input unchanged.
 */
package app.crypto;

import android.text.TextUtils;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesHexCipher {

    /**
     * Returns 32 uppercase hex characters built from 16 random bytes, or the empty string if the
     * generator cannot be obtained.
     */
    public static String generateRandomHex() {
        String output = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            output = bytesToHex(bytes);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return output;
    }


    /**
     * 解密
     *
     * @param key 密钥
     * @param cipherHex 十六进制密文（待解密）
     */
    public static String decrypt(String key, final String cipherHex) {
        // Null or empty input is returned as is, which matches encrypt, so encrypting and then
        // decrypting "" gives back "".
        if (TextUtils.isEmpty(cipherHex)) return cipherHex;
        String output = "";
        try {
            byte[] encrypted = hexToBytes(cipherHex);

            byte[] result = decryptBytes(key, encrypted);
            // Decodes with the platform default charset, the same one plainText.getBytes() uses in
            // encrypt. A non-hex character, a wrong key or a corrupt block throws here and leaves
            // output as "".
            output = new String(result);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return output;
    }

    /**
     * Writes two uppercase hex digits per byte. b & 0xFF drops sign extension, so (byte)-1 becomes
     * "ff" and then "FF". A single digit, such as "a" for 10, is padded to "0A".
     */
    private static String toHexUpper(byte[] encrypted) {
        StringBuilder output = new StringBuilder();
        for (byte b : encrypted) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            hex = hex.toUpperCase();
            output.append(hex);
        }
        return output.toString();
    }


    private static final String hex = "0123456789ABCDEF";

    /**
     * Reads two characters per byte, high nibble first. parseInt with radix 16 accepts upper and
     * lower case, so "3f" gives 3*16+15 = 63. An odd trailing character is ignored, and a non-hex
     * character throws NumberFormatException.
     */
    private static byte[] hexToBytes(String str) {
        if (str.length() < 1) return null;
        byte[] result = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            int high = Integer.parseInt(str.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(str.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }


    private static byte[] decryptBytes(String key, byte[] encryptedBytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The AES key comes from KeyDerivation.deriveKey over the key string's default-charset
        // bytes. encryptBytes derives it the same way, so both sides must pass the same string.
        byte[] derivedKey = KeyDerivation.deriveKey(key.getBytes(), key.getBytes().length);
        SecretKeySpec skeySpec = new SecretKeySpec(derivedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
        // The first block is the IV that encryptBytes put before the ciphertext.
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(encryptedBytes, 0, cipher.getBlockSize()));
        // Decrypts everything after the IV block. A 5-byte message arrives as 16 IV bytes plus 16
        // cipher bytes, so 16 bytes are decrypted and padding removal leaves 5.
        return cipher.doFinal(encryptedBytes, cipher.getBlockSize(), encryptedBytes.length - cipher.getBlockSize());
    }

    /**
     * 加密
     *
     * @param key 密钥
     * @param plainText 明文（待加密）
     */
    public static String encrypt(String key, String plainText) {
        String output = "";
        try {
            if (TextUtils.isEmpty(plainText)) return plainText;
            // The result is IV plus ciphertext in hex, so a 5-byte text becomes 32 bytes, or 64
            // hex characters.
            output = toHexUpper(encryptBytes(key, plainText.getBytes()));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return output;
    }

    private static String bytesToHex(byte[] encrypted) {
        if (encrypted == null) return "";
        StringBuffer sb = new StringBuffer(encrypted.length * 2);
        for (byte b : encrypted) {
            appendHexByte(sb, b);
        }
        return sb.toString();
    }

    private static void appendHexByte(StringBuffer sb, byte b) {
        sb.append(hex.charAt((b >> 4) & 0x0f));
        sb.append(hex.charAt(b & 0x0f));
    }


    private static byte[] encryptBytes(String key, byte[] clearBytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] derivedKey = KeyDerivation.deriveKey(key.getBytes(), key.getBytes().length);
        SecretKeySpec skeySpec = new SecretKeySpec(derivedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
        // The IV length equals the cipher block size, which decryptBytes relies on when it splits
        // off the first block.
        byte[] iv = new byte[cipher.getBlockSize()];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(clearBytes);
        // A random IV per message, sent ahead of the ciphertext.
        byte[] output = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
        return output;
    }
}
