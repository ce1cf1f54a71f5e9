/*
 * Shows points-exchange goods as a row of tiles: each tile gets a fixed square image area, the
 * goods image, name and points price, plus spacer views that add padding only at the two ends of
 * the list.
 */
package com.cm.shop.mine.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.mine.bean.RecGoodsListBean;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class MemberIntegralExchangeAdapter extends BaseQuickAdapter<RecGoodsListBean.GoodsListBean, BaseViewHolder> {
    public MemberIntegralExchangeAdapter(List<RecGoodsListBean.GoodsListBean> data) {
        super(R.layout.item_member_integral_exchange, data);
    }
    //获取图片边长(圆角矩形)
    private  final int width=(int)(ProportionUtils.getWidthProportion()*165);
    @Override
    protected void convert(BaseViewHolder helper, RecGoodsListBean.GoodsListBean item) {
        //处理左右边距问题
        if (helper.getAdapterPosition()==0){
            // The first row shows only the left spacer; it is checked before the last-row branch,
            // so a one-item list gets the left spacer but no right one.
            helper.setGone(R.id.margin_left,true).setGone(R.id.margin_right,false);
        }else if (helper.getAdapterPosition()==(getData().size()-1)){
            // The last row shows only the right spacer, and middle rows hide both, which resets
            // recycled tiles.
            helper.setGone(R.id.margin_left,false).setGone(R.id.margin_right,true);
        }else {
            helper.setGone(R.id.margin_left,false).setGone(R.id.margin_right,false);
        }
         // The points price gets the 积分 suffix, so 200 gives 200积分.
         helper.setText(R.id.item_price,item.getExchange_integral()+"积分")
                 .setText(R.id.item_name,item.getGoods_name());
        RelativeLayout relativeLayout= helper.getView(R.id.item_icon_root);
        LinearLayout.LayoutParams   layoutParams= (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The side is 165 proportional units from the width field, so proportion 3 gives 495
        // pixels; the cast above needs a LinearLayout parent.
        layoutParams.height=width;
        layoutParams.width=width;
        relativeLayout.setLayoutParams(layoutParams);
        RoundImageView imageView = helper.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext,item.getGoods_img(),imageView);
    }
}
