/*
 * Builds MaxiCode symbols from codewords and checks that MaxiCodeDecoder reads back the text and
 * the mode. It also checks that limited damage is corrected, that heavier damage raises a checksum
 * error and that mode 6 is rejected.
 */
package barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.maxicode.decoder.MaxiCodeParsers;

import org.junit.Test;

/** Symbols are built from codewords: RS over ZXing's MaxiCode field, bits placed where ZXing reads them. */
public class MaxiCodeDecoderTest {

    private static final ReedSolomonEncoder RS = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);

    /** Code set A text in mode 4 or 5, then the listed codewords flipped. */
    private static BitMatrix symbol(int mode, String text, int... damaged) {
        // 144 codewords: 0-19 are the primary message (10 data, 10 check), and 20-143 are the
        // secondary message as two interleaved blocks.
        int[] cw = new int[144];
        cw[0] = mode;
        java.util.Arrays.fill(cw, 1, 144, 33); // PAD
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The first nine characters fill codewords 1-9 and the rest start at 20, because 10-19
            // hold the primary check codewords. A letter maps to its alphabet position from 1, a
            // space to 32.
            cw[i < 9 ? i + 1 : i + 11] = c == ' ' ? 32 : c - 'A' + 1;
        }
        ecc(cw, 0, 1, 10, 10);
        int data = mode == 5 ? 34 : 42;
        // Mode 5 gives each block 34 data and 28 check codewords; other modes give 42 and 20. Each
        // block is 62 codewords, at even positions from 20 or odd positions from 21, ending at
        // 143.
        ecc(cw, 20, 2, data, 62 - data);
        ecc(cw, 21, 2, data, 62 - data);
        for (int d : damaged) cw[d] ^= 0x2A;
        // place each bit where the parser reads it: probe the parser one module at a time
        BitMatrix probe = new BitMatrix(30, 33);
        BitMatrix bits = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                probe.set(x, y);
                byte[] read = MaxiCodeParsers.readCodewords(probe);
                probe.unset(x, y);
                for (int i = 0; i < read.length; i++) {
                    // read holds the bit that this one module produces; if that bit is also set in
                    // the wanted codeword, the module is made dark.
                    if (read[i] != 0 && (cw[i] & read[i]) != 0) bits.set(x, y);
                }
            }
        }
        return bits;
    }

    private static void ecc(int[] cw, int start, int step, int data, int ec) {
        int[] block = new int[data + ec];
        // Gathers every step-th codeword from start into a block; RS.encode fills the last ec
        // entries, which are written back to the same positions.
        for (int k = 0; k < data; k++) block[k] = cw[start + k * step];
        RS.encode(block, ec);
        for (int k = data; k < data + ec; k++) cw[start + k * step] = block[k];
    }

    @Test
    public void decodesAStandardSymbol() throws Exception {
        DecoderResult result = new MaxiCodeDecoder().decode(symbol(4, "HELLO MAXICODE"), null);
        assertEquals("HELLO MAXICODE", result.getText());
        assertEquals("4", result.getECLevel());
    }

    @Test
    public void mode5KeepsItsOwnLayout() throws Exception {
        assertEquals("ENHANCED", new MaxiCodeDecoder().decode(symbol(5, "ENHANCED"), null).getText());
    }

    @Test
    public void correctsDamagedCodewordsInBothMessages() throws Exception {
        // Two primary errors (3, 11) and three secondary ones spread over both blocks (20 and 70
        // even, 21 odd) stay within what the check codewords can correct.
        assertEquals("HELLO MAXICODE",
                new MaxiCodeDecoder().decode(symbol(4, "HELLO MAXICODE", 3, 11, 20, 21, 70), null).getText());
    }

    @Test(expected = ChecksumException.class)
    public void tooMuchDamageIsAChecksumError() throws Exception {
        // Seven errors in the primary message exceed the five that its 10 check codewords can
        // correct.
        new MaxiCodeDecoder().decode(symbol(4, "HELLO", 0, 1, 2, 3, 4, 5, 6), null);
    }

    @Test(expected = FormatException.class)
    public void mode6IsNotDecoded() throws Exception {
        new MaxiCodeDecoder().decode(symbol(6, "HELLO"), null);
    }
}
