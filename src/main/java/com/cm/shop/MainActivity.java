/*
 * Hosts the app's bottom-tab screen. Five fragments share one container, and selectFragment shows
 * one of them, hides the rest and keeps the tab icons and label colors in step. The starting tab
 * comes from an optional "type" intent extra, and each tab click calls selectFragment again; tabs
 * 2 to 4 first require a logged-in user. Incoming links are passed to the JMLink SDK at startup
 * and on each new intent, with a default route that decrypts a module parameter and opens the
 * matching screen. The activity also shows a gift-package alert fetched for the current login
 * state, lets the user pick photos or videos once camera permission is handled, and routes the
 * results into tagging or video editing.
 */
package com.cm.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkCallback;
import cn.jiguang.jmlinksdk.api.YYBCallback;
import cn.jiguang.jmlinksdk.api.annotation.JMLinkDefaultRouter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.classfy.fragment.ClassfyFragment;
import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.community.activity.TagImageActivity;
import com.cm.shop.ffmpeg.utils.VideoUtils;
import com.cm.shop.framwork.api.DesUtils;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DownloadListener;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.index.bean.IndexAlertBean;
import com.cm.shop.index.fragment.IndexFragment;
import com.cm.shop.index.fragment.ShoppingBagsFragment;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.fragment.MineFragment;
import com.cm.shop.utils.BaseFileUtils;
import com.cm.shop.utils.OptionPickerUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.cm.shop.vipcenter.fragment.VipCenterFragment;
import com.cm.shop.widget.dialog.GiftPackagesDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.bravobit.ffmpeg.FFmpeg;

import share.cm.utils.login.LoginUtils;

