/*
 * Lets the user write a community post with a title, body text, a tag and either images or one
 * video, then uploads it. The launching intent's "bundle" extra sets the mode and supplies the
 * chosen media. In image mode it may also carry the title, the content and a map from image path
 * to tag models; these are passed on to TagImageActivity when an image is tapped. Picker results
 * arrive in onActivityResult, which replaces the media list and, for images, trims the tag map to
 * the current paths. Tapping the title bar's right text checks the inputs and hands media, tags
 * and text to QiniuUtils for upload.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.GridImageTagAdapter;
import com.cm.shop.community.bean.DynamicTagsBean;
import com.cm.shop.ffmpeg.utils.VideoUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.OptionPickerUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.FullyGridLayoutManager;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用途:圈子内容发布
 */

public class ContentPublishActivity extends BaseActivity {
    @Override
    protected void initViewAndListener() {

        // Only the tag view gets its click listener here; the title bar's right text is registered
        // in initConfig, and both clicks land in delayOnclick.
        tag_name.setOnClickListener(this);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setRightText("发布");
        getmTitleBar().setRightTextOnClickListener(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Video mode caps the grid at one item and skips the title, content and tag map in the
        // bundle, so models stays null in that mode.
        isVideo = bundle.getBoolean("dynamic_video", false);
        localMedia = bundle.getParcelableArrayList("dynamic_img");
        adapter = new GridImageTagAdapter(localMedia, onAddPicClickListener);
        if (isVideo) {
            adapter.setSelectMax(1);
        } else {
            String title = bundle.getString("title");
            if (ObjectUtils.isNotEmpty(title))
                this.title.setText(title);
            String content = bundle.getString("content");
            if (ObjectUtils.isNotEmpty(content))
                this.content.setText(content);
            // Keys are local image paths, matching LocalMedia.getPath(); values are the tag groups
            // placed on that image.
            models = (HashMap<String, List<TagGroupModel>>) bundle.getSerializable("models");
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing in video mode. In image mode the current text, media and tag map
                // go along with the tapped position. The tagging screen is started without a
                // request code, so no result from it reaches onActivityResult.
                if (!isVideo) {
                    //打标签
                    Intent intent = new Intent(ContentPublishActivity.this, TagImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList("dynamic_img", localMedia);
                    bundle.putSerializable("models",models);
                    bundle.putString("title", title.getText().toString());
                    bundle.putString("content", content.getText().toString());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

            }
        });
        // The grid has three columns and scrolls vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        adapter.setNewData(localMedia);
        //实现拖拽滚动删除
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv);
        // 左右滑动方向
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        //开启滑动删除
        adapter.enableSwipeItem();
        adapter.enableDragItem(itemTouchHelper);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    private GridImageTagAdapter adapter;


    public static final int REQUEST_CODE = 1111;
    /**
     * This is sent with setResult after a successful upload, just before the screen closes.
     */
    public static final int RESULT_CODE = 1112;
    private ArrayList<LocalMedia> localMedia;
    private boolean isVideo;

    /**
     * Tapping the grid's add cell opens the video selector or the picture selector, depending on
     * the mode, and passes in the current media list.
     */
    private GridImageTagAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTagAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (isVideo)
                PictureSelectorUtils.openVideoSelectorForActivity(ContentPublishActivity.this, localMedia);
            else
                PictureSelectorUtils.openPictureSelectorForActivity(ContentPublishActivity.this, localMedia);
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.activity_content_publish;
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // The checks run in this order: title, title length, content, then media. The
                // first failure shows a toast and stops. For example, a 21-character title is
                // rejected before the content is checked. Length is counted after trimming.
                dynamic_title = title.getText().toString().trim();
                if (ObjectUtils.isEmpty(dynamic_title)) {
                    Tos.showShortToastSafe("请填写标题");
                    return;
                }
                if (dynamic_title.length() > 20) {
                    Tos.showShortToastSafe("标题长度不能超过20个字");
                    return;
                }
                dynamic_content = content.getText().toString().trim();
                if (ObjectUtils.isEmpty(dynamic_content)) {
                    Tos.showShortToastSafe("请填写内容");
                    return;
                }
                if (ObjectUtils.isEmpty(localMedia)) {
                    Tos.showShortToastSafe("请选择" + (isVideo ? "视频" : "图片"));
                    return;
                }
                QiniuUtils qiniuUtils = new QiniuUtils(this);
                String dynamic = "dynamic";
                // Images upload under "dynamic" with TYPE_DYNAMIC_IMAGE, video under "video" with
                // TYPE_DYNAMIC_VIDEO.
                int typeAll = QiniuUtils.TYPE_DYNAMIC_IMAGE;
                // In video mode a one-item list is doubled in place by adding it to itself, so a
                // single video becomes two identical entries before upload.
                if (isVideo) {
                    dynamic = "video";
                    typeAll = QiniuUtils.TYPE_DYNAMIC_VIDEO;
                    if (ObjectUtils.isNotEmpty(localMedia) && localMedia.size() == 1) {
                        localMedia.addAll(localMedia);
                    }
                }

                // tag_id is still 0 if no tag was picked, and models is null in video mode. On
                // success the screen shows a toast, sets RESULT_CODE and closes.
                qiniuUtils.upLoadImage(localMedia, models, dynamic, typeAll, tag_id, dynamic_title, dynamic_content, new QiniuUtils.OnUploadListener() {
                    @Override
                    public void onSuccess(String msg) {
                        Tos.showShortToastSafe("动态发布成功...");
                        setResult(RESULT_CODE);
                        finishActivity();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
                break;
            case R.id.select_tag:
                // The first tap only fetches the tags and builds the picker without showing it;
                // later taps hide the keyboard and show the picker.
                if (options1Items == null)
                    getDynamicTags();
                else {
                    KeyboardUtils.hideSoftInput(this);
                    pvOptions.show();
                }
                break;
        }
    }

    private String dynamic_title;
    private String dynamic_content;
    private HashMap<String, List<TagGroupModel>> models;

    private void getDynamicTags() {
        ApiUtils.getApiUtils().dynamicTags(this, new CallBack<List<DynamicTagsBean>>() {
            @Override
            public void onSuccess(List<DynamicTagsBean> bean) {
                super.onSuccess(bean);
                options1Items = bean;
                OptionPickerUtils optionPickerUtils = new OptionPickerUtils();
                // Only the first picker column is read: its index selects the tag whose name fills
                // the tag view and whose id is kept for upload.
                pvOptions = optionPickerUtils.OptionPicker(ContentPublishActivity.this, options1Items, (options1, options2, options3, v) -> {
                    DynamicTagsBean tagsBean = options1Items.get(options1);
                    tag_name.setText(tagsBean.getTag_name());
                    tag_id = tagsBean.getId();
                });
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                Tos.showShortToastSafe(s);
            }
        });
    }

    /**
     * This stays null until the first successful fetch, and that null check in delayOnclick
     * decides between fetching and showing the picker.
     */
    List<DynamicTagsBean> options1Items;
    OptionsPickerView pvOptions;
    int tag_id;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 returns a trimmed video's path under "url", which is compressed into
            // localMedia by the VideoUtils made on the previous picker result; without that
            // instance the result is ignored.
            case 1:
                // 视频裁剪结果
                if (data == null || videoUtils == null) return;
                String path = data.getStringExtra("url");
                videoUtils.compressVideo(path, localMedia);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (data == null) return;
                // The selector's result replaces the media list reference, so the publish checks
                // and the upload see the new selection.
                localMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (isVideo) {
                    // A new VideoUtils is created on each video pick. Its callbacks decide whether
                    // to open the trimmer, show its dialog, or put the video straight into the
                    // grid.
                    videoUtils = new VideoUtils();
                    videoUtils.setVideoLocalMedia(localMedia, new VideoUtils.VideoListener() {
                        @Override
                        public void startVideoTrimmerActivity(List<LocalMedia> localMedia) {
                            videoUtils.startVideoTrimmerActivity(ContentPublishActivity.this, localMedia);
                        }

                        @Override
                        public void startContentPublishActivity(List<LocalMedia> localMedia) {
                            adapter.setNewData(localMedia);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void initVideoDialog() {
                            videoUtils.initVideoDialog(ContentPublishActivity.this);
                        }


                    });

                } else {
                    //过滤掉移除的图片key，将选中的图片加入到map中
                    HashMap<String, List<TagGroupModel>> map = new HashMap<>();
                    // For example, models {a:[t1], b:[t2]} with a new selection [a, c] becomes
                    // {a:[t1], c:[]}. Tags of deselected images are dropped, and new images start
                    // with an empty list. Clearing and refilling keeps the same map object.
                    for (int j = 0; j < localMedia.size(); j++) {
                        LocalMedia tmpM = localMedia.get(j);
                        String p = tmpM.getPath();
                        List<TagGroupModel> list = models.get(p);
                        if (list == null) {
                            map.put(p, new ArrayList<>());
                        } else {
                            map.put(p, list);
                        }
                    }
                    models.clear();
                    models.putAll(map);

                    adapter.setNewData(localMedia);
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    private VideoUtils videoUtils;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently created VideoUtils is released here.
        if (videoUtils != null) {
            videoUtils.onDestroy();
        }
    }

    @BindView(R.id.content_title)
    EditText title;
    @BindView(R.id.content_content)
    EditText content;
    @BindView(R.id.content_rv)
    RecyclerView rv;

    /**
     * This shows the picked tag's name and also acts as the button that opens the tag picker.
     */
    @BindView(R.id.select_tag)
    TextView tag_name;
}
