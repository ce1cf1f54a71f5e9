/*
 * Stand-in for the BGA QRCode library (bingoogolapple BGAQRCode-Android), which no registry serves:
 * own code written from this app's callers, decoding and encoding with com.google.zxing:core.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * The frame over the camera picture: the outside darkened, a box with bright corners (square for
 * QR codes, wide and low for bar codes), a line sweeping the box while scanning, and a tip text
 * under the box.
 */
public class ScanBoxView extends View {

    private static final int ACCENT = 0xFF00D3FF;
    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBox = new Rect();
    private final float mDensity;
    private boolean mIsBarcode;
    private boolean mScanning;
    private String mTipText = "";
    private float mLinePos;

    public ScanBoxView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Colours and sizes are fixed in this stub, unlike the library's scan box, which takes its
        // corner, line, mask and tip settings from the qrcv_ XML attributes on the scanning view.
        mMaskPaint.setColor(0x99000000);
        mCornerPaint.setColor(ACCENT);
        mCornerPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(ACCENT);
        mTipPaint.setColor(0xFFFFFFFF);
        mTipPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    public boolean getIsBarcode() {
        return mIsBarcode;
    }

    /** true: wide bar code box; false: square QR code box. */
    public void setIsBarcode(boolean isBarcode) {
        mIsBarcode = isBarcode;
        invalidate();
    }

    /** Runs or stops the sweeping line. */
    void setScanning(boolean scanning) {
        mScanning = scanning;
        invalidate();
    }

    /**
     * The box, in this view's coordinates.
     */
    public Rect getFramingRect() {
        int w = getWidth();
        int h = getHeight();
        int boxW;
        int boxH;
        if (mIsBarcode) {
            boxW = (int) (w * 0.8f);
            boxH = boxW / 3;
        } else {
            boxW = (int) (Math.min(w, h) * 0.65f);
            boxH = boxW;
        }
        int left = (w - boxW) / 2;
        int top = Math.max(0, (h - boxH) / 2 - (int) (40 * mDensity));
        mBox.set(left, top, left + boxW, top + boxH);
        return mBox;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        Rect box = getFramingRect();
        canvas.drawRect(0, 0, w, box.top, mMaskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, mMaskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, mMaskPaint);
        canvas.drawRect(0, box.bottom, w, h, mMaskPaint);

        float len = 20 * mDensity;
        float thick = 3 * mDensity;
        // Four L-shaped corners.
        canvas.drawRect(box.left, box.top, box.left + len, box.top + thick, mCornerPaint);
        canvas.drawRect(box.left, box.top, box.left + thick, box.top + len, mCornerPaint);
        canvas.drawRect(box.right - len, box.top, box.right, box.top + thick, mCornerPaint);
        canvas.drawRect(box.right - thick, box.top, box.right, box.top + len, mCornerPaint);
        canvas.drawRect(box.left, box.bottom - thick, box.left + len, box.bottom, mCornerPaint);
        canvas.drawRect(box.left, box.bottom - len, box.left + thick, box.bottom, mCornerPaint);
        canvas.drawRect(box.right - len, box.bottom - thick, box.right, box.bottom, mCornerPaint);
        canvas.drawRect(box.right - thick, box.bottom - len, box.right, box.bottom, mCornerPaint);

        if (mScanning) {
            float y = box.top + thick + mLinePos * (box.height() - 2 * thick);
            canvas.drawRect(box.left + thick, y, box.right - thick, y + 2 * mDensity, mLinePaint);
            mLinePos += 0.02f;
            if (mLinePos > 1f) {
                mLinePos = 0f;
            }
            postInvalidateDelayed(30, box.left, box.top, box.right, box.bottom);
        }

        if (mTipText.length() > 0) {
            int textWidth = Math.max(1, w - (int) (40 * mDensity));
            StaticLayout layout = new StaticLayout(mTipText, mTipPaint, textWidth,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate((w - textWidth) / 2f, box.bottom + 16 * mDensity);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
