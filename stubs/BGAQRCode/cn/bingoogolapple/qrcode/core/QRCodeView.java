/*
 * Stand-in for the BGA QRCode library (bingoogolapple BGAQRCode-Android), which no registry serves:
 * own code written from this app's callers, decoding and encoding with com.google.zxing:core.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.DecodeHintType;

import java.util.List;
import java.util.Map;

/**
 * A scanning view: the back camera's picture with a {@link ScanBoxView} over it. While spotting,
 * preview frames are decoded one at a time on a worker thread and the first text found goes to
 * {@link Delegate#onScanQRCodeSuccess} on the main thread. The frames' brightness is watched too,
 * and a change between dark and not dark is reported. Without a usable camera (none, no permission,
 * busy) {@link Delegate#onScanQRCodeOpenCameraError} is called and the view stays black.
 * {@link #decodeQRCode(Bitmap)} / {@link #decodeQRCode(String)} decode a picture instead.
 * Subclasses supply the decoder.
 */
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TIP_QR = "将二维码放入框内，即可自动扫描";
    private static final String TIP_BAR = "将条码放入框内，即可自动扫描";
    private static final int DARK_LEVEL = 60;

    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected BarcodeType mBarcodeType = BarcodeType.ALL;
    protected Map<DecodeHintType, Object> mHintMap;
    private final SurfaceView mSurfaceView;
    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private Camera mCamera;
    private boolean mSurfaceReady;
    private boolean mPreviewing;
    private boolean mSpotAble;
    private boolean mDecoding;
    private Boolean mLastDark;
    private long mLastBrightnessCheck;
    private HandlerThread mWorker;
    private Handler mWorkerHandler;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setTipText(TIP_QR);
        addView(mScanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * What the owner is told.
     */
    public interface Delegate {
        /** Text decoded from a frame or picture; null when a picture held no code. */
        void onScanQRCodeSuccess(String result);

        /** The picture became dark (true) or light again (false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Which codes to look for; hintMap (may be null) adds zxing hints, and is the whole set for
     * CUSTOM.
     */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        mBarcodeType = barcodeType == null ? BarcodeType.ALL : barcodeType;
        mHintMap = hintMap;
        setupReader();
    }

    /** Square box and QR tip. */
    public void changeToScanQRCodeStyle() {
        mScanBoxView.setIsBarcode(false);
        mScanBoxView.setTipText(TIP_QR);
    }

    /** Wide box and bar code tip. */
    public void changeToScanBarcodeStyle() {
        mScanBoxView.setIsBarcode(true);
        mScanBoxView.setTipText(TIP_BAR);
    }

    /**
     * Opens the back camera (or the first one) and shows its picture.
     */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            int count = Camera.getNumberOfCameras();
            if (count <= 0) {
                throw new IllegalStateException("no camera");
            }
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                    break;
                }
            }
            mCamera = Camera.open(id);
            if (mCamera == null) {
                throw new IllegalStateException("camera not opened");
            }
            mCamera.setDisplayOrientation(isPortrait() ? 90 : 0);
            setupParameters(mCamera);
            startPreviewIfReady();
        } catch (Exception e) {
            releaseCamera();
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setupParameters(Camera camera) {
        Camera.Parameters params = camera.getParameters();
        if (params == null) {
            return;
        }
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            // The size nearest the view's shape (in camera orientation), up to 1920 wide.
            int vw = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int vh = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            float want = isPortrait() ? (float) vh / vw : (float) vw / vh;
            Camera.Size best = null;
            float bestDiff = Float.MAX_VALUE;
            for (Camera.Size s : sizes) {
                if (s.width > 1920) {
                    continue;
                }
                float diff = Math.abs((float) s.width / s.height - want);
                if (best == null || diff < bestDiff - 0.01f
                        || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                    best = s;
                    bestDiff = diff;
                }
            }
            if (best != null) {
                params.setPreviewSize(best.width, best.height);
            }
        }
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
            // Keeps the camera's own settings.
        }
    }

    private void startPreviewIfReady() {
        if (mCamera == null || !mSurfaceReady || mPreviewing) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            mPreviewing = true;
            if (mSpotAble) {
                requestFrame();
            }
        } catch (Exception e) {
            releaseCamera();
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /**
     * Stops scanning, hides the box and releases the camera.
     */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
            mCamera.release();
            mCamera = null;
        }
        mPreviewing = false;
    }

    /** Starts decoding frames. */
    public void startSpot() {
        mSpotAble = true;
        mScanBoxView.setScanning(true);
        requestFrame();
    }

    /** Stops decoding frames. */
    public void stopSpot() {
        mSpotAble = false;
        mScanBoxView.setScanning(false);
    }

    public void startSpotAndShowRect() {
        showScanRect();
        startSpot();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    /** Turns the torch on, when the camera has one. */
    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                params.setFlashMode(mode);
                mCamera.setParameters(params);
            }
        } catch (RuntimeException ignored) {
            // No torch control on this camera.
        }
    }

    /** Releases the camera and the worker thread; call from the owner's onDestroy. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        if (mWorker != null) {
            mWorker.quit();
            mWorker = null;
            mWorkerHandler = null;
        }
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private Handler worker() {
        if (mWorkerHandler == null) {
            mWorker = new HandlerThread("qrcode-decode");
            mWorker.start();
            mWorkerHandler = new Handler(mWorker.getLooper());
        }
        return mWorkerHandler;
    }

    private void requestFrame() {
        if (mCamera != null && mPreviewing && mSpotAble && !mDecoding) {
            try {
                mCamera.setOneShotPreviewCallback(this);
            } catch (RuntimeException ignored) {
                // Camera gone.
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (data == null || mCamera == null || !mSpotAble) {
            return;
        }
        final int width;
        final int height;
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            width = size.width;
            height = size.height;
        } catch (RuntimeException e) {
            return;
        }
        if (data.length < width * height) {
            return;
        }
        checkBrightness(data, width, height);
        mDecoding = true;
        final boolean portrait = isPortrait();
        worker().post(new Runnable() {
            @Override
            public void run() {
                String result;
                if (portrait) {
                    // Turn the luminance plane upright so bar codes read across.
                    byte[] rotated = new byte[width * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            rotated[x * height + (height - 1 - y)] = data[y * width + x];
                        }
                    }
                    result = processData(rotated, height, width);
                } else {
                    result = processData(data, width, height);
                }
                final String text = result;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecoding = false;
                        if (!mSpotAble) {
                            return;
                        }
                        if (text != null && text.length() > 0) {
                            if (mDelegate != null) {
                                mDelegate.onScanQRCodeSuccess(text);
                            }
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    private void checkBrightness(byte[] data, int width, int height) {
        long now = System.currentTimeMillis();
        if (now - mLastBrightnessCheck < 1000) {
            return;
        }
        mLastBrightnessCheck = now;
        long sum = 0;
        int n = 0;
        int step = Math.max(1, width * height / 2000);
        for (int i = 0; i < width * height; i += step) {
            sum += data[i] & 0xFF;
            n++;
        }
        boolean dark = n > 0 && sum / n < DARK_LEVEL;
        if (mLastDark == null ? dark : mLastDark != dark) {
            mLastDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    /**
     * Decodes a picture on a worker thread; the delegate gets the text (null if none).
     */
    public void decodeQRCode(final Bitmap bitmap) {
        worker().post(new Runnable() {
            @Override
            public void run() {
                deliver(bitmap == null ? null : processBitmapData(bitmap));
            }
        });
    }

    /**
     * Decodes the picture file at a path on a worker thread; the delegate gets the text (null if
     * none).
     */
    public void decodeQRCode(final String picturePath) {
        worker().post(new Runnable() {
            @Override
            public void run() {
                deliver(processPicturePath(picturePath));
            }
        });
    }

    private void deliver(final String text) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    /** Rebuilds the decoder after a type change. */
    protected abstract void setupReader();

    /** Text in a luminance (Y) plane of width x height, or null. Runs on the worker thread. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Text in a picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** Text in a picture file, or null. */
    protected abstract String processPicturePath(String picturePath);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreviewIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceReady = true;
        startPreviewIfReady();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null && mPreviewing) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
            mPreviewing = false;
        }
    }
}
