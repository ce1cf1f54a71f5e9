/*
 * Runs the camera scanner for either a QR code or a one-dimensional barcode and hands the decoded
 * text back to the screen that started it. initConfig picks the mode and title from the "type" and
 * "title" intent extras. onStart starts the preview and recognition, onStop stops the camera, and
 * onDestroy releases the scanner view. The ZXingView reports back through the QRCodeView.Delegate
 * callbacks. A successful scan vibrates, stops scanning and returns the text; the torch button
 * keeps its on/off state in its own label.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    //跳转到扫描条码界面之后，返回时使用
    public final static int RESULT_CODE = 1001;
    //跳转到扫描条码界面
    public final static int REQUEST_CODE = 1000;

    /**
     * These four fields are filled by ScanActivity_ViewBinding; each id must exist in
     * activity_scan with a matching view type, or binding throws.
     */
    @BindView(R.id.scan_zbarview)
    ZXingView mScanZbarview;
    @BindView(R.id.scan_light)
    Button mScanLight;
    @BindView(R.id.scan_titleTv)
    TextView mTitleTv;
    @BindView(R.id.scan_left_image)
    ImageView mLeftImage;

    //扫描类型 type
    public static final int TYPE_QR_CODE_STYLE = 0;
    /**
     * Only TYPE_QR_CODE_STYLE is tested in initConfig, so any other value, not only 1, selects
     * barcode mode.
     */
    public static final int TYPE_BAR_CODE_STYLE = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        // A missing "type" extra defaults to QR mode.
        int type = getIntent().getIntExtra("type", TYPE_QR_CODE_STYLE);
        String title = getIntent().getStringExtra("title");
        if (type == TYPE_QR_CODE_STYLE) {
            // A null or empty title extra falls back to the default text for the chosen mode.
            title = ObjectUtils.isEmpty(title) ? "扫描二维码" : title;
            mScanZbarview.changeToScanQRCodeStyle();
            // The null second argument passes no extra hints; the type alone limits decoding to
            // two-dimensional formats, and the barcode branch below does the same for
            // one-dimensional ones.
            mScanZbarview.setType(BarcodeType.TWO_DIMENSION,null);
        } else {
            title = ObjectUtils.isEmpty(title) ? "扫描条形码" : title;
            mScanZbarview.changeToScanBarcodeStyle();
            mScanZbarview.setType(BarcodeType.ONE_DIMENSION,null);
        }
        mTitleTv.setText(title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndListener() {
        mLeftImage.setOnClickListener(this);
        mScanZbarview.setDelegate(this);
        mScanLight.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.scan_left_image:
                finishActivity();
                break;
            case R.id.scan_light:
                // The button label is the torch state. A trimmed label matching neither string
                // makes the click do nothing, so the layout's initial text has to be one of the
                // two.
                switch (mScanLight.getText().toString().trim()) {
                    case "打开闪光灯":
                        mScanLight.setText("关闭闪光灯");
                        mScanZbarview.openFlashlight();
                        break;
                    case "关闭闪光灯":
                        mScanLight.setText("打开闪光灯");
                        mScanZbarview.closeFlashlight();
                        break;
                }
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Camera and recognition are stopped before finishing, so no further frames are decoded
        // while the activity closes.
        vibrate();
        mScanZbarview.stopCamera();
        mScanZbarview.stopSpot();

        // The text goes under "content" in the activity's own launch intent, with RESULT_CODE
        // (1001) rather than RESULT_OK, so callers must compare the result code against
        // RESULT_CODE.
        setResult(RESULT_CODE,getIntent().putExtra("content", result));
        finishActivity();

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark hint is appended at most once: for tip "T", a dark callback gives "T" plus the
        // hint, and a repeated dark callback changes nothing. A bright callback cuts at the hint's
        // index and restores "T", dropping anything after the hint as well.
        String tipText = mScanZbarview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mScanZbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mScanZbarview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera-open failure only shows a toast; the screen stays open.
        showErrorDialog();
    }

    private void showErrorDialog() {
        Tos.showShortToastSafe("请开启相机权限");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting in onStart pairs with stopCamera in onStop, so the camera is reacquired each
        // time the screen becomes visible again.
        startSpotAndShowRect();
    }

    private void startSpotAndShowRect() {
        // The null check skips the scanner calls if the view was never bound.
        if (mScanZbarview != null) {
            mScanZbarview.startCamera(); // 打开摄像头预览
            mScanZbarview.startSpotAndShowRect(); // 显示扫描框并开始识别
        }
    }

    @Override
    protected void onStop() {
        if (mScanZbarview != null) {
            mScanZbarview.stopCamera();  // 关闭摄像头预览，并且隐藏扫描框
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mScanZbarview != null) {
            mScanZbarview.onDestroy();
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms; this needs the VIBRATE permission in the manifest.
        vibrator.vibrate(200);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //判断是否有打开相机权限
        try {
            // Any exception from the permission check is treated the same as a denied camera
            // permission and only shows the toast.
            if (!hasPermission(android.Manifest.permission.CAMERA)) {
                showErrorDialog();
                return;
            }
        } catch (Exception e) {
            showErrorDialog();
        }
    }
}
