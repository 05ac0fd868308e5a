package barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.maxicode.decoder.MaxiCodeParsers;

import java.util.Map;

/**
 * This class is the main entry point for MaxiCode decoder.
 */
public final class MaxiCodeDecoder {
    private final ReedSolomonDecoder reedSolomon;

    public MaxiCodeDecoder() {
        reedSolomon = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    /**
     * <p>Decodes a MaxiCode (excluding the finder pattern in the corners).</p>
     * <p>
     * Throws {@link ChecksumException} if error correction fails and {@link FormatException} if the
     * mode is not supported.
     */
    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException {

        byte[] codewords = MaxiCodeParsers.readCodewords(bits);

        // Primary message: codewords 0-9 are data and 10-19 their error correction, all corrected
        // together.
        correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of the first corrected codeword.
        int mode = codewords[0] & 0x0F;
        byte[] datawords;

        switch (mode) {

            case 2:
            case 3:
            case 4:
                // The secondary message starts at codeword 20 and is split into two interleaved
                // halves. Pass 1 corrects the even positions and pass 2 the odd ones, each half
                // holding 42 data and 20 error correction codewords.
                correctErrors(codewords, 20, 84, 40, 1);
                correctErrors(codewords, 20, 84, 40, 2);
                // 10 primary plus 84 secondary data codewords.
                datawords = new byte[94];
                break;

            case 5:
                // Mode 5 has more error correction: each half holds 34 data and 28 error
                // correction codewords.
                correctErrors(codewords, 20, 68, 56, 1);
                correctErrors(codewords, 20, 68, 56, 2);
                datawords = new byte[78];
                break;

            default:
                throw FormatException.getFormatInstance();
        }

        // Primary error correction codewords 10-19 are skipped, so secondary data follows directly
        // after the first 10 bytes.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        return MaxiCodeParsers.decode(datawords, mode);
    }

    /**
     * Both layouts touch codewords 20 to 143, so the array must hold at least 144 entries.
     */
    private void correctErrors(byte[] codewordBytes,
                               int start,
                               int dataCodewords,
                               int ecCodewords,
                               int mode) throws ChecksumException {
        int codewords = dataCodewords + ecCodewords;

        // mode 0 corrects all codewords, modes 1 and 2 only every second one
        int divisor = mode == 0 ? 1 : 2;

        int[] codewordsInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            // Mode 1 keeps even i and mode 2 keeps odd i; for example, i = 7 in mode 2 fills slot
            // 3.
            if (mode == 0 || i % divisor == mode - 1) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        try {
            reedSolomon.decode(codewordsInts, ecCodewords / divisor);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
        // Copy back into array of bytes -- only need to worry about the bytes that were data
        for (int i = 0; i < dataCodewords; i++) {
            if (mode == 0 || i % divisor == mode - 1) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }
}
