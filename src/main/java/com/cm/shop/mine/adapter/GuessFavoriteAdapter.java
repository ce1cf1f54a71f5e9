/*
 * Shows guess-you-like goods as square tiles. convert sizes each image container to a side
 * computed once when the adapter's field initializer runs, loads the image, shows name, paid
 * count, member price and stock state, and opens the goods page on tap.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class GuessFavoriteAdapter extends BaseQuickAdapter<GuessYouLikeBean.GoodsListBean.DataBean, BaseViewHolder> {
    public GuessFavoriteAdapter(List<GuessYouLikeBean.GoodsListBean.DataBean> data) {
        super(R.layout.item_guess_favorite, data);
    }

    //获取图片边长(圆角矩形)
    private  final int width=(ScreenUtils.getScreenWidth()-(int)(ProportionUtils.getWidthProportion()*35))/2;
    /**
     * The width field is screen width minus 35 proportional units, halved with integer division;
     * on a 1080-pixel screen with proportion 3 it is (1080-105)/2 = 487.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GuessYouLikeBean.GoodsListBean.DataBean item) {
        RelativeLayout relativeLayout= helper.getView(R.id.item_icon_root);
        // The cast requires the container's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams   layoutParams= (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.height=width;
        layoutParams.width=width;
        relativeLayout.setLayoutParams(layoutParams);
        RoundImageView imageView = helper.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext,item.getOriginal_img(),imageView);
        ImageView imageViewView = helper.getView(R.id.item_icon_left);
        // Stock above zero hides the overlay view and the stock-count label; zero or less shows
        // both.
        if (item.getStore_count()>0){
            helper.setGone(R.id.item_icon_view,false);
            helper.setGone(R.id.item_store_count,false);
        }else {
            helper.setGone(R.id.item_icon_view,true);
            helper.setGone(R.id.item_store_count,true);
        }
        helper.setText(R.id.item_name,item.getGoods_name())
                .setText(R.id.item_pay_count,item.getSales_sum()+item.getVirtual_sales_sum()+"人付款");
        helper.setText(R.id.item_price,item.getVip_price());
        // A new listener is set on each bind, so a recycled tile opens the goods it shows now; the
        // cast below needs mContext to be a BaseActivity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, GoodsActivity.class);
                // The goods id goes in as a String by prefixing an empty string.
                intent.putExtra("goods_id",""+item.getGoods_id());
                ( (BaseActivity)mContext).startActivity(intent);
            }
        });
    }
}
