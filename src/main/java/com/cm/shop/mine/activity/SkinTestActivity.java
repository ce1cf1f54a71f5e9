/*
 * Runs the skin test screen. It shows a looping scan GIF and, once camera permission is granted,
 * lets the user pick one photo. The photo is uploaded through QiniuUtils, the returned URL is sent
 * to the skin-test API, and the result page opens in WebUrlactivity. While the upload and API call
 * run, handler message 0 steps a progress bar on a timer and message 1 pins it at 95%. isTesting
 * blocks a second pick while a test runs, and each failure path calls loadGif to restore the idle
 * views and clears the flag. Two background images spin endlessly, and skinTestAnim bounces up and
 * down through two animators that hand off to each other until onDestroy stops them.
 */
package com.cm.shop.mine.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.SkinTestBean;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.widget.UpdataAPPProgressBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

/**
 * describe： skin test activity  皮肤测试
 */

public class SkinTestActivity extends BaseActivity {
    @BindView(R.id.skin_test_image)
    ImageView skinTestImage;

    @BindView(R.id.skin_test_scan)
    ImageView skinTestScan;

    @BindView(R.id.skin_test_anim)
    ImageView skinTestAnim;

    @BindView(R.id.bg_skin_bg1)
    ImageView mBg1;

    @BindView(R.id.bg_skin_bg3)
    ImageView mBg3;

    @BindView(R.id.updata_progress)
    UpdataAPPProgressBar updataProgress;

    @BindView(R.id.progress_tv)
    TextView progressTv;

    /**
     * 皮肤测试的图片url
     */
    private String mUrl;

    /**
     * Percentage shown on the bar; it advances by 9 per message 0, and loadGif resets it to 0, as
     * does passing 95.
     */
    private int progressInt = 0;

