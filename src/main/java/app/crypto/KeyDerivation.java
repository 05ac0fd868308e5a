package app.crypto;

import java.util.Arrays;

/**
 * 由任意长度的密钥得到AES密钥
 */
public final class KeyDerivation {

    /**
     * @param key 密钥字节
     * @param len 密钥长度
     * @return 16、24或32字节的AES密钥：不足补0，超出截断
     */
    public static byte[] deriveKey(byte[] key, int len) {
        int size = len <= 16 ? 16 : len <= 24 ? 24 : 32;
        return Arrays.copyOf(Arrays.copyOf(key, Math.min(len, size)), size);
    }
}
