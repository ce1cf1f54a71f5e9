/*
 * Lays out membership offers as cards from item_vip_buy, with title, content and price. Every card
 * gets the same fixed pixel size, worked out once when the adapter is built, so that two cards fit
 * side by side. Each card's background shows whether its item is selected, read from the item's
 * own isSelect flag.
 */
package com.cm.shop.mine.adapter;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.MemberVipBean;

import java.util.List;

public class VipBuyAdapter extends BaseQuickAdapter<MemberVipBean.VipTypeBean, BaseViewHolder> {

    private int selectIndex = 0;
    /**
     * Example: a 1080px-wide screen at density 3 gives 45dp = 135px, and (1080 − 135) / 2 = 472
     * after integer division.
     */
    private final int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45)) / 2;
    /**
     * Keeps a 336:236 width-to-height ratio; 472 * 236 / 336 = 331 after integer division.
     * Computed once, so later screen-width changes don't affect it.
     */
    private final int height = width * 236 / 336;

    public VipBuyAdapter(List<MemberVipBean.VipTypeBean> data) {
        super(R.layout.item_vip_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVipBean.VipTypeBean item) {
        helper.setText(R.id.item_vip_buy_title, item.getTitle());
        helper.setText(R.id.item_vip_buy_content, item.getContent());
        helper.setText(R.id.item_vip_buy_price, item.getPrice());

        LinearLayout item_vip_buy = helper.getView(R.id.item_vip_buy);
        // The cast needs the card's parent in item_vip_buy to be a LinearLayout; any other parent
        // throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) item_vip_buy.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        item_vip_buy.setLayoutParams(linearParams);

        if (item.isSelect()) {
            item_vip_buy.setBackgroundResource(R.mipmap.member_money_select);
        } else {
            item_vip_buy.setBackgroundResource(R.mipmap.member_money_default);
        }
    }
}