@JMLinkDefaultRouter
public class MainActivity extends BaseActivity {
    /**
     * Tab fragments, null until selectFragment either creates them or finds them by tag on its
     * first call.
     */
    private IndexFragment indexFragment;
    private ClassfyFragment classfyFragment;
    private VipCenterFragment vipCenterFragment;
    private ShoppingBagsFragment shoppingBagsFragment;
    private MineFragment mineFragment;
    /**
     * Index of the visible tab. -1 means none is shown yet, so the first selectFragment call picks
     * up and hides the tabs that the fragment manager restored.
     */
    private int selectFragment = -1;
    /**
     * Bottom tab containers, filled by MainActivity_ViewBinding; each one owns the icon and label
     * bound below.
     */
    @BindView(R.id.rb_index)
    LinearLayout rbIndex;
    @BindView(R.id.rb_classfy)
    LinearLayout rbClassfy;
    @BindView(R.id.rb_vip)
    LinearLayout rbVip;
    @BindView(R.id.rb_community)
    LinearLayout rbCommunity;
    @BindView(R.id.rb_mine)
    LinearLayout rbMine;
    /**
     * Icon and label pairs that selectFragment switches between the selected and unselected images
     * and colors.
     */
    @BindView(R.id.rb_index_iv)
    ImageView rbIndexIv;
    @BindView(R.id.rb_index_tv)
    TextView rbIndexTv;
    @BindView(R.id.rb_classfy_iv)
    ImageView rbClassfyIv;
    @BindView(R.id.rb_classfy_tv)
    TextView rbClassfyTv;
    @BindView(R.id.rb_vip_iv)
    ImageView rbVipIv;
    @BindView(R.id.rb_vip_tv)
    TextView rbVipTv;
    @BindView(R.id.rb_community_iv)
    ImageView rbCommunityIv;
    @BindView(R.id.rb_community_tv)
    TextView rbCommunityTv;
    @BindView(R.id.rb_mine_iv)
    ImageView rbMineIv;
    @BindView(R.id.rb_mine_tv)
    TextView rbMineTv;
    /**
     * Created for the first alert that is shown and reused after that.
     */
    private GiftPackagesDialog giftPackagesDialog;
    /**
     * Set when a video is picked; later used to compress the edited result and released in
     * onDestroy.
     */
    private VideoUtils videoUtils;
    /**
     * Last picture-selector result, shared by the selection branch and the edit-result branch of
     * onActivityResult.
     */
    private List<LocalMedia> localMedia;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Reads the tab to open from the "type" extra. With no extra, tab 0 opens. With "3", tab 3
     * opens, or the login screen plus tab 0 when logged out. Text that is not a number throws
     * NumberFormatException, and the catch turns that into tab 0.
     */
    @Override
    protected void initConfig(Bundle savedInstanceState) {

        try {
            //下面是跳转指定 Fragment 用到的。
            String type = getIntent().getStringExtra("type");
            if (ObjectUtils.isEmpty(type)) {
                selectFragment(0);
            } else {
                selectFragment(Integer.parseInt(type));
            }
        } catch (Exception e) {
            selectFragment(0);
        }
        /*这里处理兜底页跳转数据*/
        JMLinkAPI.getInstance().registerDefault(new JMLinkCallback() {
            @Override
            public void execute(Map<String, String> params, Uri uri) {
                try {
                    // The "module" link parameter is decrypted into a string that MatchingUrlUtils
                    // maps to a screen; any failure in decrypting or routing is only printed, so
                    // the user stays on the current tab.
                    String json = DesUtils.JMLinkDecrypt(params.get("module"));
                    MatchingUrlUtils.startActivity(MainActivity.this, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs after the default route is registered, so any routing started here already has that
        // callback in place.
        getJMLData();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that getJMLData reads the data URI of the link
        // that just arrived; without it, getIntent would still return the launch intent.
        setIntent(intent);
        getJMLData();
    }

    /**
     * Resolves deferred links first, then routes the current intent's data URI when there is one;
     * with no URI it calls checkYYB, whose success and failure callbacks do nothing here.
     */
    private void getJMLData() {
        JMLinkAPI.getInstance().deferredRouter();
        //手动触发业务跳转
        Uri uri = getIntent().getData();
        if (uri != null) {
            JMLinkAPI.getInstance().router(uri);
        } else {
            JMLinkAPI.getInstance().checkYYB(new YYBCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    @Override
    protected void initData() {
        updatePushId();
        getAlert();

    }

    /**
     * The login flag picks the endpoint, alertLogin or alertUnLogin. Both handlers show the dialog
     * only when the bean and its alert are non-empty and is_show equals 1, so any other value,
     * such as 0, shows nothing.
     */
    private void getAlert() {
        if (UserInforSPUtils.getUserLogin()) {
            ApiUtils.getApiUtils().alertLogin(this, new CallBack<IndexAlertBean>() {
                @Override
                public void onSuccess(IndexAlertBean bean) {
                    super.onSuccess(bean);
                    if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getAlert())) {
                        if (bean.getAlert().getIs_show() == 1) {
                            showGiftPackagesDialog(bean.getAlert());
                        }
                    }
                }
            });
        } else {
            ApiUtils.getApiUtils().alertUnLogin(this, new CallBack<IndexAlertBean>() {
                @Override
                public void onSuccess(IndexAlertBean bean) {
                    super.onSuccess(bean);
                    if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getAlert())) {
                        if (bean.getAlert().getIs_show() == 1) {
                            showGiftPackagesDialog(bean.getAlert());
                        }
                    }
                }
            });
        }
    }

    /**
     * The dialog is built once, from the first alert passed in; later calls reuse that instance
     * and only show it again, with null for every showDialog argument.
     */
    private void showGiftPackagesDialog(IndexAlertBean.AlertBean alert) {
        if (giftPackagesDialog == null) {
            giftPackagesDialog = new GiftPackagesDialog(this, alert);
        }
        giftPackagesDialog.showDialog(null, null, null, null, null);
    }

    private void updatePushId() {
        // Sends the activity that ActivityManager reports as current and the saved push id;
        // because the callback is null, the response is not handled here.
        ApiUtils.getApiUtils().updatePushId(ActivityManager.getActivityManager().currentActivity(), UserInforSPUtils.getPushId(), null);
    }

    @Override
    protected void initViewAndListener() {
        // Each tab container sends its clicks to this activity, which dispatches them in
        // delayOnclick.
        rbIndex.setOnClickListener(this);
        rbClassfy.setOnClickListener(this);
        rbVip.setOnClickListener(this);
        rbCommunity.setOnClickListener(this);
        rbMine.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        // Tab positions map to indexes out of visual order: vip opens 4, community opens 2 (the
        // shopping bags fragment) and mine opens 3.
        switch (v.getId()) {

            case R.id.rb_index:
                selectFragment(0);
                break;

            case R.id.rb_classfy:
                selectFragment(1);
                break;

            case R.id.rb_vip:
                selectFragment(4);
                break;

            case R.id.rb_community:
                selectFragment(2);
                break;

            case R.id.rb_mine:
                selectFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * Indexes 0 to 4 are index, classify, shopping bags (shown under the community tab views),
     * mine and vip. For 2, 3 and 4 a logged-out user is sent to login, and tab 0 is shown when no
     * tab is shown yet.
     */
    public void selectFragment(int index) {

        if ((index == 3 || index == 2  || index == 4) && !UserInforSPUtils.getUserLogin()) {
            //我的  ——  社区 -- 会员
            LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
            // The recursion only happens while nothing is shown yet, and index 0 never needs
            // login, so it cannot loop.
            if (selectFragment == -1) {
                selectFragment(0);
            }
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // On the first call the fragment manager may already hold fragments restored after the
        // activity was recreated. They are looked up by the same tags used when adding below, and
        // all of them are hidden, so only the chosen tab ends up visible instead of several
        // stacked in the container.
        if (selectFragment == -1) {
            indexFragment = (IndexFragment) fragmentManager.findFragmentByTag("index_fragment");
            classfyFragment = (ClassfyFragment) fragmentManager.findFragmentByTag("classfy_fragment");
            shoppingBagsFragment = (ShoppingBagsFragment) fragmentManager.findFragmentByTag("shoppingbags_fragment");
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine_fragment");
            vipCenterFragment = (VipCenterFragment) fragmentManager.findFragmentByTag("vipcenter_fragment");
            hideIfNotNull(fragmentTransaction, indexFragment);
            hideIfNotNull(fragmentTransaction, classfyFragment);
            hideIfNotNull(fragmentTransaction, shoppingBagsFragment);
            hideIfNotNull(fragmentTransaction, mineFragment);
            hideIfNotNull(fragmentTransaction, vipCenterFragment);
        }
        // Hides the tab shown before and resets its icon and label to the unselected look. When
        // index equals that tab, it is hidden and then shown again in the same transaction, so it
        // stays visible.
        switch (selectFragment) {
            case 0:
                if (indexFragment != null) {
                    fragmentTransaction.hide(indexFragment);
                    rbIndexIv.setImageResource(R.mipmap.icon_menu_index_unsel);
                    rbIndexTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_def));
                }
                break;
            case 1:
                if (classfyFragment != null) {
                    fragmentTransaction.hide(classfyFragment);
                    rbClassfyIv.setImageResource(R.mipmap.icon_menu_classfy_unsel);
                    rbClassfyTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_def));
                }
                break;
            case 2:
                if (shoppingBagsFragment != null) {
                    fragmentTransaction.hide(shoppingBagsFragment);
                    rbCommunityIv.setImageResource(R.mipmap.icon_menu_community_unsel);
                    rbCommunityTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_def));
                }
                break;
            case 3:
                if (mineFragment != null) {
                    fragmentTransaction.hide(mineFragment);
                    rbMineIv.setImageResource(R.mipmap.icon_menu_mine_unsel);
                    rbMineTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_def));
                }
                break;
            case 4:
                if (vipCenterFragment != null) {
                    fragmentTransaction.hide(vipCenterFragment);
                    rbVipIv.setImageResource(R.mipmap.ic_navbar_vip_def);
                    rbVipTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_def));
                }
                break;
            default:
                break;
        }
        // Creates the target fragment on first use and adds it under the tag the restore lookup
        // searches for, then shows it and switches its icon and label to the selected look.
        switch (index) {
            case 0:
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                    if (!indexFragment.isAdded()) {
                        fragmentTransaction.add(R.id.fl_main_container, indexFragment, "index_fragment");
                    }
                }
                fragmentTransaction.show(indexFragment);
                rbIndexIv.setImageResource(R.mipmap.icon_menu_index_sel);
                rbIndexTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_h));
                break;
            case 1:
                if (classfyFragment == null) {
                    classfyFragment = new ClassfyFragment();
                    if (!classfyFragment.isAdded()) {
                        fragmentTransaction.add(R.id.fl_main_container, classfyFragment, "classfy_fragment");
                    }
                }
                fragmentTransaction.show(classfyFragment);
                rbClassfyIv.setImageResource(R.mipmap.icon_menu_classfy_sel);
                rbClassfyTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_h));
                break;
            case 2:
                if (shoppingBagsFragment == null) {
                    shoppingBagsFragment = new ShoppingBagsFragment();
                    if (!shoppingBagsFragment.isAdded()) {
                        fragmentTransaction.add(R.id.fl_main_container, shoppingBagsFragment, "shoppingbags_fragment");
                    }
                } else {
                    // An existing shopping bags fragment reloads its cart every time the tab is
                    // selected again; a newly created one skips this call.
                    shoppingBagsFragment.getCartList();
                }

                fragmentTransaction.show(shoppingBagsFragment);
                rbCommunityIv.setImageResource(R.mipmap.icon_menu_community_sel);
                rbCommunityTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_h));
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    if (!mineFragment.isAdded()) {
                        fragmentTransaction.add(R.id.fl_main_container, mineFragment, "mine_fragment");
                    }
                }
                fragmentTransaction.show(mineFragment);
                rbMineIv.setImageResource(R.mipmap.icon_menu_mine_sel);
                rbMineTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_h));
                break;
            case 4:
                if (vipCenterFragment == null) {
                    vipCenterFragment = new VipCenterFragment();
                    if (!vipCenterFragment.isAdded()) {
                        fragmentTransaction.add(R.id.fl_main_container, vipCenterFragment, "vipcenter_fragment");
                    }
                }
                fragmentTransaction.show(vipCenterFragment);
                rbVipIv.setImageResource(R.mipmap.ic_navbar_vip_h);
                rbVipTv.setTextColor(ContextCompat.getColor(getmContext(), R.color.index_h));
                break;
            default:
                break;
        }
        // Recorded before the commit so the next call knows which tab to hide.
        selectFragment = index;
        // commitAllowingStateLoss lets this run after the activity has saved its state, which can
        // happen from callbacks, without throwing; a change committed then may be lost if the
        // activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Lets the restore step hide only the fragments the fragment manager actually found.
     */
    private void hideIfNotNull(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * After the base class handles camera permission, offers a two-item picker: the first label
     * opens the picture selector and the other starts the video path.
     */
    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        OptionPickerUtils optionPickerUtils = new OptionPickerUtils();
        List<String> strings = new ArrayList<>();
        strings.add("照片");
        strings.add("视频");
        optionPickerUtils.OptionPicker(this, strings, new OptionPickerUtils.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Options are matched by their label text, so the first label must stay the same
                // in both the list and this comparison.
                if (ObjectUtils.equals("照片", strings.get(options1))) {
                    PictureSelectorUtils.openPictureSelectorForActivity(MainActivity.this, new ArrayList<>());
                } else {
                    BaseFileUtils baseFileUtils = new BaseFileUtils();
                    String ffmpegDirPath = baseFileUtils.getFFmpegDirPath(MainActivity.this);
                    FFmpeg instance = FFmpeg.getInstance(MainActivity.this);
                    // The video selector opens directly only when FFmpeg reports support and the
                    // androidvideo file is already in the FFmpeg directory. If either check fails,
                    // the file is downloaded into that directory first.
                    if (instance.isSupported() && FileUtils.isFileExists(ffmpegDirPath + File.separator + "androidvideo")) {
                        PictureSelectorUtils.openVideoSelectorForActivity(MainActivity.this, new ArrayList<>());
                    } else {
                        ApiUtils.getApiUtils().downloadFileUrl(MainActivity.this, true, "androidvideo", ffmpegDirPath, "androidvideo", new DownloadListener() {
                            @Override
                            public void onFinish(String filePath) {
                                // The downloaded file must pass inputStreamToFile before the
                                // selector opens; otherwise a short toast reports the failure, and
                                // download errors show their own message.
                                if (instance.inputStreamToFile(filePath)) {
                                    PictureSelectorUtils.openVideoSelectorForActivity(MainActivity.this, new ArrayList<>());
                                } else {
                                    Tos.showShortToastSafe("加载失败");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                Tos.showShortToastSafe(msg);
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying the community-details or user-center result code go to the shopping
        // bags fragment whatever the request code, before the request-code switch below.
        if ((resultCode == CommunityDetailsActivity.RESULT_CODE || resultCode == UserCenterActivity.RESULT_CODE) && shoppingBagsFragment != null) {
            shoppingBagsFragment.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://选择
                // Kept in a field because the later edit result (request 1) compresses the edited
                // video against this same list.
                localMedia = PictureSelector.obtainMultipleResult(data);
                // An empty selection ends handling here.
                if (!ObjectUtils.isNotEmpty(localMedia)) {
                    return;
                }
                // Only the first item's MIME type decides the flow. Images go to TagImageActivity
                // under the dynamic_img key. Videos go to a new VideoUtils, whose listener
                // callbacks call straight back into it with this activity as context.
                if (PictureMimeType.isHasImage(localMedia.get(0).getMimeType())) {
                    Intent intent = new Intent(this, TagImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("dynamic_img", (ArrayList<? extends Parcelable>) localMedia);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (PictureMimeType.isHasVideo(localMedia.get(0).getMimeType())) {
                    videoUtils = new VideoUtils();
                    videoUtils.setVideoLocalMedia(localMedia, new VideoUtils.VideoListener() {
                        @Override
                        public void startVideoTrimmerActivity(List<LocalMedia> list) {
                            videoUtils.startVideoTrimmerActivity(MainActivity.this, list);
                        }

                        @Override
                        public void startContentPublishActivity(List<LocalMedia> list) {
                            videoUtils.startContentPublishActivity(MainActivity.this, list);
                        }

                        @Override
                        public void initVideoDialog() {
                            videoUtils.initVideoDialog(MainActivity.this);
                        }
                    });
                }
                break;
            case 1://编辑
                // The edit result carries the edited file path in the "url" extra; it is ignored
                // unless a video selection created videoUtils in this activity instance.
                if (data != null) {
                    if (videoUtils != null) {
                        videoUtils.compressVideo(data.getStringExtra("url"), localMedia);
                    }
                }
                break;
            // Request 1000 results are passed to the mine fragment only once that fragment exists.
            case 1000:
                if (mineFragment != null) {
                    mineFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the inherited update check with a null argument on every resume, including returns
        // from other screens.
        checkUpDate(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // videoUtils is created only after a video is picked, so there may be nothing to release.
        if (videoUtils != null) {
            videoUtils.onDestroy();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity returns from being stopped, calls finishTwoLevel on the index fragment
        // if that fragment exists.
        if (indexFragment != null) {
            indexFragment.finishTwoLevel();
        }
    }
}
