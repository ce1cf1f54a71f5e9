/*
 * Shows each picked image in a TagImageView scaled to fit the width and height box given at
 * construction, with tag groups editable. Each item keeps its view and a list of TagGroupModel,
 * and the code keeps the two in step. addTagGroup adds to both, a confirmed long press removes
 * from both, and every bind redraws the tags from the list. addTagGroup uses the view stored
 * during convert, so the row at pos must already have been bound.
 */
package com.cm.shop.community.adapter;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.widget.tagImage.DirectionUtils;
import com.cm.shop.widget.tagImage.PictureInfoUtils;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.cm.shop.widget.tagImage.TagImageBean;
import com.cm.shop.widget.tagImage.TagImageView;
import com.cm.shop.widget.tagImage.TextTagView;
import com.licrafter.tagview.DIRECTION;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Iterator;
import java.util.List;

public class TagImageAdapter extends BaseQuickAdapter<TagImageBean, BaseViewHolder> {

    private final int mWidth;
    private final int mHeight;

    public TagImageAdapter(@Nullable List<TagImageBean> data, int width, int height) {
        super(R.layout.item_tag_image, data);
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TagImageBean item) {

        TagImageView tagImageView = (TagImageView) helper.getView(R.id.tagImageView);

        LocalMedia media = item.getLocalMedia();

        float picWidth;
        float picHeight;

        // The result is read as width at index 0, height at index 1 and rotation in degrees at
        // index 2.
        int[] pictureInfo = PictureInfoUtils.readPictureInfo(media.getPath());
        int degree = pictureInfo[2];

        // A 90 or 270 degree rotation swaps the sides, so a 4000x3000 file turned 90 degrees is
        // sized as 3000 wide by 4000 high.
        if (degree == 90 || degree == 270) {
            picWidth = pictureInfo[1];
            picHeight = pictureInfo[0];
        } else {
            picWidth = pictureInfo[0];
            picHeight = pictureInfo[1];
        }

        // Fall back to the media's own size when the file gives none
        if (picWidth == 0 || picHeight == 0) {
            // This also keeps a zero width out of the scale divisions below.
            picWidth = media.getWidth();
            picHeight = media.getHeight();
        }

        float tagWidth;
        float tagHeight;

        // An image taller than the box is first fit to the box height, then shrunk again if it is
        // still too wide. For a 1080x1440 box and a 3000x2000 picture, the width becomes
        // 1440/2000*3000 = 2160. That exceeds 1080, so the height becomes 1440*1080/2160 = 720 and
        // the width 1080.
        if (picHeight > mHeight) {

            tagHeight = mHeight;
            tagWidth = tagHeight / picHeight * picWidth;

            if (tagWidth > mWidth) {

                tagHeight *= mWidth / tagWidth;
                tagWidth = mWidth;
            }
        } else {
            // An image no taller than the box fills the box width and keeps its aspect ratio, so
            // 800x600 in a 1080-wide box becomes 1080x810.
            tagWidth = mWidth;

            tagHeight = picHeight * (tagWidth / picWidth);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagImageView.getLayoutParams();

        layoutParams.height = (int) tagHeight;
        layoutParams.width = (int) tagWidth;


        tagImageView.setLayoutParams(layoutParams);
        // The view is stored on the item so that addTagGroup can reach it by position.
        item.setTagImageView(tagImageView);
        if (mContext != null) {
            tagImageView.setImageUrl(media.getPath());
        }

        tagImageView.setEditMode(true);

        tagImageView.setTagGroupClickListener(new TagViewGroup.OnTagGroupClickListener() {
            @Override
            public void onTagClick(TagViewGroup tagViewGroup, ITagView tagView, int pos) {
                tagImageView.onTagClicked(tagViewGroup, tagView, pos);
            }

            @Override
            public void onCircleClick(TagViewGroup tagViewGroup) {

            }

            @Override
            public void onLongPress(TagViewGroup tagViewGroup) {
                new AlertDialog.Builder(mContext)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tagImageView.removeTagGroup(tagViewGroup);
                                // The title is read from the group's second tag, which must be a
                                // TextTagView.
                                String title = ((TextTagView) tagViewGroup.getTagList().get(1)).getText();

                                // Removes each model whose title matches and whose x and y exactly
                                // equal the group's mPercentX and mPercentY, which are read by
                                // reflection. The iterator's remove allows deleting while walking
                                // the list. Without this step, the deleted group would come back
                                // on the next bind.
                                Iterator<TagGroupModel> tagGroupModelListIterator = item.getTagGroupModels().iterator();
                                while (tagGroupModelListIterator.hasNext()) {
                                    TagGroupModel model = tagGroupModelListIterator.next();
                                    if (ObjectUtils.equals(title, model.getTitle())
                                            && model.getX() == Float.parseFloat(ReflectUtils.reflect(tagViewGroup).field("mPercentX").get().toString())
                                            && model.getY() == Float.parseFloat(ReflectUtils.reflect(tagViewGroup).field("mPercentY").get().toString())
                                    ) {
                                        tagGroupModelListIterator.remove();
                                    }
                                }

                                dialog.dismiss();
                            }
                        })
                        .setTitle("删除标签")
                        .setMessage("你确定要删除该标签组吗？")
                        .create()
                        .show();
            }
        });

        tagImageView.setTagGroupScrollListener(new TagViewGroup.OnTagGroupDragListener() {
            @Override
            public void onDrag(TagViewGroup tagViewGroup, float percentX, float percentY) {
                tagImageView.onDrag(tagViewGroup, percentX, percentY);
            }
        });

        tagImageView.setTagList(item.getTagGroupModels());


    }


    /**
     * Places the new group at the image centre (0.5, 0.5) facing right-centre. It adds the group
     * to both the view and the model list, and pos must index getData().
     */
    public void addTagGroup(int pos, String title, String type, int id) {

        TagGroupModel tagGroupModel = new TagGroupModel();
        tagGroupModel.setTitle(title);
        tagGroupModel.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
        tagGroupModel.setX(0.5f);
        tagGroupModel.setY(0.5f);
        tagGroupModel.setType(type);
        tagGroupModel.setId(id);

        getData().get(pos).getTagImageView().addTagGroup(tagGroupModel);
        getData().get(pos).getTagGroupModels().add(tagGroupModel);
    }
}
