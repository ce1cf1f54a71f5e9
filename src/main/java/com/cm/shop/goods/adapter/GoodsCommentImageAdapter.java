/*
 * Shows one review's image URLs as square cells in a three-column grid, with each cell sized from
 * the screen width so three fit across.
 */
package com.cm.shop.goods.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;

import java.util.List;

public class GoodsCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int width;

    public GoodsCommentImageAdapter(List<String> data) {
        super(R.layout.item_goods_comment_image, data);
        // For example, a 1080 px screen with proportion 1.0 gives (1080 - 76) / 3 = 334 px, since
        // integer division drops the remainder. The size is computed once per adapter and applied
        // to every cell.
        width = (ScreenUtils.getScreenWidth() - (int) (76 * ProportionUtils.getWidthProportion())) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_goods_comment_iv);
        // The cast requires the cell's image to sit inside a LinearLayout. Setting the params
        // again makes the square size take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = width;
        params.width = width;
        imageView.setLayoutParams(params);
        GlideUtils.DisPlayImage(mContext, item, imageView);
    }

}
