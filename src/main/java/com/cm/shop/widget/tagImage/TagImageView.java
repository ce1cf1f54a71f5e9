/*
 * Puts a tag overlay on top of an image and pairs each tag group with a TagGroupModel purely by
 * position: the n-th entry of mTagGroupViewList belongs to the n-th model of the list given to
 * setTagList. Measurement sizes the tag layer to exactly the image's box, so fractional positions
 * line up with the picture. Edits come back through onTagClicked and onDrag, which the host must
 * call from its listeners. Those edits are written into the models found through that index
 * pairing.
 */
package com.cm.shop.widget.tagImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.licrafter.tagview.DIRECTION;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标签的图片：下层是等比显示的图片（mImageView），上层是铺满的一层标签组（TagViewGroup）。
 * 每个 TagGroupModel 对应一个标签组，位置是占控件宽高的比例。
 * <p>
 * 每个标签组有两个标签：下标 0 是不显示的占位标签，只记录朝向；下标 1 是显示标题的 TextTagView
 * （TagImageAdapter 删除标签时从下标 1 读标题）。
 * <p>
 * setTagList 保存传入的列表本身（不复制），标签组和列表按顺序一一对应；addTagGroup、removeTagGroup、
 * clearTags 只改标签组，列表由调用方维护。编辑模式下标签组可拖动（需 setTagGroupScrollListener），
 * 点击标签（onTagClicked）左右翻转朝向；拖动（onDrag）和翻转都会写回对应的 TagGroupModel。
 */
public class TagImageView extends FrameLayout {

    private ImageView mImageView;
    private TagFrameLayout mTagLayout;
    /**
     * Same order as mTagGroupModels. getModel turns a group into a model by its index here, so any
     * insert or removal must be mirrored in the model list at the same index.
     */
    private final List<TagViewGroup> mTagGroupViewList = new ArrayList<>();
    private List<TagGroupModel> mTagGroupModels = new ArrayList<>();
    private boolean mIsEditMode;
    private TagViewGroup.OnTagGroupClickListener mClickListener;
    private TagViewGroup.OnTagGroupDragListener mDragListener;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The image is added first and the tag layer second, so the FrameLayout draws the tags above
     * the picture.
     */
    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setAdjustViewBounds(true);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTagLayout = new TagFrameLayout(context);
        addView(mTagLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 大小由图片决定，标签层再按图片的大小铺满（标签组本身会占满给它的空间）。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // The image is measured first with the parent's specs, and its size plus padding, clamped
        // by resolveSize, becomes this view's size; for example, an image measured at 600x400
        // under an AT_MOST 1080 width spec gives a view 600 wide.
        measureChild(mImageView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mImageView.getMeasuredWidth() + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(mImageView.getMeasuredHeight() + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Both children are then re-measured EXACTLY at the content box, so the tag layer covers
        // the same area as the image; Math.max keeps the size at 0 when padding exceeds the
        // resolved size.
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY);
        mImageView.measure(childWidth, childHeight);
        mTagLayout.measure(childWidth, childHeight);
    }

    public ImageView getmImageView() {
        return mImageView;
    }

    /**
     * 加载图片（网络地址或本地路径），等比完整显示。
     */
    public void setImageUrl(String url) {
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions().fitCenter())
                .into(mImageView);
    }