    /**
     * 是否正在测试的标识
     */
    private boolean isTesting;
    /**
     * Both listeners are kept in fields so onDestroy can reach them; they are created once,
     * together with the first up and down animators.
     */
    private Animator.AnimatorListener downAnimListener;
    private Animator.AnimatorListener upAnimListener;
    private ObjectAnimator downTranslationY;
    private ObjectAnimator upTranslationY;
    private ObjectAnimator bgAnimator1;
    private ObjectAnimator bgAnimator2;
    private ObjectAnimator bgAnimator;
    /**
     * Set in onDestroy and checked by the animation end listeners, so the up/down hand-off stops
     * restarting itself.
     */
    private boolean isDestroy;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_skin_test;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("皮肤测试");
        loadGif();
        // Each background turns 0 to 359 degrees, taking 12 s for mBg1 and 9 s for mBg3, and
        // repeats forever; the animators are stored so onDestroy can cancel them.
        bgAnimator = getBgAnimator(mBg1, 0, 359f, 12000);
        bgAnimator2 = getBgAnimator(mBg3, 0, 359f, 9000);
    }

    @Override
    protected void getHandleMessage(Message msg) {
        super.getHandleMessage(msg);
        switch (msg.what) {
            case 0:
                // Each tick adds 9: 9, 18, … 90 are shown every 300 ms, which is ten updates in
                // about 3 s. The next tick gives 99, which is over 95, so the loop stops, clears
                // all handler messages and resets the counter, and the bar stays at 90% until
                // message 1.
                progressInt = progressInt + 9;
                if (progressInt <= 95) {
                    updataProgress.setProgress(progressInt);
                    progressTv.setText("正在分析数据 " + progressInt + "%");
                    getmHandler().sendEmptyMessageDelayed(0, 300);
                } else {
                    getmHandler().removeCallbacksAndMessages(null);
                    progressInt = 0;
                }
                break;
            case 1:
                // Sent only after the API succeeds, once pending ticks have been removed, so the
                // bar jumps to 95% and stays there.
                updataProgress.setProgress(95f);
                progressTv.setText("正在分析数据 " + 95 + "%");
                break;
        }
    }

    /**
     * Builds a linear rotation from startVlaue to endValue degrees that repeats indefinitely,
     * starts it at once and returns it so the caller can cancel it later.
     */
    private ObjectAnimator getBgAnimator(View target, float startVlaue, float endValue, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", startVlaue, endValue);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /**
     * Restores the idle screen: progress hidden and zeroed, scan button shown, and the animated
     * GIF loaded into skinTestImage with disk caching off. runOnUiThread lets the upload and API
     * callbacks call this; on the main thread it runs immediately.
     */
    private void loadGif() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressInt = 0;
                updataProgress.setProgress(0);
                updataProgress.setVisibility(View.GONE);
                progressTv.setText("正在分析数据 0%");
                progressTv.setVisibility(View.GONE);

                skinTestScan.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(SkinTestActivity.this).asGif().load(R.mipmap.gif_skin).apply(options)
                        .into(skinTestImage);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        skinTestScan.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.skin_test_scan:
                // Camera permission is requested here; onCameraPermission below, which opens the
                // picker, is the matching override.
                getCameraPermission();
                break;
        }
    }

    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        // While a test is in flight the picker is not opened, so a second upload cannot start
        // alongside the first.
        if (!isTesting) {
            PictureSelectorUtils.openPictureSelectorForActivity(this, 1,null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> listMedia = PictureSelector.obtainMultipleResult(data);
                // A cancelled pick or null data gives an empty list, and the screen is then left
                // idle and unchanged.
                if(ObjectUtils.isNotEmpty(listMedia)){
                    skinTestScan.setVisibility(View.GONE);
                    updataProgress.setVisibility(View.VISIBLE);
                    progressTv.setVisibility(View.VISIBLE);
                    // Starts the timed progress loop; isTesting stays true until the upload or the
                    // API call ends.
                    getmHandler().sendEmptyMessage(0);
                    isTesting = true;
                    LocalMedia localMedia = listMedia.get(0);
                    RequestOptions options = new RequestOptions().centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // On Android Q and above the picker's Q path is shown; older versions use the
                    // plain path.
                    Glide.with(this).load(SdkVersionUtils.checkedAndroid_Q() ? localMedia.getAndroidQToPath() : localMedia.getPath())
                            .apply(options)
                            .into(skinTestImage);
                    QiniuUtils qiniuUtils = new QiniuUtils(this);
                    // Upload success hands the URL to setSkinImgApi; upload failure returns to the
                    // idle GIF and allows a new pick.
                    qiniuUtils.upLoadImage(listMedia, "skin", QiniuUtils.TYPE_SKIN_IMAGE, new QiniuUtils.OnUploadListener() {
                        @Override
                        public void onSuccess(String url) {
                            mUrl = url;
                            setSkinImgApi();
                        }

                        @Override
                        public void onFail(String message) {
                            loadGif();
                            isTesting = false;
                        }
                    });
                }
                break;
            case WebUrlactivity.REQUEST_CODE:
                // Coming back from the result page restores the idle GIF screen.
                loadGif();
                break;
        }
    }

    /**
     * 提交图片地址进行皮肤测试
     */
    public void setSkinImgApi() {
        // With no uploaded URL the API is not called; the screen is reset instead.
        if (ObjectUtils.isEmpty(mUrl)) {
            isTesting = false;
            loadGif();
            return;
        }
        ApiUtils.getApiUtils().skinImgApi(this, mUrl, new CallBack<SkinTestBean>() {
            @Override
            public void onSuccess(SkinTestBean result) {
                super.onSuccess(result);
                // Pending progress ticks are dropped before message 1, so no late tick can
                // overwrite the 95% text.
                getmHandler().removeCallbacksAndMessages(null);
                getmHandler().sendEmptyMessage(1);
                isTesting = false;
                Intent intent = new Intent(SkinTestActivity.this, WebUrlactivity.class);
                intent.putExtra("title","测试结果");
                // The result page is addressed by the id that the API returns.
                intent.putExtra("url","https://www.shop.example/api/SkinTesting/historyDetail?skin_test_id="+result.getId());
                startActivityForResult(intent, WebUrlactivity.REQUEST_CODE);
                finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                loadGif();
                isTesting = false;
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * Moves skinTestAnim from +h/2 to -h/2 in 1 s at a constant speed. The animator is built only
     * on the first call, so later calls reuse the first height. For example, 170 with a proportion
     * of 1 gives 85 to -85.
     */
    private void upAnim(float hightProportion, boolean isShowAnim) {
        if (upTranslationY == null) {
            upTranslationY = ObjectAnimator.ofFloat(skinTestAnim, "translationY", hightProportion / 2, -hightProportion / 2).setDuration(1000);
            upTranslationY.setInterpolator(new LinearInterpolator());
            upAnimListener = getAnimListener(hightProportion, true, isShowAnim);
            upTranslationY.addListener(upAnimListener);
        }
        upTranslationY.start();
    }

    /**
     * Mirror of upAnim: moves from -h/2 to +h/2, and is also built once and then reused.
     */
    private void downAnim(float hightProportion, boolean isShowAnim) {
        if (downTranslationY == null) {
            downTranslationY = ObjectAnimator.ofFloat(skinTestAnim, "translationY", -hightProportion / 2, hightProportion / 2).setDuration(1000);
            downTranslationY.setInterpolator(new LinearInterpolator());
            downAnimListener = getAnimListener(hightProportion, false, isShowAnim);
            downTranslationY.addListener(downAnimListener);
        }
        downTranslationY.start();
    }

    /**
     * When either direction ends, the opposite one starts, which gives an endless bounce until
     * isDestroy is set.
     */
    private Animator.AnimatorListener getAnimListener(float hightProportion, boolean isUp, boolean isShowAnim) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isUp) {
                    if (!isDestroy) {
                        downAnim(hightProportion, isShowAnim);
                    }
                } else {
                    if (!isDestroy) {
                        upAnim(hightProportion, isShowAnim);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the cancels because ObjectAnimator.cancel() also fires onAnimationEnd;
        // without the flag, the end listener would start the opposite animator again.
        isDestroy = true;
        if (downAnimListener != null && downTranslationY != null) {
            downAnimListener.onAnimationCancel(downTranslationY);
            downAnimListener = null;
        }
        if (upAnimListener != null && upTranslationY != null) {
            upAnimListener.onAnimationCancel(upTranslationY);
            upAnimListener = null;
        }
        if (upTranslationY != null) {
            upTranslationY.cancel();
            upTranslationY = null;
        }
        if (downTranslationY != null) {
            downTranslationY.cancel();
            downTranslationY = null;
        }
        if (bgAnimator != null) {
            bgAnimator.cancel();
            bgAnimator = null;
        }
        if (bgAnimator1 != null) {
            bgAnimator1.cancel();
            bgAnimator1 = null;
        }
        if (bgAnimator2 != null) {
            bgAnimator2.cancel();
            bgAnimator2 = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume only upAnim runs, and the down animator is created when it ends.
        // Later resumes restart whichever animators exist.
        if (upTranslationY == null || downTranslationY == null) {
            upAnim(170 * ProportionUtils.getHightProportion(), true);
        } else {
            if (upTranslationY != null) {
                upTranslationY.start();
            }

            if (downTranslationY != null) {
                downTranslationY.start();
            }
        }


    }

    @Override
    protected void initData() {

    }
}
