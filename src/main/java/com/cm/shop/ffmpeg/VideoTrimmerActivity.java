/*
 * Hosts a VideoTrimmerView and acts as its trim listener. On creation it reads the path extra,
 * turns it into a Uri and has the view load it. The title bar's right text forwards to
 * onSaveClicked, and the view's callbacks show a loading dialog, return the output path or close
 * the screen. Lifecycle methods pause playback when the screen is hidden and release the player
 * and the listener on destroy.
 */
package com.cm.shop.ffmpeg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.ffmpeg.interfaces.VideoTrimListener;
import com.cm.shop.ffmpeg.view.VideoTrimmerView;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.dialog.LoadingDialog;

import java.io.File;

/**
 * 视频裁剪：VideoUtils.startVideoTrimmerActivity 以请求码 1 打开，extra “video-file-path” 为视频地址。
 * 标题栏“完成”剪出选中的片段，成功后以 RESULT_OK 返回，extra “url” 为剪出的文件路径；
 * 裁剪失败或没有视频时不带数据关闭。
 */
public class VideoTrimmerActivity extends BaseActivity implements VideoTrimListener {

    /**
     * Extra key the caller must use for the video path; a missing or empty value closes the screen
     * at once.
     */
    public static final String VIDEO_PATH_KEY = "video-file-path";

    @BindView(R.id.trimmer_view)
    VideoTrimmerView trimmerView;

    private LoadingDialog mLoadingDialog;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_video_trimmer;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("裁剪视频");
        getmTitleBar().setRightText("完成");
        getmTitleBar().setRightTextOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // An intent without extras yields a null path, so a bare launch reaches the empty-path
        // branch instead of failing.
        String path = extras == null ? null : extras.getString(VIDEO_PATH_KEY);
        if (TextUtils.isEmpty(path)) {
            Tos.showShortToastSafe("视频不存在");
            finishActivity();
            return;
        }
        trimmerView.setOnTrimVideoListener(this);
        // 文件路径转成 file 地址，content:// 等地址原样使用
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        trimmerView.initVideoByURI(uri);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.right_text://完成
                trimmerView.onSaveClicked();
                break;
        }
    }

    @Override
    public void onStartTrim() {
        // Created on the first trim and reused, so repeated trims share one dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, "视频裁剪中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void onFinishTrim(String uri) {
        dismissLoading();
        Intent intent = new Intent();
        // Result key the caller reads; the value is the output path produced by the view.
        intent.putExtra("url", uri);
        finishActivity(RESULT_OK, intent);
    }

    @Override
    public void onCancel() {
        dismissLoading();
        finishActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the view also stops its position checker, so no looping continues while the
        // screen is hidden.
        if (trimmerView != null) {
            trimmerView.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not outlive the activity window.
        dismissLoading();
        // 解绑前释放播放器，之后到达的裁剪结果不再回调
        if (trimmerView != null) {
            trimmerView.onDestroy();
        }
        super.onDestroy();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
