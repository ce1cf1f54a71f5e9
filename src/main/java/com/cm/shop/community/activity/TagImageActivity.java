/*
 * Shows the images picked for a post as a horizontal pager that moves one page at a time, and lets
 * the user attach tag groups to the page in view before passing the images and their tags on to
 * the publish screen. Input comes either as a "bundle" extra, which carries the images, a tag map
 * keyed by image path, a start position, a title and content, or as a bare "dynamic_img" extra.
 * The pager is built inside a post to the RecyclerView, so the banner's measured height is
 * available. A scroll listener keeps currentIndex on the page in view, and onActivityResult adds
 * the picked tag group to that page. The title bar's right text packs everything up and closes
 * this screen.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cm.shop.R;
import com.cm.shop.community.adapter.TagImageAdapter;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.cm.shop.widget.tagImage.TagImageBean;
import com.cm.shop.widget.tagImage.TagImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标签帖
 */
public class TagImageActivity extends BaseActivity {

    /**
     * Both views are assigned by TagImageActivity_ViewBinding.
     */
    @BindView(R.id.tag_image_banner)
    RecyclerView tagImageBanner;
    @BindView(R.id.add_tag)
    TextView addTag;
    /**
     * Adapter index of the page currently snapped into view. The scroll listener writes it, and
     * onActivityResult reads it to decide which image gets a new tag group.
     */
    private int currentIndex = 0;
    private TagImageAdapter tagImageAdapter;
    private PagerSnapHelper pagerSnapHelper;
    private LinearNoBugLayoutManager linearLayoutManager;
    /**
     * Title and content come from the incoming bundle and are handed on to the publish screen
     * unchanged; they stay null when the bare-extra form is used.
     */
    private String title;
    private String content;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_tag_image;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // The right text acts as the continue button. Its clicks reach delayOnclick through this
        // activity's listener and are handled there by the right_text case.
        getmTitleBar().setRightText("下一步");
        getmTitleBar().setRightTextColor(Color.WHITE);
        getmTitleBar().setRightTextBackgroundResource(R.drawable.shape_solid_red_corners_12_padding_5);
        getmTitleBar().setRightTextOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Posted so that it runs after the banner has been laid out; otherwise getHeight below
        // could still be 0 when the adapter is given the page size.
        tagImageBanner.post(new Runnable() {
            @Override
            public void run() {
                List<LocalMedia> selectList = null;
                HashMap<String, List> models = null;
                int position = 0;

                // A bundle means the screen was reopened with earlier state. Without one, only the
                // image list is read, and position stays 0.
                Bundle bundle = getIntent().getBundleExtra("bundle");
                if (bundle != null) {
                    selectList = bundle.getParcelableArrayList("dynamic_img");
                    models = (HashMap<String, List>) bundle.getSerializable("models");
                    position = bundle.getInt("position");
                    title = bundle.getString("title");
                    content = bundle.getString("content");

                } else {
                    selectList = getIntent().getParcelableArrayListExtra("dynamic_img");
                }

                // Both branches yield "page/total". For example, position 2 with 5 images gives
                // "3/5". selectList has to be non-null here.
                if (position != 0) {
                    getmTitleBar().setTitleText((position + 1) + "/" + selectList.size());
                } else {
                    getmTitleBar().setTitleText(1 + "/" + selectList.size());
                }
                List<TagImageBean> data = new ArrayList<>();
                // Builds one bean per image, in the same order as the images. Tags are looked up
                // by the image path, the same key delayOnclick uses when it saves them. An image
                // with no saved tags gets its own empty list, so tags can be added to it later.
                for (int i = 0; i < selectList.size(); i++) {
                    if (ObjectUtils.isNotEmpty(models)) {
                        List tagGroupModels = models.get(selectList.get(i).getPath());
                        if (ObjectUtils.isNotEmpty(tagGroupModels)) {
                            data.add(new TagImageBean(selectList.get(i), tagGroupModels));
                        } else {
                            data.add(new TagImageBean(selectList.get(i), new ArrayList<>()));
                        }
                    } else {
                        data.add(new TagImageBean(selectList.get(i), new ArrayList<>()));
                    }
                }

                // The adapter receives the screen width and the measured banner height, so each
                // page fills the banner.
                int screenWidth = ScreenUtils.getScreenWidth();
                int bannerHeight = tagImageBanner.getHeight();
                linearLayoutManager = new LinearNoBugLayoutManager(TagImageActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                tagImageBanner.setLayoutManager(linearLayoutManager);
                tagImageAdapter = new TagImageAdapter(data, screenWidth, bannerHeight);
                // The snap helper makes a fling settle on exactly one page. Its findSnapView is
                // also what the scroll listener uses to tell which page is showing.
                pagerSnapHelper = new PagerSnapHelper();
                pagerSnapHelper.attachToRecyclerView(tagImageBanner);
                tagImageBanner.setAdapter(tagImageAdapter);
                // Effectively-final copy so the anonymous listener can read the list for the total
                // count.
                List<LocalMedia> finalSelectList = selectList;
                tagImageBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The snap view is the page nearest the centre. For example, once the
                        // second of 4 pages settles, currentIndex becomes 1 and the title reads
                        // "2/4".
                        View snapView = pagerSnapHelper.findSnapView(linearLayoutManager);
                        if (snapView != null) {
                            currentIndex = linearLayoutManager.getPosition(snapView);
                            getmTitleBar().setTitleText((currentIndex + 1) + "/" + finalSelectList.size());
                        }
                    }
                });
                // Opens on the page the caller asked for. The title was already set for that page
                // above.
                tagImageBanner.scrollToPosition(position);
            }
        });

    }

    @Override
    protected void initViewAndListener() {
        addTag.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.add_tag:
                // Opens the tag picker. Its result comes back to onActivityResult, which adds the
                // tag to the current page.
                startActivityForResult(new Intent(TagImageActivity.this, SelectTagsActivity.class), SelectTagsActivity.REQUEST_CODE, "1");
                break;
            case R.id.right_text:
                // Rebuilds the same keys that initData reads ("dynamic_img" and a path-to-tags
                // "models" map), so the publish screen can send them back and restore the tags.
                Intent intent = new Intent(TagImageActivity.this, ContentPublishActivity.class);
                Bundle bundle = new Bundle();
                List<TagImageBean> data = tagImageAdapter.getData();
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                HashMap<String, List> models = new HashMap<>();
                for (int i = 0; i < data.size(); i++) {
                    localMedias.add(data.get(i).getLocalMedia());
                    models.put(data.get(i).getLocalMedia().getPath(), data.get(i).getTagGroupModels());
                    // The tags are cleared from each on-screen tag view, and the view is detached
                    // from its bean before this screen goes away.
                    TagImageView tagImageView = data.get(i).getTagImageView();
                    if (tagImageView != null) {
                        tagImageView.clearTags();
                        data.get(i).setTagImageView(null);
                    }
                }

                bundle.putParcelableArrayList("dynamic_img", localMedias);
                bundle.putSerializable("models", models);
                intent.putExtra("bundle", bundle);
                bundle.putString("title", title);
                bundle.putString("content", content);
                startActivity(intent);
                finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if the posted setup in initData never ran. Tag views may already
        // have been detached by the continue action; the per-item null check covers that.
        if (tagImageAdapter != null && ObjectUtils.isNotEmpty(tagImageAdapter.getData())) {
            List<TagImageBean> data = tagImageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                TagImageView tagImageView = data.get(i).getTagImageView();
                if (tagImageView != null) {
                    tagImageView.clearTags();
                    data.get(i).setTagImageView(null);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled, so a cancelled picker adds nothing. The
        // tag's name, type and id (0 if missing) go to the page at currentIndex.
        if (resultCode == SelectTagsActivity.RESULT_CODE) {
            String name = data.getStringExtra("name");
            String type = data.getStringExtra("type");
            int id = data.getIntExtra("id", 0);
            tagImageAdapter.addTagGroup(currentIndex, name, type, id);
        }

    }
}
