/*
 * Checks the app.crypto helpers under Robolectric: AES text encryption to hex, a Base64 codec with
 * its own alphabet, RSA encryption and SHA256withRSA signing with keys passed as strings, and a
 * 48-character token tied to a key and an id. Each test encrypts or signs, then reverses or
 * verifies. It asserts both the round trip and that a wrong key, id or text fails.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class CryptoTest {

    /**
     * One RSA key pair, created on first use by keys() and kept static, so every later test reuses
     * it instead of generating another.
     */
    private static KeyPair keyPair;

    private static KeyPair keys() {
        if (keyPair == null) keyPair = RsaCipher.generateKeyPair();
        return keyPair;
    }

    @Test
    public void aesRoundTripGivesUpperHex() {
        String hex = AesHexCipher.encrypt("k1", "烘烤 curve 42");
        // Output is whole groups of 32 upper-case hex digits, so the ciphertext is a multiple of
        // 16 bytes; the hex itself serves as the failure message.
        assertTrue(hex, hex.matches("([0-9A-F]{32})+"));
        assertEquals("烘烤 curve 42", AesHexCipher.decrypt("k1", hex));
        // Decryption also accepts lower-case hex.
        assertEquals("烘烤 curve 42", AesHexCipher.decrypt("k1", hex.toLowerCase()));
    }

    @Test
    public void aesKeysOfAnyLengthWorkAndOnlyTheSameKeyDecrypts() {
        String longKey = "a-key-longer-than-thirty-two-bytes-0123456789";
        assertEquals("x", AesHexCipher.decrypt(longKey, AesHexCipher.encrypt(longKey, "x")));
        // A wrong key must not give back the text; the check only requires the result to differ.
        assertNotEquals("x", AesHexCipher.decrypt("k2", AesHexCipher.encrypt("k1", "x")));
        // Empty text encrypts to an empty string, not to a padded block.
        assertEquals("", AesHexCipher.encrypt("k1", ""));
        assertTrue(AesHexCipher.generateRandomHex().matches("[0-9A-F]{32}"));
    }

    @Test
    public void aesEncryptsTheSameTextDifferentlyEachTime() {
        // Two encryptions of the same text under the same key differ, so ciphertexts can't be
        // compared for equality.
        assertNotEquals(AesHexCipher.encrypt("k1", "x"), AesHexCipher.encrypt("k1", "x"));
    }

    @Test
    public void base64UsesItsOwnAlphabetAndPadding() {
        byte[] data = {(byte) 0xFB, (byte) 0xEF, (byte) 0xFF};
        // Three bytes give four characters with no padding, in the codec's own alphabet.
        assertEquals("@@;;", Base64Codec.encode(data));
        assertArrayEquals(data, Base64Codec.decode("@@;;"));
        // A single byte pads out to four characters with two '='.
        assertEquals("@w==", Base64Codec.encode(new byte[]{(byte) 0xFB}));
        assertArrayEquals(new byte[]{1, 2}, Base64Codec.decode(Base64Codec.encode(new byte[]{1, 2})));
        // Decoding tolerates a trailing newline.
        assertArrayEquals(new byte[]{1}, Base64Codec.decode("AQ==\n"));
        // Invalid input returns null rather than throwing: both a '+' character and a
        // three-character string fail.
        assertNull(Base64Codec.decode("+w=="));
        assertNull(Base64Codec.decode("AQ="));
    }

    @Test
    public void rsaRoundTripsOverSeveralBlocksBothWays() {
        String pub = RsaCipher.publicKeyToString(keys());
        String pri = RsaCipher.privateKeyToString(keys());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 120; i++) sb.append("烘烤").append(i);
        String text = sb.toString();
        // More than 501 UTF-8 bytes, so the text spans several RSA blocks in each direction.
        assertTrue(text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length > 501);
        assertEquals(text, RsaCipher.decryptByPrivateKey(pri, RsaCipher.encryptByPublicKey(pub, text)));
        assertEquals(text, RsaCipher.decryptByPublicKey(pub, RsaCipher.encryptByPrivateKey(pri, text)));
    }

    @Test
    public void rsaSignatureVerifiesOnlyTheSignedText() {
        String pub = RsaCipher.publicKeyToString(keys());
        String sig = RsaCipher.sign("hds_sn=1", RsaCipher.privateKeyToString(keys()));
        assertTrue(RsaCipher.verifySignature("hds_sn=1", pub, sig));
        // The same signature fails for any other text.
        assertFalse(RsaCipher.verifySignature("hds_sn=2", pub, sig));
    }

    @Test
    public void rsaSignatureIsSha256WithRsa() throws Exception {
        Signature standard = Signature.getInstance("SHA256withRSA");
        standard.initVerify(keys().getPublic());
        standard.update("hds_sn=1".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The signature is Base64Codec text of a plain SHA256withRSA signature over the UTF-8
        // bytes, so the JDK's own Signature verifies it.
        assertTrue(standard.verify(Base64Codec.decode(RsaCipher.sign("hds_sn=1", RsaCipher.privateKeyToString(keys())))));
    }

    @Test
    public void tokenVerifiesForItsIdOnly() {
        String token = TokenSigner.generateToken("key-1", "uid-7");
        assertEquals(48, token.length());
        assertTrue(TokenSigner.verifyToken("key-1", "uid-7", token));
        assertFalse(TokenSigner.verifyToken("key-1", "uid-8", token));
        char[] tampered = token.toCharArray();
        // Changes the character at index 1, one of the interleaved number's characters, which must
        // break verification.
        tampered[1] = tampered[1] == '1' ? '2' : '1';
        assertFalse(TokenSigner.verifyToken("key-1", "uid-7", new String(tampered)));
        // A token one character short is rejected.
        assertFalse(TokenSigner.verifyToken("key-1", "uid-7", token.substring(1)));
    }

    @Test
    public void tokenVerifiesOnlyUnderTheKeyItWasMadeWith() {
        assertFalse(TokenSigner.verifyToken("key-2", "uid-7", TokenSigner.generateToken("key-1", "uid-7")));
    }

    @Test
    public void builtTokenInterleavesTheGivenNumber() {
        String r = "0123456789012345";
        String token = TokenSigner.buildToken("key-1", "uid-7", r);
        StringBuilder every3rd = new StringBuilder();
        // Indices 1, 4, … 46 are sixteen positions, one for each character of r.
        for (int i = 1; i < 48; i += 3) every3rd.append(token.charAt(i));
        assertEquals(r, every3rd.toString());
        // A token built from a chosen number still verifies, so verification reads the number back
        // out of the token.
        assertTrue(TokenSigner.verifyToken("key-1", "uid-7", token));
    }
}
