/*
 * Stand-in for the BGA QRCode library (bingoogolapple BGAQRCode-Android), which no registry serves:
 * own code written from this app's callers, decoding and encoding with com.google.zxing:core.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reads codes from pictures and camera frames with zxing. Blocking: call off the main thread.
 */
public final class QRCodeDecoder {

    private QRCodeDecoder() {
    }

    /**
     * zxing hints for a barcode type; extra (may be null) is added, and is the whole set for
     * CUSTOM.
     */
    static Map<DecodeHintType, Object> hintsFor(BarcodeType type, Map<DecodeHintType, Object> extra) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (type == BarcodeType.CUSTOM && extra != null) {
            hints.putAll(extra);
            return hints;
        }
        List<BarcodeFormat> formats = new ArrayList<>();
        if (type != BarcodeType.TWO_DIMENSION) {
            formats.add(BarcodeFormat.CODABAR);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.RSS_14);
            formats.add(BarcodeFormat.RSS_EXPANDED);
        }
        if (type != BarcodeType.ONE_DIMENSION) {
            formats.add(BarcodeFormat.QR_CODE);
            formats.add(BarcodeFormat.DATA_MATRIX);
            formats.add(BarcodeFormat.AZTEC);
            formats.add(BarcodeFormat.PDF_417);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (extra != null) {
            hints.putAll(extra);
        }
        return hints;
    }

    /**
     * Text of the first code found in source, trying the local then the global binarizer.
     */
    static String decode(MultiFormatReader reader, LuminanceSource source) {
        BinaryBitmap[] tries = {
                new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))
        };
        for (BinaryBitmap bitmap : tries) {
            try {
                Result result = reader.decodeWithState(bitmap);
                if (result != null && result.getText() != null) {
                    return result.getText();
                }
            } catch (Exception ignored) {
                // Not found with this binarizer.
            } finally {
                reader.reset();
            }
        }
        return null;
    }

    /** Text in a luminance (Y) plane, e.g. a camera frame, or null. */
    static String decodeLuminance(MultiFormatReader reader, byte[] data, int width, int height) {
        try {
            return decode(reader, new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String decodeBitmap(MultiFormatReader reader, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decode(reader, new RGBLuminanceSource(w, h, pixels));
    }

    /**
     * The text of a code of any kind in a picture, or null.
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hintsFor(BarcodeType.ALL, null));
        return decodeBitmap(reader, bitmap);
    }

    /**
     * The text of a code of any kind in a picture file, or null; large pictures are read scaled
     * down to at most about 1000 pixels a side.
     */
    public static String syncDecodeQRCode(String picturePath) {
        return syncDecodeQRCode(loadBitmap(picturePath));
    }

    static Bitmap loadBitmap(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 1000 || bounds.outHeight / (sample * 2) >= 1000) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}
