/*
 * Lists the coupons available to an order with single selection. The constructor marks the coupon
 * whose getId matches the id passed in as preselected. convert draws each row: a usable coupon
 * shows its expiry date and a select icon, while an unusable one is greyed out and shows its
 * reason. Tapping a usable row moves the selection there. getSelectId then reports the chosen
 * coupon's user_coupon_id.
 */
package com.cm.shop.order.activitys;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.BuyNowBean;

import java.util.Date;
import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<BuyNowBean.CartUsableCouponListBean, BaseViewHolder> {
    /**
     * Index into getData() of the selected coupon, or -1 when nothing is selected.
     */
    private int selectPosition = -1;

    public OrderCouponAdapter(@Nullable List<BuyNowBean.CartUsableCouponListBean> data, int user_coupon_id) {
        super(R.layout.item_order_coupon, data);
        // 0 means no preselection and returns before data is read; any other id requires non-null
        // data, since data.size() is called on it.
        if (user_coupon_id == 0) return;
        for (int i = 0; i < data.size(); i++) {
            // Matched against getId(). If several coupons match, each is flagged as selected but
            // selectPosition keeps only the last index.
            if (user_coupon_id == data.get(i).getId()) {
                data.get(i).setSelect(true);
                selectPosition = i;
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyNowBean.CartUsableCouponListBean item) {
        String time = "";
        if (item.isUsable()) {
            // use_end_time is in seconds and is multiplied by 1000L as a long, so large values do
            // not overflow int; for example 86400 becomes 86400000 ms.
            time = "有效期至" + TimeUtils.date2String(new Date(item.getUse_end_time() * 1000L), "yyyy-MM-dd");
            helper.setTextColor(R.id.coupon_hint, ContextCompat.getColor(mContext, R.color.black_312D2F))
                    .setTextColor(R.id.coupon_time, ContextCompat.getColor(mContext, R.color.red_808080));
        } else {
            time = item.getUnusable_reason();
            helper.setTextColor(R.id.coupon_hint, ContextCompat.getColor(mContext, R.color.C6C6C6))
                    .setTextColor(R.id.coupon_time, ContextCompat.getColor(mContext, R.color.C6C6C6));
        }
        // setGone hides the select icon for unusable coupons, so they never show a selection mark.
        helper.setGone(R.id.coupon_select, item.isUsable());
        // Category 1 shows a discount-coupon label in place of an amount; any other category shows
        // ¥ followed by the money value.
        helper.setText(R.id.coupon_money, item.getCate() == 1 ? "折扣券" : "¥" + item.getMoney())
                .setText(R.id.coupon_hint, item.getName())
                .setText(R.id.coupon_time, time);


        if (item.isSelect()) {
            helper.setImageResource(R.id.coupon_select, R.mipmap.btn_shopping_bags_select);
        } else {
            helper.setImageResource(R.id.coupon_select, R.mipmap.btn_shopping_bags_unselect);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on unusable coupons change nothing. Tapping the already selected coupon
                // leaves it selected, so there is no way to deselect.
                if (!item.isUsable()) return;
                // Clears the previous selection first, which keeps at most one coupon flagged
                // after a tap.
                if (selectPosition != -1) getData().get(selectPosition).setSelect(false);
                item.setSelect(true);
                selectPosition = helper.getAdapterPosition();
                // Redraws every row because both the old and the new selection icons change.
                notifyDataSetChanged();
            }
        });

    }


    public int getSelectId() {
        // Returns user_coupon_id rather than the getId value the constructor matched on; 0 means
        // no coupon is chosen.
        if (selectPosition != -1) return getData().get(selectPosition).getUser_coupon_id();
        return 0;
    }
}
