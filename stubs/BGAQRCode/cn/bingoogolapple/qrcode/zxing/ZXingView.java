/*
 * Stand-in for the BGA QRCode library (bingoogolapple BGAQRCode-Android), which no registry serves:
 * own code written from this app's callers, decoding and encoding with com.google.zxing:core.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.MultiFormatReader;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The scanning view decoding with zxing's MultiFormatReader, for the kinds of code set by
 * {@link #setType}.
 */
public class ZXingView extends QRCodeView {

    private volatile MultiFormatReader mReader;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupReader();
    }

    @Override
    protected void setupReader() {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(QRCodeDecoder.hintsFor(mBarcodeType, mHintMap));
        mReader = reader;
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        MultiFormatReader reader = mReader;
        synchronized (reader) {
            return QRCodeDecoder.decodeLuminance(reader, data, width, height);
        }
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        MultiFormatReader reader = mReader;
        synchronized (reader) {
            return QRCodeDecoder.decodeBitmap(reader, bitmap);
        }
    }

    @Override
    protected String processPicturePath(String picturePath) {
        return processBitmapData(QRCodeDecoder.loadBitmap(picturePath));
    }
}
