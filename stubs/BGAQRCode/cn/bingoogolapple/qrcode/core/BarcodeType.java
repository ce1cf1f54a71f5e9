/*
 * Stand-in for the BGA QRCode library (bingoogolapple BGAQRCode-Android), which no registry serves:
 * own code written from this app's callers, decoding and encoding with com.google.zxing:core.
 */
package cn.bingoogolapple.qrcode.core;

/**
 * Which codes a scanning view looks for: every kind zxing reads, only bar codes (one dimension),
 * only 2D codes (QR, Data Matrix, Aztec, PDF 417), or CUSTOM to use the hint map given with it.
 */
public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, CUSTOM
}
