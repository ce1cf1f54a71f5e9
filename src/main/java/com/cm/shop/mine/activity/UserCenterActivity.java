/*
 * Shows a user's profile page: a header with avatar, blurred background, name and fan, follow and
 * like counts sits above a two-column staggered list of that user's posts, fetched page by page
 * through userDynamicList. Whether the viewed id equals the logged-in id decides which controls
 * appear. Your own profile gets edit, add-post and fan/follow list links; another user's profile
 * gets a follow toggle. The page-1 response also fills the header and installs a scroll listener
 * that moves the name into the title bar. Results from the edit, post-detail, picker and publish
 * screens are folded back in onActivityResult, and setOnBack hands name, avatar or follow state
 * back to the caller.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.bean.ImageInfo;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.community.activity.ContentPublishActivity;
import com.cm.shop.community.activity.TagImageActivity;
import com.cm.shop.ffmpeg.utils.VideoUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DownloadListener;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.CommunityListAdapter;
import com.cm.shop.mine.bean.UserCenterBean;
import com.cm.shop.utils.BaseFileUtils;
import com.cm.shop.utils.ImagePreviewUtils;
import com.cm.shop.utils.OptionPickerUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.navigation.TitleBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.StaggeredGridNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.StaggeredDividerItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.bravobit.ffmpeg.FFmpeg;

public class UserCenterActivity extends BaseActivity {

    /**
     * Logged-in user's id from UserInforSPUtils; comparing it with userId decides between
     * own-profile and other-profile behaviour everywhere below.
     */
    private int mMyUserId;
    /**
     * Id of the profile being shown, sent to both the list request and the follow request; it
     * stays 0 when the intent carries no usable "user_id".
     */
    private int userId;

    @BindView(R.id.user_center_rv)
    BaseRecyclerView centerRv;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.user_center_add)
    ImageView userCenterAdd;

    private CommunityListAdapter communityListAdapter;
    //头部
    private ImageView centerBg;
    private ImageView centerIcon;
    private TextView centerName;
    private TextView fansCount;
    private TextView attentionCount;
    private TextView praiseCount;
    private TextView editUserInfo;
    private TextView focusStatus;
    private LinearLayout lluserCenterFans;
    private LinearLayout lluserCenterAttention;

    public static final int REQUEST_CODE = 5001;
    /**
     * Result code set by setOnBack when the page showed someone else's profile.
     */
    public static final int RESULT_CODE = 5002;

    /**
     * Last picker result, kept so that the later result with request code 1 can pass the same
     * media to compressVideo.
     */
    private List<LocalMedia> localMedia;

    /**
     * Created only once a video has been picked; it is null before that, which the request-code-1
     * branch checks.
     */
    private VideoUtils videoUtils;
    /**
     * Set only from the edit-profile result; setOnBack returns it to the caller when it is
     * non-empty.
     */
    private String head_pic;
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void initViewAndListener() {
        editUserInfo.setOnClickListener(this);
        userCenterAdd.setOnClickListener(this);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // The back icon starts white over the blurred header; the scroll listener switches it to
        // grey and back.
        titleBar.getmLeftImage().setColorFilter(Color.rgb(255, 255, 255));
        titleBar.setLeftImgDefaultBack(this);
        mMyUserId = UserInforSPUtils.getUserId();
        // Falls back to a String extra, e.g. "42" gives getIntExtra 0 and is then parsed to 42; a
        // non-numeric string is swallowed by the catch and leaves 0.
        userId = getIntent().getIntExtra("user_id", 0);
        try {
            if (userId == 0) {
                String uid = getIntent().getStringExtra("user_id");
                if (ObjectUtils.isNotEmpty(uid)) {
                    userId = Integer.parseInt(uid);
                }
            }
        } catch (Exception e) {

        }

        // The adapter starts with no rows, and the header is attached before setAdapter, so header
        // views come first and data indexes are later offset by getHeaderLayoutCount.
        communityListAdapter = new CommunityListAdapter(null);
        // initHeadView reads mMyUserId and userId, so both must be set above this call.
        communityListAdapter.addHeaderView(initHeadView());

        centerRv.getRecyclerView().addItemDecoration(new StaggeredDividerItemDecoration(this));
        StaggeredGridNoBugLayoutManager manager = new StaggeredGridNoBugLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        centerRv.setLayoutManager(manager);

        // With no item animator, removals and range changes (see the post-deletion branch) update
        // without animation.
        centerRv.getRecyclerView().setItemAnimator(null);

        // Each pull-to-refresh or load-more asks for the page number supplied by BaseRecyclerView.
        centerRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getDynamicMain(page);
            }
        });
        centerRv.setAdapter(communityListAdapter);
    }

    /**
     * Inflates the header layout, caches its views in fields for later updates, and shows or hides
     * the controls by ownership; userCenterAdd belongs to the activity layout but is toggled here
     * too.
     */
    private View initHeadView() {
        View view = getLayoutInflater().inflate(R.layout.activity_user_center_head, null);
        centerBg = view.findViewById(R.id.user_center_bg);
        centerIcon = view.findViewById(R.id.user_center_icon);
        centerName = view.findViewById(R.id.user_center_name);
        fansCount = view.findViewById(R.id.user_center_fans_count);
        attentionCount = view.findViewById(R.id.user_center_attention_count);
        praiseCount = view.findViewById(R.id.user_center_praise_count);
        editUserInfo = view.findViewById(R.id.user_center_edit_user_info);
        focusStatus = view.findViewById(R.id.focus_status);

        lluserCenterFans = view.findViewById(R.id.user_center_fans_ll);
        lluserCenterAttention = view.findViewById(R.id.user_center_attention_ll);

        // Only on your own profile do the fan and follow rows get click listeners, so on other
        // profiles they do nothing.
        if (ObjectUtils.equals(mMyUserId, userId)) {
            editUserInfo.setVisibility(View.VISIBLE);
            focusStatus.setVisibility(View.GONE);
            userCenterAdd.setVisibility(View.VISIBLE);
            lluserCenterFans.setOnClickListener(this);
            lluserCenterAttention.setOnClickListener(this);
        } else {
            editUserInfo.setVisibility(View.GONE);
            focusStatus.setVisibility(View.VISIBLE);
            userCenterAdd.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void initData() {
        // Loads the first page; it is also called again after a successful publish to reload the
        // list.
        getDynamicMain(centerRv.getFirstPage());
    }

    /**
     * Passes each page's posts and total page count to centerRv, which handles appending or
     * replacing; header fields are touched only for page 1, so load-more pages leave them alone.
     */
    private void getDynamicMain(int page) {
        ApiUtils.getApiUtils().userDynamicList(this, userId, page, new CallBack<UserCenterBean>() {
            @Override
            public void onSuccess(UserCenterBean bean) {
                super.onSuccess(bean);
                centerRv.onSuccess(bean.getDynamic(), bean.getTotal_page());
                if (page == 1) {
                    UserCenterBean.UserInfoBean user_info = bean.getUser_info();
                    GlideUtils.DisPlayRoundedImage(UserCenterActivity.this, user_info.getHead_pic(), centerIcon);
                    centerIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<ImageInfo> imageInfo = new ArrayList<>();
                            ImageInfo imageInfoHeand = new ImageInfo();
                            String headPic = user_info.getHead_pic();
                            // For a head picture from that host ending in /132, the preview
                            // original swaps /132 for /0 (replace changes every occurrence) and
                            // the unchanged URL is the thumbnail; any other URL is used as the
                            // original, and with a fixed query suffix appended, as the thumbnail.
                            if (headPic.startsWith("http://thirdwx.qlogo.cn") && headPic.endsWith("/132")) {
                                imageInfoHeand.setOriginUrl(headPic.replace("/132", "/0"));
                                imageInfoHeand.setThumbnailUrl(headPic);
                            } else {
                                imageInfoHeand.setOriginUrl(headPic);
                                imageInfoHeand.setThumbnailUrl(headPic + "?imageView2/0/format/jpg/q/24/imageslim");
                            }
                            imageInfo.add(imageInfoHeand);
                            // Opens the preview at index 0 of this one-item list.
                            ImagePreviewUtils.startPreview(UserCenterActivity.this, 0, imageInfo);
                        }
                    });
                    centerName.setText(user_info.getUsername());
                    fansCount.setText(user_info.getFans_sum() + "");
                    attentionCount.setText(user_info.getFocus_sum() + "");
                    praiseCount.setText(user_info.getLike_sum() + "");
                    GlideUtils.DisPlayGaussianBlurImage(UserCenterActivity.this, user_info.getHead_pic(), centerBg);

                    // focusStatus is visible only on another user's profile, so your own profile
                    // skips the follow label.
                    if (focusStatus.getVisibility() == View.VISIBLE) {
                        //已关注
                        if (user_info.getFocus_status() == 1) {
                            // focus_status 1 gives the followed label; any other value gives the
                            // follow button. delayOnclick and setOnBack compare this exact text
                            // later, so the strings must stay identical.
                            focusStatus.setText("已关注");
                            focusStatus.setTextColor(Color.parseColor("#312D2F"));
                            focusStatus.setBackgroundColor(Color.parseColor("#E6E6E6"));
                        } else {
                            focusStatus.setText("+关注");
                            focusStatus.setTextColor(Color.WHITE);
                            focusStatus.setBackgroundColor(Color.parseColor("#BA2F52"));
                        }
                        focusStatus.setOnClickListener(UserCenterActivity.this);
                    }
                    // Installed with the name from this response; setOnScrollListener keeps a
                    // single listener, so each page-1 reload replaces the previous one.
                    setRvOffsetListener(user_info.getUsername());
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                centerRv.onFailure(message);
            }

            @Override
            public void onLoadView(int code) {
                super.onLoadView(code);
                centerRv.onLoadView(code);
                loadView(code);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        Intent intent = getIntent();
        if (ObjectUtils.equals(mMyUserId, userId)) {
            intent.putExtra("username", centerName.getText().toString().trim());
            if (ObjectUtils.isNotEmpty(head_pic)) {
                intent.putExtra("head_pic", head_pic);
            }
            setResult(1001, intent);
        } else {
            // focus_status is added only when the caller passed a "position", and is derived from
            // the label text: 1 for the followed label, 0 otherwise.
            if (getIntent().getIntExtra("position", -1) != -1) {
                if (ObjectUtils.equals("已关注", focusStatus.getText().toString())) {
                    intent.putExtra("focus_status", 1);
                } else {
                    intent.putExtra("focus_status", 0);
                }
            }
            setResult(RESULT_CODE, intent);
        }
    }

    @Override
    protected void delayOnclick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.user_center_edit_user_info:
                intent = new Intent(this, EditUserInfoActivity.class);
                intent.putExtra("username", centerName.getText().toString().trim());
                startActivityForResult(intent, EditUserInfoActivity.REQUEST_CODE);
                break;
            case R.id.focus_status:
                // The label text picks the action: the follow-button text sends "add", anything
                // else sends "cancel".
                if (ObjectUtils.equals("+关注", ((TextView) v).getText().toString())) {
                    addCancelFocus("add");
                } else {
                    addCancelFocus("cancel");
                }
                break;
            case R.id.user_center_add:
                getCameraPermission();
                break;
            case R.id.user_center_fans_ll:
                intent = new Intent(this, MyMessageListActivity.class);
                intent.putExtra("type", MyMessageListActivity.MY_FANS);
                startActivity(intent);
                break;
            case R.id.user_center_attention_ll:
                intent = new Intent(this, MyMessageListActivity.class);
                intent.putExtra("type", MyMessageListActivity.MY_ATTENTION);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        OptionPickerUtils pickerUtils = new OptionPickerUtils();
        ArrayList<String> strings = new ArrayList<>();
        strings.add("照片");
        strings.add("视频");
        pickerUtils.OptionPicker(this, strings, new OptionPickerUtils.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (ObjectUtils.equals("照片", strings.get(options1))) {
                    PictureSelectorUtils.openPictureSelectorForActivity(UserCenterActivity.this, selectList);
                } else {
                    BaseFileUtils baseFileUtils = new BaseFileUtils();
                    String ffmpegDirPath = baseFileUtils.getFFmpegDirPath(UserCenterActivity.this);
                    FFmpeg instance = FFmpeg.getInstance(UserCenterActivity.this);
                    // If the device reports no FFmpeg support, this still takes the download
                    // branch rather than stopping.
                    if (instance.isSupported() && FileUtils.isFileExists(ffmpegDirPath + File.separator + "androidvideo")) {
                        PictureSelectorUtils.openVideoSelectorForActivity(UserCenterActivity.this, selectList);
                    } else {
                        ApiUtils.getApiUtils().downloadFileUrl(UserCenterActivity.this, true, "androidvideo", ffmpegDirPath, "androidvideo", new DownloadListener() {
                            @Override
                            public void onFinish(String path) {
                                if (instance.inputStreamToFile(path)) {
                                    PictureSelectorUtils.openVideoSelectorForActivity(UserCenterActivity.this, new ArrayList<>());
                                } else {
                                    // Shown when the downloaded file could not be installed; the
                                    // video picker is not opened.
                                    Tos.showShortToastSafe("加载失败");
                                }
                            }

                            @Override
                            public void onError(String message) {
                                Tos.showShortToastSafe(message);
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
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://照片
                localMedia = PictureSelector.obtainMultipleResult(data);
                if (ObjectUtils.isNotEmpty(localMedia)) {
                    // The first item's MIME type decides the flow: images send the whole list to
                    // TagImageActivity under "dynamic_img", and a video goes through VideoUtils'
                    // trim, publish or dialog callbacks.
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
                            public void startVideoTrimmerActivity(List<LocalMedia> local) {
                                videoUtils.startVideoTrimmerActivity(UserCenterActivity.this, local);
                            }

                            @Override
                            public void startContentPublishActivity(List<LocalMedia> local) {
                                videoUtils.startContentPublishActivity(UserCenterActivity.this, local);
                            }

                            @Override
                            public void initVideoDialog() {
                                videoUtils.initVideoDialog(UserCenterActivity.this);
                            }
                        });
                    }
                }
                break;
            // Request code 1 carries a "url" extra that is compressed together with the earlier
            // picked media. It needs videoUtils from a previous video pick, hence the null check.
            case 1:
                if (data != null && videoUtils != null) {
                    String url = data.getStringExtra("url");
                    videoUtils.compressVideo(url, localMedia);
                }
                break;
            case EditUserInfoActivity.REQUEST_CODE://编辑资料
                if (data != null) {
                    String username = data.getStringExtra("username");
                    if (ObjectUtils.isNotEmpty(username)) {
                        centerName.setText(username);
                    }

                    // Overwritten even when the extra is absent, so setOnBack only returns a head
                    // picture if this latest edit produced one.
                    head_pic = data.getStringExtra("head_pic");
                    if (ObjectUtils.isNotEmpty(head_pic)) {
                        GlideUtils.DisPlayRoundedImage(this, head_pic, centerIcon);
                        GlideUtils.DisPlayGaussianBlurImage(this, head_pic, centerBg);
                    }
                }
                break;
            case CommunityDetailsActivity.REQUEST_CODE:
                if (resultCode == CommunityDetailsActivity.RESULT_CODE && data != null) {
                    int adapterPosition = data.getIntExtra("position", -1);
                    boolean isDelete = data.getBooleanExtra("delete", false);
                    // Removes only on a delete flag with an in-range data index. Adapter positions
                    // add the header count, e.g. with one header, data index 3 is removed at
                    // adapter position 4, and rows from there on are rebound.
                    if (adapterPosition != -1 && adapterPosition < communityListAdapter.getData().size() && isDelete) {
                        communityListAdapter.getData().remove(adapterPosition);
                        communityListAdapter.notifyItemRemoved(adapterPosition + communityListAdapter.getHeaderLayoutCount());
                        communityListAdapter.notifyItemRangeChanged(adapterPosition + communityListAdapter.getHeaderLayoutCount(), communityListAdapter.getData().size());
                    }
                }
                break;
            case ContentPublishActivity.REQUEST_CODE:
                // A successful publish reloads the first page, which also refreshes the header.
                if (resultCode == ContentPublishActivity.RESULT_CODE) {
                    initData();
                }
                break;
        }

    }

    /**
     * Sends "add" or "cancel" for userId. On success the label, colours and toast are switched to
     * match the action; on failure only the message is shown and the label keeps its state.
     */
    private void addCancelFocus(String action) {
        ApiUtils.getApiUtils().addCancelFocus(this, action, userId, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (ObjectUtils.equals("cancel", action)) {
                    focusStatus.setText("+关注");
                    focusStatus.setTextColor(Color.WHITE);
                    focusStatus.setBackgroundColor(Color.parseColor("#BA2F52"));
                    Tos.showShortToastSafe("取消关注");
                } else {
                    focusStatus.setText("已关注");
                    focusStatus.setTextColor(Color.parseColor("#312D2F"));
                    focusStatus.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    Tos.showShortToastSafe("已关注");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);
            }
        });
    }

    /**
     * Half the header height in pixels, measured on the first scroll that sees a non-zero height
     * and cached after that.
     */
    private int height;
    /**
     * At most one of these two flags is true; they stop the title and tint from being reset on
     * every scroll event, and change only on a crossing.
     */
    private boolean isShowTitleText = false;
    private boolean isHideTitleText = false;

    private void setRvOffsetListener(String title) {
        centerRv.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //头部滑出一半后在标题栏显示用户名
                int headTop = communityListAdapter.getHeaderLayout().getTop();
                if (height <= 0) {
                    height = communityListAdapter.getHeaderLayout().getHeight() / 2;
                }
                // The header's top goes negative as it scrolls off. With a 600px header the
                // threshold is 300: top -350 shows the name with a grey icon, top -100 blanks it
                // with a white icon, and a top of 0 changes nothing.
                int i = Math.abs(headTop);
                if (i > 0) {
                    if (i > height) {
                        if (!isShowTitleText) {
                            titleBar.setTitleText(title);
                            isShowTitleText = !isShowTitleText;
                            isHideTitleText = false;
                            titleBar.getmLeftImage().setColorFilter(Color.rgb(119, 136, 153));
                        }
                    } else {
                        if (titleBar != null) {
                            if (!isHideTitleText) {
                                // Blanks the title with a single space rather than an empty
                                // string.
                                titleBar.setTitleText(" ");
                                isHideTitleText = !isHideTitleText;
                                isShowTitleText = false;
                                titleBar.getmLeftImage().setColorFilter(Color.rgb(255, 255, 255));
                            }

                        }
                    }
                }
            }
        });
    }
}
