/*
 * Lists the user's orders, each with its number, item count, amount, a date or presale payment
 * stage, a row of action buttons and a nested list of its goods. Each bind builds the data the
 * button view needs from the order and its goods, and creates a fresh goods adapter for the inner
 * list. A button action reports back through the callback given at construction. Tapping any goods
 * line opens the order detail screen.
 */
package com.cm.shop.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.mine.bean.OrderCenterBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.widget.OrderBtnView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 订单中心
 */
public class OrderCenterAdapter extends BaseQuickAdapter<OrderCenterBean.OrderListBean.DataBean, BaseViewHolder> {

    /**
     * This may be null. It is checked before each call, so a list without a callback still shows
     * its buttons.
     */
    private final OnButtonCallBack mOnButtonCallBack;

    public OrderCenterAdapter(List<OrderCenterBean.OrderListBean.DataBean> data, OnButtonCallBack callBack) {
        super(R.layout.item_order_goods, data);
        this.mOnButtonCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCenterBean.OrderListBean.DataBean item) {
        helper.setText(R.id.item_order_id, "订单编号：" + item.getOrder_sn())
                .setText(R.id.item_order_goods_count, "共" + item.getSum_goods_num() + "件商品 合计：")
                .setText(R.id.item_order_goods_price, "¥" + item.getOrder_amount());
        // Only the two presale stages replace the date. Stage one awaiting payment shows the
        // deposit label, and stage two, payable or waiting, shows the balance label. Any other or
        // empty list type shows the order's add time.
        if (ObjectUtils.isNotEmpty(item.getList_type())) {
            if (TextUtils.equals("PRESELL_STEPONE_CANPAY", item.getList_type())) {
                // 待付定金
                helper.setText(R.id.item_order_date, "待付定金");
            } else if (TextUtils.equals("PRESELL_STEPTWO_CANPAY", item.getList_type())
                    || TextUtils.equals("PRESELL_STEPTWO_WAITPAY", item.getList_type())) {
                // 待付尾款
                helper.setText(R.id.item_order_date, "待付尾款");
            } else {
                helper.setText(R.id.item_order_date, item.getAdd_time());
            }
        } else {
            helper.setText(R.id.item_order_date, item.getAdd_time());
        }

        OrderBtnView btnView = helper.getView(R.id.order_btn_view);
        btnView.setVisibility(View.VISIBLE);
        OrderBtnBean btnBean = new OrderBtnBean();
        btnBean.setList_type(item.getList_type());
        btnBean.setOrder_id("" + item.getOrder_id());
        btnBean.setIs_card(item.getIs_card());
        // One button-goods entry is built for each order goods. It carries the goods id, the order
        // id and the goods name joined to its spec name by a space, for example "Tea 500g".
        List<OrderBtnBean.OrderBtnGoodsBean> list = new ArrayList<>();
        for (int i = 0; i < item.getOrder_goods().size(); i++) {
            OrderCenterBean.OrderListBean.DataBean.OrderGoodsBean orderGoodsBean = item.getOrder_goods().get(i);
            list.add(new OrderBtnBean.OrderBtnGoodsBean(
                    orderGoodsBean.getGoods_id(),
                    item.getOrder_id(),
                    (orderGoodsBean.getGoods_name() + " " + orderGoodsBean.getSpec_key_name()),
                    orderGoodsBean.getGoods_id()
            ));
        }
        btnBean.setGoodsBean(list);
        btnView.setBtnData(btnBean, new OrderBtnView.OnClickListener() {
            @Override
            public void onClickListener() {
                if (mOnButtonCallBack != null) {
                    mOnButtonCallBack.onCallBack();
                }
            }
        });

        RecyclerView view = helper.getView(R.id.item_order_rv);
        // A new inner adapter is made on every bind, so the goods list always matches this order,
        // and the adapter also gets the order's list type.
        OrderItemGoodsAdapter adapter = new OrderItemGoodsAdapter(item.getOrder_goods(), item.getList_type());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View adapterView, int index) {
                // The order id and this row's adapter position are sent as String extras. The
                // position is read at tap time, so it reflects any moves since the row was bound.
                OrderUtils.startOrder((BaseActivity) mContext, OrderBaseActivity.DETAIL, OrderBaseActivity.REQUEST_CODE, new String[]{
                        "order_id", ("" + item.getOrder_id()),
                        "position", ("" + helper.getAdapterPosition())
                });
            }
        });
        view.setLayoutManager(new LinearNoBugLayoutManager(mContext));
        view.setAdapter(adapter);
    }

    /**
     * Called when a button in any order row reports a click, and it carries no order data.
     */
    public interface OnButtonCallBack {
        void onCallBack();
    }
}
