/*
 * Shows the user's package entries in one of two forms, fixed at construction: goods with a goods
 * layout, or cards with a card layout. Each bind sets a state label from the entry's usable, sent
 * and used flags, then fills the views for that form. Tapping a usable entry opens the pick-up
 * screen, and tapping a used, unsent goods entry opens its logistics.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.activity.LogisticsActivity;
import com.cm.shop.mine.activity.MyPickUpCardActivity;
import com.cm.shop.mine.bean.MyCardBean;

import java.util.List;

public class MyPackageAdapter extends BaseQuickAdapter<MyCardBean.ResultBean, BaseViewHolder> {
    /**
     * This is 1 for the goods form and 2 for the card form. It is also passed on as the pick-up
     * screen's type extra.
     */
    private int mItemType = 1;

    public MyPackageAdapter(List<MyCardBean.ResultBean> data, int type) {
        super(type == 0 ? R.layout.item_my_package_goods : R.layout.item_my_package_card, data);
        // Type 0 maps to 1 and every other type maps to 2, matching the layout chosen above.
        mItemType = type == 0 ? 1 : 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCardBean.ResultBean item) {
        // A usable entry hides the state label. Otherwise the label is decided in this order:
        // sent, then used, then expired. For example, an entry with is_send 1 shows "已赠送" even if
        // is_use is also 1.
        if (item.getIs_can_use() == 1) {
            helper.setGone(R.id.item_state, false);
        } else {
            helper.setGone(R.id.item_state, true);
            if (item.getIs_send() == 1) {
                helper.setText(R.id.item_state, "已赠送");
            } else {
                if (item.getIs_use() == 1) {
                    if (mItemType == 1) {
                        helper.setText(R.id.item_state, "查物流");
                    } else {
                        helper.setText(R.id.item_state, "已使用");
                    }
                } else {
                    helper.setText(R.id.item_state, "已失效");
                }
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap rules follow the label. A usable entry goes to pick-up, and only a used,
                // unsent goods entry opens logistics. Sent entries, expired entries and used card
                // entries do nothing.
                if (item.getIs_can_use() == 1) {
                    Intent intent = new Intent(mContext, MyPickUpCardActivity.class);
                    intent.putExtra("type", mItemType);
                    intent.putExtra("code", item.getCode());
                    intent.putExtra("cart_id", item.getId());
                    ((BaseActivity) mContext).startActivity(intent);
                } else {
                    if (item.getIs_use() == 1) {
                        if (item.getIs_send() == 0) {
                            if (mItemType == 1) {
                                Intent intent = new Intent(mContext, LogisticsActivity.class);
                                intent.putExtra("order_id", "" + item.getOrder_id());
                                intent.putExtra("Original_img", item.getOriginal_img());
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        switch (mItemType) {
            case 1:
                GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), helper.getView(R.id.item_goods_icon), false);
                helper.setText(R.id.item_goods_name, item.getGoods_name())
                        .setText(R.id.item_goods_time, item.getDatetime())
                        .setText(R.id.item_goods_count, "共" + item.getGoods_count() + "件商品");
                break;
            case 2:
                // The card background depends on the holder's view type: 2 gives the VIP card
                // image, and any other value gives the experience image.
                helper.setBackgroundRes(R.id.item_card_bg,
                        (helper.getItemViewType() == 2 ? R.mipmap.item_package_vip_card : R.mipmap.item_package_vip_experience))
                        .setText(R.id.item_goods_name, item.getGoods_name());
                break;

        }
    }
}
