/*
 * Sits in ZXing's own package so its public static methods can reach the package-private
 * BitMatrixParser and DecodedBitStreamParser; each method forwards its arguments and returns the
 * result unchanged.
 */
package com.google.zxing.maxicode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

/**
 * Opens ZXing's package-private MaxiCode parsers to {@code barcode.MaxiCodeDecoder}.
 */
public final class MaxiCodeParsers {

    public static byte[] readCodewords(BitMatrix bits) {
        return new BitMatrixParser(bits).readCodewords();
    }

    public static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
        return DecodedBitStreamParser.decode(bytes, mode);
    }
}