    /**
     * 编辑模式：标签组可拖动，拖动时父控件不拦截触摸。
     */
    public void setEditMode(boolean isEdit) {
        mIsEditMode = isEdit;
        mTagLayout.setEditMode(isEdit);
        // Groups that already exist get the drag listener attached or detached here; groups added
        // later read mIsEditMode and mDragListener in addTagGroup.
        for (TagViewGroup group : mTagGroupViewList) {
            group.setOnTagGroupDragListener(isEdit ? mDragListener : null);
        }
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setTagGroupClickListener(TagViewGroup.OnTagGroupClickListener listener) {
        mClickListener = listener;
        for (TagViewGroup group : mTagGroupViewList) {
            group.setOnTagGroupClickListener(listener);
        }
    }

    /**
     * 拖动监听，只在编辑模式下生效。
     */
    public void setTagGroupScrollListener(TagViewGroup.OnTagGroupDragListener listener) {
        mDragListener = listener;
        for (TagViewGroup group : mTagGroupViewList) {
            group.setOnTagGroupDragListener(mIsEditMode ? listener : null);
        }
    }

    /**
     * 按列表重建全部标签组。保存的是列表本身，之后对列表的增删由调用方负责和标签组保持一致。
     */
    public void setTagList(List<TagGroupModel> tagGroupModels) {
        clearTags();
        // A null list becomes a fresh empty list owned by this view, so later lookups never hit
        // null.
        mTagGroupModels = tagGroupModels == null ? new ArrayList<TagGroupModel>() : tagGroupModels;
        for (TagGroupModel model : mTagGroupModels) {
            addTagGroup(model);
        }
    }

    /**
     * 为一个 TagGroupModel 加一个标签组（不改动模型列表）。
     */
    public TagViewGroup addTagGroup(TagGroupModel model) {
        DIRECTION direction = DirectionUtils.getDirection(model.getDirection());
        TagViewGroup group = new TagViewGroup(getContext());
        TextTagView anchor = new TextTagView(getContext());
        anchor.setDirection(direction);
        anchor.setVisibility(View.GONE);
        TextTagView title = new TextTagView(getContext());
        title.setDirection(direction);
        title.setText(model.getTitle());
        title.setType(model.getType() == null ? "" : model.getType());
        // Order is required: the hidden anchor must sit at index 0 because onTagClicked reads the
        // current direction from there, and the title sits at index 1.
        group.addTag(anchor);
        group.addTag(title);
        group.setPercent(model.getX(), model.getY());
        group.setOnTagGroupClickListener(mClickListener);
        group.setOnTagGroupDragListener(mIsEditMode ? mDragListener : null);
        mTagLayout.addView(group, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Appending here, while the caller appends the model to its list, keeps the index pairing;
        // a group added without a model makes getModel return null for it.
        mTagGroupViewList.add(group);
        return group;
    }

    /**
     * 移除一个标签组（不改动模型列表）。
     */
    public void removeTagGroup(TagViewGroup group) {
        // An unknown group returns false and leaves the layout untouched. The caller must also
        // remove the model at the same index, or every later group maps to the wrong model.
        if (mTagGroupViewList.remove(group)) {
            mTagLayout.removeView(group);
        }
    }

    /**
     * 移除全部标签组，模型列表保持不变。
     */
    public void clearTags() {
        mTagLayout.removeAllViews();
        mTagGroupViewList.clear();
    }

    /**
     * 编辑模式下点击标签：整个标签组左右翻转朝向，并写回对应模型的 direction。
     */
    public void onTagClicked(TagViewGroup group, ITagView tagView, int position) {
        if (!mIsEditMode || group == null) {
            return;
        }
        List<ITagView> tags = group.getTagList();
        if (tags.isEmpty()) {
            return;
        }
        // The new direction is derived once from the anchor at index 0 and applied to every tag,
        // so both tags always end up facing the same way.
        DIRECTION mirrored = DirectionUtils.mirror(tags.get(0).getDirection());
        TagGroupModel model = getModel(group);
        for (ITagView tag : tags) {
            tag.setDirection(mirrored);
            // Only the visible title gets its type re-applied after the direction change. The GONE
            // anchor is skipped, and a missing model or type gives an empty type.
            if (tag instanceof TextTagView && ((View) tag).getVisibility() != View.GONE) {
                String type = model == null || model.getType() == null ? "" : model.getType();
                ((TextTagView) tag).setType(type);
            }
        }
        if (model != null) {
            model.setDirection(DirectionUtils.getValue(mirrored));
        }
        // requestLayout lets the group lay out its tags again for the new direction, and
        // invalidate redraws it.
        group.requestLayout();
        group.invalidate();
    }

    /**
     * 拖动标签组后把新位置写回对应模型。
     */
    public void onDrag(TagViewGroup group, float percentX, float percentY) {
        // A group with no paired model is ignored, and no position is stored.
        TagGroupModel model = getModel(group);
        if (model != null) {
            model.setX(percentX);
            model.setY(percentY);
        }
    }

    private TagGroupModel getModel(TagViewGroup group) {
        int index = mTagGroupViewList.indexOf(group);
        // Returns null when the group is unknown or when there are more groups than models.
        if (index < 0 || index >= mTagGroupModels.size()) {
            return null;
        }
        return mTagGroupModels.get(index);
    }

    public List<TagGroupModel> getTagGroupModels() {
        return mTagGroupModels;
    }

    public List<TagViewGroup> getmTagGroupViewList() {
        return mTagGroupViewList;
    }
}
