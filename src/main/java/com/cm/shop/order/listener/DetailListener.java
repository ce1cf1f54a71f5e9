/*
 * Adapts an OrderDetailBean response to the OrderListener used by the order detail screens. On
 * success, it reads the order info once and fires callbacks in a fixed order: status, address,
 * goods list, price detail, order info, presale data for presale goods, and last the bottom button
 * data. On failure, it passes the message to Tos.showShortToastSafe. Load states are forwarded to
 * loadViews.
 */
package com.cm.shop.order.listener;

import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.mine.bean.OrderDetailBean;
import com.cm.shop.order.OrderListener;

import java.util.ArrayList;
import java.util.List;

public class DetailListener {
    /**
     * activity and state are accepted as parameters but not read in the callback below; only
     * orderListener is used.
     */
    public CallBack<OrderDetailBean> getDetailListener(BaseActivity activity, int state, OrderListener orderListener) {
        return new CallBack<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean obj) {
                super.onSuccess(obj);
                OrderDetailBean.OrderInfoBean orderInfoBean = obj.getOrderInfo();
                // surplus stays null when the order has no found record, and that null reaches
                // getStatusContent as the description.
                String surplus = null;
                if (orderInfoBean.getFound() != null) {
                    surplus = orderInfoBean.getFound().getSurplus();
                }
                // The same goods list is sent to the adapter, and its first item supplies the
                // quantity in the price detail.
                List<OrderDetailBean.OrderInfoBean.OrderGoodsBean> orderGoodsBeans = orderInfoBean.getOrder_goods();
                String couponText = orderInfoBean.getCoupon_price();
                //状态提示信息
                orderListener.getStatusContent(orderInfoBean.getOrder_status_desc(), surplus, orderInfoBean.getFollw(), orderInfoBean.getFound());
                //收货地址
                orderListener.getShippingAddress(orderInfoBean.getConsignee(), orderInfoBean.getMobile(), orderInfoBean.getAddress(), "", orderInfoBean.getReal_name(), orderInfoBean.getSelf_num(), "0", orderInfoBean.getIs_card());
                //商品列表
                orderListener.getNewData(orderGoodsBeans);
                //价格明细
                orderListener.getPriceDetail(orderInfoBean.getGoods_price(), orderInfoBean.getDiscount(), "", couponText, orderInfoBean.getShipping_name(), null, orderGoodsBeans.get(0).getGoods_num() + "", orderInfoBean.getOrder_amount(), orderInfoBean.getGive_points() + "");
                //订单信息
                orderListener.getOrderInfo(orderInfoBean.getGive_points()+"", orderInfoBean.getOrder_sn(), orderInfoBean.getAdd_time(), orderInfoBean.getPay_time() + "", orderInfoBean.getShipping_time() + "");

                //预售专用
                if (orderInfoBean.getOrder_goods()!=null&&orderInfoBean.getOrder_goods().size()>0&&orderInfoBean.getOrder_goods().get(0).getProm_type() == UCS.GOODS_PROM_TYPE_PRESELL) {
                    // The null and size checks run before index 0 is read, so an order without
                    // goods skips this presale callback. The callback runs only when the first
                    // item's prom_type equals UCS.GOODS_PROM_TYPE_PRESELL.
                    orderListener.getPreSellBean(orderInfoBean.getPre_sell(), orderInfoBean.getOrder_status_desc(),orderInfoBean.getOrder_amount());
                }
                //底部视图
                OrderBtnBean orderBtnBean = new OrderBtnBean();
                // The status description doubles as the list type, which tells the bottom bar what
                // state the order is in.
                orderBtnBean.setList_type(orderInfoBean.getOrder_status_desc());
                orderBtnBean.setOrder_id(orderInfoBean.getOrder_id() + "");
                orderBtnBean.setIs_card(orderInfoBean.getIs_card());
                // The found id and the share title, description and image are copied only when a
                // found record exists; otherwise they stay unset.
                if (orderInfoBean.getFound() != null) {
                    orderBtnBean.setFound_id(orderInfoBean.getFound().getFound_id());
                    orderBtnBean.setShare_desc(orderInfoBean.getFound().getShare_desc());
                    orderBtnBean.setShare_img(orderInfoBean.getFound().getShare_img());
                    orderBtnBean.setShare_title(orderInfoBean.getFound().getShare_title());
                }
                List<OrderBtnBean.OrderBtnGoodsBean> goodsBeans = new ArrayList<>();
                // One button-goods entry is built per ordered item. Its name joins the goods name
                // and spec with a space, so "Tea" and "500g" give "Tea 500g". The goods id is
                // passed as both the first and last argument.
                for (int i = 0; i < orderInfoBean.getOrder_goods().size(); i++) {
                    OrderDetailBean.OrderInfoBean.OrderGoodsBean orderGoodsBean = orderInfoBean.getOrder_goods().get(i);
                    goodsBeans.add(new OrderBtnBean.OrderBtnGoodsBean(orderGoodsBean.getGoods_id(), orderInfoBean.getOrder_id(), orderGoodsBean.getGoods_name() + " " + orderGoodsBean.getSpec_key_name(), orderGoodsBean.getGoods_id()));
                }
                orderBtnBean.setGoodsBean(goodsBeans);
                orderBtnBean.setGoodsBean(goodsBeans);
                // Sent last, after every other section has received its data.
                orderListener.getBottomBtnView(orderBtnBean);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }

            @Override
            public void onLoadView(int loadViewState) {
                super.onLoadView(loadViewState);
                // Every load-state change is forwarded unchanged, so the screen's loadViews
                // override can update its loading view.
                orderListener.loadViews(loadViewState);
            }
        };
    }
}
