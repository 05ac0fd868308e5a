/*
 * Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.BarcodeType (not served): which codes the
 * scanner reads.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format ZXing reads. */
    ALL
}
