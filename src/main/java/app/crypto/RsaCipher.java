/*
 * Wraps RSA with PKCS#1 v1.5 padding and SHA256withRSA signatures. Keys, ciphertexts and
 * signatures travel as text in Base64Codec's alphabet. Public methods decode a key string into an
 * X.509 public key or PKCS#8 private key, run a chunking helper or a signature helper, and encode
 * the resulting bytes back. generateKeyPair and the two ...ToString methods produce key strings in
 * that same format. Chunk sizes are fixed for a 4096-bit modulus: plaintext is cut into 501-byte
 * pieces and ciphertext into 512-byte pieces.
 */
package app.crypto;

import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaCipher {

    /**
     * Splits the ciphertext into 512-byte blocks, one RSA operation each with a 4096-bit key, and
     * concatenates the recovered plaintext, so 1536 bytes give three blocks. A shorter final piece
     * is passed as is, and empty input yields an empty array.
     */
    private static byte[] decryptBlocks(byte[] ciphertext_bytes, PrivateKey privatekey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(Cipher.DECRYPT_MODE, privatekey);
        try (ByteArrayOutputStream outbuf = new ByteArrayOutputStream()) {
            int blockSize = 512;
            int bytesLeft = ciphertext_bytes.length;
            int i = 0;
            while (bytesLeft > 0) {
                byte[] inbuf = bytesLeft > blockSize ? cipher.doFinal(ciphertext_bytes, i * blockSize, blockSize) : cipher.doFinal(ciphertext_bytes, i * blockSize, bytesLeft);
                outbuf.write(inbuf, 0, inbuf.length);
                // bytesLeft can drop below zero after the last block, which ends the loop.
                bytesLeft -= blockSize;
                i++;
            }
            return outbuf.toByteArray();
        }
    }

    /**
     * 创建一个4096位的rsa密钥对
     */
    public static KeyPair generateKeyPair() {
        KeyPairGenerator keyGen = null;
        try {
            keyGen = KeyPairGenerator.getInstance("RSA");
            // From SDK level O the strong SecureRandom is used, and earlier levels use a default
            // instance. Any failure makes the method return null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                keyGen.initialize(4096, SecureRandom.getInstanceStrong());
            } else {
                keyGen.initialize(4096, new SecureRandom());
            }
            return keyGen.generateKeyPair();
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * @param data      字符串
     * @param rsaPubKey Base64(RSA_公钥字符串)
     * @param signature "SHA256withRSA"签名串(Base64进行了编码)
     * @return 验证成功后返回TRUE，否则返回FALSE。
     */
    public static boolean verifySignature(String data, String rsaPubKey, String signature) {
        try {
            // The text is hashed as UTF-8, as sign does. A null argument throws inside the try, so
            // the method returns false.
            return verifyRsaSignature(data.getBytes(StandardCharsets.UTF_8), toPublicKey(decodeBase64(rsaPubKey)), decodeBase64(signature));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    private static boolean verifyRsaSignature(byte[] data, PublicKey publicKey, byte[] signature) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initVerify(publicKey);
        rsa.update(data);
        return rsa.verify(signature);
    }

    /**
     * Encrypts with the private key in 501-byte pieces (512 minus 11 bytes of PKCS#1 v1.5
     * overhead). Each piece yields one 512-byte block, so 1200 bytes split into 501, 501 and 198,
     * and the output is 1536 bytes, which decryptBlocksPublic splits back at 512.
     */
    private static byte[] encryptBlocks(byte[] data, PrivateKey privateKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        int blocksize = 4096 / 8;     // 4096位
        // PKCS#1 v1.5 填充占用11字节
        blocksize -= 11;

        try (ByteArrayOutputStream outbuf = new ByteArrayOutputStream()) {
            int bytesLeft = data.length;
            int i = 0;
            while (bytesLeft > 0) {
                byte[] inbuf = bytesLeft > blocksize ? cipher.doFinal(data, i * blocksize, blocksize) : cipher.doFinal(data, i * blocksize, bytesLeft);
                outbuf.write(inbuf, 0, inbuf.length);
                bytesLeft -= blocksize;
                i += 1;
            }
            return outbuf.toByteArray();
        }
    }

    /**
     * Mirrors decryptBlocks for data encrypted with the private key, using the same 512-byte
     * blocks.
     */
    private static byte[] decryptBlocksPublic(byte[] encryptedBytes, PublicKey publicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        try (ByteArrayOutputStream outbuf = new ByteArrayOutputStream()) {
            int blockSize = 512;
            int bytesLeft = encryptedBytes.length;
            int i = 0;
            while (bytesLeft > 0) {
                byte[] inbuf = bytesLeft > blockSize ? cipher.doFinal(encryptedBytes, i * blockSize, blockSize) : cipher.doFinal(encryptedBytes, i * blockSize, bytesLeft);
                outbuf.write(inbuf, 0, inbuf.length);
                bytesLeft -= blockSize;
                i++;
            }
            return outbuf.toByteArray();
        }
    }

    /**
     * Uses the same 501-byte chunking as encryptBlocks, but with the public key; the output is for
     * decryptBlocks.
     */
    private static byte[] encryptBlocksPublic(byte[] data, PublicKey pubkey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, pubkey);
        int blocksize = 4096 / 8;     // 4096位
        blocksize = blocksize - 11;   // PKCS#1 v1.5 填充占用11字节
        try (ByteArrayOutputStream outbuf = new ByteArrayOutputStream()) {
            int bytesLeft = data.length;
            int i = 0;
            while (bytesLeft > 0) {
                byte[] inbuf = bytesLeft > blocksize ? cipher.doFinal(data, i * blocksize, blocksize) : cipher.doFinal(data, i * blocksize, bytesLeft);
                outbuf.write(inbuf, 0, inbuf.length);
                bytesLeft -= blocksize;
                i += 1;
            }
            return outbuf.toByteArray();
        }
    }

    /**
     * 用私钥加密数据
     *
     * @param privateKey Base64(RSA_私钥字符串)
     * @param sourceText 源文本
     */
    public static String encryptByPrivateKey(String privateKey, String sourceText) {
        try {
            // The key string must be Base64Codec-encoded PKCS#8 bytes, as privateKeyToString
            // produces.
            byte[] encryptedBytes = encryptBlocks(sourceText.getBytes(StandardCharsets.UTF_8), toPrivateKey(decodeBase64(privateKey)));
            return toBase64(encryptedBytes);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // Returned after any failure, a null sourceText included. An empty sourceText also ends in
        // "", because no block is produced and encode returns "" for empty input.
        return "";

    }

    public static String decryptByPrivateKey(String privateKey, String base64EncryptedText) {
        try {
            // Text that Base64Codec rejects gives null here, and the following length read throws,
            // which the catch turns into "".
            byte[] encryptedTextBytes = decodeBase64(base64EncryptedText);
            byte[] plainTextBytes = decryptBlocks(encryptedTextBytes, RsaCipher.toPrivateKey(decodeBase64(privateKey)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    public static String encryptByPublicKey(String rsaPubKey, String plainText) {
        try {
            // The key string must be Base64Codec-encoded X.509 bytes, as publicKeyToString
            // produces.
            byte[] encryptedBytes = encryptBlocksPublic(plainText.getBytes(StandardCharsets.UTF_8), RsaCipher.toPublicKey(decodeBase64(rsaPubKey)));
            return toBase64(encryptedBytes);
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    public static String decryptByPublicKey(String rsaPubKey, String base64EncryptedText) {
        try {
            byte[] encryptedTextBytes = decodeBase64(base64EncryptedText);
            byte[] plainTextBytes = decryptBlocksPublic(encryptedTextBytes, toPublicKey(decodeBase64(rsaPubKey)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }


    /**
     * Returns null when the bytes are null or are not a PKCS#8 RSA private key.
     */
    private static PrivateKey toPrivateKey(byte[] keyBytes) {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    private static PublicKey toPublicKey(byte[] keyBytes) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    private static byte[] signData(byte[] data, PrivateKey privateKey) {
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(privateKey);
            rsa.update(data);
            return rsa.sign();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Returns null for text that Base64Codec rejects; toPublicKey and toPrivateKey then return
     * null as well.
     */
    private static byte[] decodeBase64(String base64) {
        return Base64Codec.decode(base64);
    }

    private static String toBase64(byte[] bytes) {
        return Base64Codec.encode(bytes);
    }

    public static String sign(final String sourceText, String rsaPriKey) {
        // String.valueOf turns a null sourceText into the text "null", which is then signed. If
        // signData fails, toBase64 receives null and sign returns null.
        byte[] signature = signData(String.valueOf(sourceText).getBytes(StandardCharsets.UTF_8), toPrivateKey(decodeBase64(rsaPriKey)));
        return toBase64(signature);
    }

    public static String publicKeyToString(KeyPair keyPair) {
        // getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the private key,
        // the formats toPublicKey and toPrivateKey read, so these strings round-trip through the
        // other methods.
        return toBase64(keyPair.getPublic().getEncoded());
    }

    public static String privateKeyToString(KeyPair keyPair) {
        return toBase64(keyPair.getPrivate().getEncoded());
    }
}
