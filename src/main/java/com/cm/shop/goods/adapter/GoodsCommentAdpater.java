/*
 * Shows product reviews as a multi-type list. Every row gets the reviewer's avatar, name, date and
 * text. Row type 1 adds nothing else, type 2 shows one or two fixed-size images, and type 3 puts
 * the images in a three-column grid through GoodsCommentImageAdapter. Tapping any image opens a
 * preview over all of the review's images, starting at the tapped one; getImageInfoList builds
 * that list fresh on each tap.
 */
package com.cm.shop.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.goods.bean.GoodsCommentImageBean;
import com.cm.shop.utils.ImagePreviewUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Row types come from the item's own item type. Each value must be 1, 2 or 3 to match a layout
 * registered in the constructor.
 */
public class GoodsCommentAdpater extends BaseMultiItemQuickAdapter<GoodsCommentImageBean.CommentListBean, BaseViewHolder> {
    private final int width;

    public GoodsCommentAdpater(List<GoodsCommentImageBean.CommentListBean> list) {
        super(list);
        addItemType(1, R.layout.include_item_goods_comment_head);
        addItemType(2, R.layout.item_goods_comment_2);
        addItemType(3, R.layout.item_goods_comment_3);
        // Side length of a two-up review image: screen width minus a scaled 75-unit margin,
        // halved. For example, a 1080 px screen with proportion 1.0 gives (1080 - 75) / 2 = 502
        // px. The cast truncates the scaled margin before the subtraction.
        width = (ScreenUtils.getScreenWidth() - (int) (75 * ProportionUtils.getWidthProportion())) / 2;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentImageBean.CommentListBean item) {
        // The header fields are set for every type before the switch, so the type-specific code
        // only adds images.
        GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), ((ImageView) helper.getView(R.id.user_icon)));
        // VIP reviewers get a separate name view. Each branch hides the other view so that a
        // recycled row never shows both.
        if (item.getIs_vip() == 1) {
            helper.setVisible(R.id.user_name, false).setVisible(R.id.user_name_vip, true)
                    .setText(R.id.user_name_vip, item.getUsername());
        } else {
            helper.setVisible(R.id.user_name, true).setVisible(R.id.user_name_vip, false)
                    .setText(R.id.user_name, item.getUsername());
        }
        helper.setText(R.id.user_date, item.getAdd_time())  //买家
                .setText(R.id.user_comment, item.getContent());//买家

        // Every click handler casts mContext to BaseActivity, so the list must be hosted by one
        // for previews to open.
        switch (helper.getItemViewType()) {
            case 1:
                break;
            case 2:
                //2张图片处理
                if (item.getDynamic_img().size() == 2) {
                    ImageView user_comment_iv1_v2 = helper.getView(R.id.user_comment_iv1);
                    user_comment_iv1_v2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) user_comment_iv1_v2.getLayoutParams();
                    // Both slots are forced square at the precomputed width, and the parent must
                    // be a LinearLayout for this cast to succeed.
                    params.height = width;
                    params.width = width;
                    user_comment_iv1_v2.setLayoutParams(params);
                    GlideUtils.DisPlayImage(mContext, item.getDynamic_img().get(0), user_comment_iv1_v2);
                    user_comment_iv1_v2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The start index 0 or 1 matches the slot tapped, and the preview
                            // shows the review's whole image list.
                            ImagePreviewUtils.startPreview(((BaseActivity) mContext),
                                    0, getImageInfoList(item));
                        }
                    });
                    ImageView user_comment_iv2_v2 = helper.getView(R.id.user_comment_iv2);
                    user_comment_iv2_v2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) user_comment_iv2_v2.getLayoutParams();
                    params2.height = width;
                    params2.width = width;
                    user_comment_iv2_v2.setLayoutParams(params2);
                    GlideUtils.DisPlayImage(mContext, item.getDynamic_img().get(1), user_comment_iv2_v2);
                    user_comment_iv2_v2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreviewUtils.startPreview(((BaseActivity) mContext),
                                    1, getImageInfoList(item));
                        }
                    });
                } else {
                    //1张图片
                    ImageView user_comment_iv1_v2 = helper.getView(R.id.user_comment_iv1);
                    user_comment_iv1_v2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) user_comment_iv1_v2.getLayoutParams();
                    params.height = width;
                    params.width = width;
                    user_comment_iv1_v2.setLayoutParams(params);
                    GlideUtils.DisPlayImage(mContext, item.getDynamic_img().get(0), user_comment_iv1_v2);
                    helper.setVisible(R.id.user_comment_iv2, false);
                    user_comment_iv1_v2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreviewUtils.startPreview(((BaseActivity) mContext),
                                    0, getImageInfoList(item));
                        }
                    });
                }
                break;
            case 3:
                // Each bind makes a new image adapter and grid manager for the nested list. The
                // grid's click position is passed on directly as the preview start index.
                RecyclerView recyclerViews = helper.getView(R.id.user_comment_rv);
                GoodsCommentImageAdapter goodsCommentImageAdapters = new GoodsCommentImageAdapter(item.getDynamic_img());
                recyclerViews.setLayoutManager(new GridNoBugLayoutManager(mContext, 3));
                goodsCommentImageAdapters.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ImagePreviewUtils.startPreview(((BaseActivity) mContext),
                                position, getImageInfoList(item));
                    }
                });
                recyclerViews.setAdapter(goodsCommentImageAdapters);
                break;
        }
    }

    /**
     * Keeps the order of the review's image URLs. Each original URL is kept, and the thumbnail URL
     * is the same address with a fixed image-processing query string appended. An empty image list
     * gives an empty preview list.
     */
    private List<ImageInfo> getImageInfoList(GoodsCommentImageBean.CommentListBean item) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < item.getDynamic_img().size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(item.getDynamic_img().get(i));
            imageInfo.setThumbnailUrl(item.getDynamic_img().get(i) + "?imageView2/0/format/jpg/q/24/imageslim");
            imageInfoList.add(imageInfo);
        }
        return imageInfoList;
    }
}
