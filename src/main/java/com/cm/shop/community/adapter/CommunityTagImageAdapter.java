/*
 * Shows images with tag markers and maps each tag from a position on the source image to a
 * position on a screen-sized view. The constructor records the screen size and its width-to-height
 * ratio. convert loads the bitmap through Glide. When the first resource arrives it rescales the
 * tag coordinates in place, marks the item as converted and hands the tags to TagImageView.
 * Tapping a tag of type 1 or 2 opens ClassfySortActivity with the tag's title and id.
 */
package com.cm.shop.community.adapter;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.community.bean.CommunityTagImageBean;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.cm.shop.widget.tagImage.TagImageView;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;

import java.util.List;

public class CommunityTagImageAdapter extends BaseQuickAdapter<CommunityTagImageBean, BaseViewHolder> {

    private final double mHeight;
    private final double mWidth;
    private final float mScale;
    private final RequestOptions requestOptions;

    public CommunityTagImageAdapter(@Nullable List<CommunityTagImageBean> data, double screenWidth, double screenHeight) {
        super(R.layout.item_tag_image, data);
        this.mHeight = screenHeight;
        this.mWidth = screenWidth;
        // mScale is the screen's width over height, e.g. 1080 by 1920 gives 0.5625; below it
        // decides whether an image gets bars at the sides or at top and bottom.
        mScale = (float) (mWidth / mHeight);
        // fitCenter fits the whole image inside the view and centres it, the same placement the
        // tag mapping below computes.
        requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.ic_placeholder)
                .placeholder(R.mipmap.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CommunityTagImageBean item) {
        final TagImageView tagImageView = helper.getView(R.id.tagImageView);
        Glide.with(mContext).asBitmap()
                .load(item.getImage())
                .thumbnail(0.1f)
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable set in
                        // requestOptions.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // Tags are mapped only once per item: setLoad(true) below blocks a second
                        // pass, because the coordinates are rewritten in place and a rebind would
                        // otherwise shift them again.
                        if (isFirstResource) {
                            if (!item.isLoad() && ObjectUtils.isNotEmpty(item.getTag())) {

                                float drawableWidth;
                                float drawableHeight;
                                int height = resource.getHeight();
                                int widthS = resource.getWidth();
                                // ratio scales the bitmap to the screen width, so drawableWidth
                                // always equals mWidth and drawableHeight is the height at that
                                // width; e.g. a 600 by 1600 bitmap on a 1080 wide screen gives
                                // 1080 by 2880, URLScale 0.375.
                                float ratio = widthS / (float) mWidth;
                                drawableWidth = widthS / ratio;
                                drawableHeight = height / ratio;
                                final float URLScale = drawableWidth / drawableHeight;

                                // An image narrower than the screen ratio is then shrunk to fit
                                // the height: continuing the example, 1080 times 1920 over 2880
                                // gives a width of 720.
                                if (URLScale < mScale && drawableHeight > mHeight) {
                                    drawableWidth *= (mHeight / drawableHeight);
                                }
                                if (URLScale < mScale) {
                                    // Side bars: margin is (1080 - 720) / 2 = 180, so a tag at x
                                    // 0.5 stays at 540 / 1080 = 0.5, while a tag at x 0 moves to
                                    // 180 / 1080, about 0.167.
                                    double margin = Math.abs((mWidth - drawableWidth)) / 2d;
                                    List<TagGroupModel> tag = item.getTag();
                                    for (int i = 0; i < tag.size(); i++) {
                                        float x = (float) (tag.get(i).getX() * drawableWidth + margin);
                                        tag.get(i).setX((float) (x / mWidth));
                                    }
                                } else if (URLScale > mScale) {
                                    // Top and bottom bars: a 1080 by 810 image on a 1080 by 1920
                                    // screen gets margin 555, so y 0 becomes 555 / 1920, about
                                    // 0.289. Images with exactly the screen ratio keep their tags
                                    // unchanged.
                                    double margin = Math.abs((mHeight - drawableHeight)) / 2d;
                                    List<TagGroupModel> tag = item.getTag();
                                    for (int i = 0; i < tag.size(); i++) {
                                        float y = (float) (tag.get(i).getY() * drawableHeight + margin);
                                        tag.get(i).setY((float) (y / mHeight));
                                    }
                                }
                                item.setLoad(true);
                            }
                            tagImageView.setEditMode(false);
                            tagImageView.setTagGroupClickListener(new TagViewGroup.OnTagGroupClickListener() {
                                @Override
                                public void onTagClick(TagViewGroup tagViewGroup, ITagView tagView, int position) {

                                    // The tapped group is matched to its model by its index in the
                                    // view list, so models and group views must stay in the same
                                    // order.
                                    TagGroupModel tagGroupModel = tagImageView.getTagGroupModels().get(tagImageView.getmTagGroupViewList().indexOf(tagViewGroup));
                                    // Type 1 opens the sort screen with type 2, and type 2 opens
                                    // it with type 1; any other type does nothing.
                                    switch (tagGroupModel.getType()) {
                                        case "1":
                                            startClassfyActivity(tagGroupModel, 2);
                                            break;
                                        case "2":
                                            startClassfyActivity(tagGroupModel, 1);
                                            break;
                                    }
                                }

                                @Override
                                public void onCircleClick(TagViewGroup tagViewGroup) {

                                }

                                private void startClassfyActivity(TagGroupModel tagGroupModel, int type) {
                                    String title = tagGroupModel.getTitle();
                                    int id = tagGroupModel.getId();
                                    Intent intent = new Intent(mContext, ClassfySortActivity.class);
                                    intent.putExtra("title", title);
                                    intent.putExtra("type", type);
                                    intent.putExtra("id", id);
                                    mContext.startActivity(intent);

                                }

                                @Override
                                public void onLongPress(TagViewGroup tagViewGroup) {

                                }
                            });

                            tagImageView.setTagList(item.getTag());
                        }
                        // Returning false lets Glide place the bitmap into the image view itself.
                        return false;
                    }
                })
                .into(tagImageView.getmImageView());
    }
}
