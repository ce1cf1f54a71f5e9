/*
 * Binds after-sale records into cards showing order number, goods count, refund total and time,
 * with a nested list of the record's goods. Tapping the card's button or any nested goods row
 * opens AfterDetailsActivity with the record id, so the adapter's context must be a BaseActivity.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.mine.activity.AfterDetailsActivity;
import com.cm.shop.mine.bean.ReturnGoodsListBean;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

public class ReturnOrderCenterAdapter extends BaseQuickAdapter<ReturnGoodsListBean.ResultBean.DataBean, BaseViewHolder> {

    public ReturnOrderCenterAdapter(List<ReturnGoodsListBean.ResultBean.DataBean> data) {
        super(R.layout.item_return_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReturnGoodsListBean.ResultBean.DataBean item) {
        // Example: goods_num 3 and refund_money 20 give "共3件商品 合计：" followed by "¥20".
        helper.setText(R.id.item_order_id, "订单编号：" + item.getOrder_sn())
                .setText(R.id.item_order_goods_count, "共" + item.getGoods_num() + "件商品 合计：")
                .setText(R.id.item_order_goods_price, "¥" + item.getRefund_money());
        helper.setText(R.id.item_order_date, item.getAdd_time());

        // Listeners are set on every bind, so a recycled card always opens the record it currently
        // shows; item is final so the anonymous classes can capture it.
        helper.getView(R.id.order_btn_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AfterDetailsActivity.class);
                intent.putExtra("id", item.getId());
                ((BaseActivity) mContext).startActivity(intent);
            }
        });

        RecyclerView item_order_rv = helper.getView(R.id.item_order_rv);
        //ListType 区分 普通商品 积分商品的
        ReturnOrderItemGoodsAdapter goodsAdapter = new ReturnOrderItemGoodsAdapter(item.getOrder_goods(), "");
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AfterDetailsActivity.class);
                intent.putExtra("id", item.getId());
                ((BaseActivity) mContext).startActivity(intent);
            }
        });
        // Each bind builds a new layout manager and nested adapter for the inner RecyclerView,
        // replacing whatever a recycled card held.
        item_order_rv.setLayoutManager(new LinearNoBugLayoutManager(mContext));
        item_order_rv.setAdapter(goodsAdapter);

    }


}
