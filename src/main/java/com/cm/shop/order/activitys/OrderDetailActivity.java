/*
 * Order detail screen for the order whose id arrives in the order_id extra. initConfigs adds team
 * and shipping-address headers, price-detail and order-info footers, and a click handler that
 * opens the tapped product. initDatas calls orderDetail and gives DetailListener this activity,
 * its state and an OrderListener. That listener's overrides forward the list, address, price
 * breakdown, presale data, order info, bottom buttons and team status to the base setters.
 */
package com.cm.shop.order.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.mine.bean.OrderDetailBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderListener;
import com.cm.shop.order.listener.DetailListener;

import java.util.List;

public class OrderDetailActivity extends OrderBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initConfigs(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("订单详情");
        // The key here is order_id, while the integral detail screen reads its id from an extra
        // named id.
        orderId = getIntent().getStringExtra("order_id");
        /*状态配置*/

        getOrderDetailAdapter().addHeaderView(initTeamView());
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(false));
        getOrderDetailAdapter().addFooterView(initPriceDetailsView());
        getOrderDetailAdapter().addFooterView(initOrderInfoView());
        // Every list row is cast to OrderGoodsBean, so getNewData must only deliver goods rows;
        // any other type would fail the cast.
        getOrderDetailAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailBean.OrderInfoBean.OrderGoodsBean body = (OrderDetailBean.OrderInfoBean.OrderGoodsBean) adapter.getData().get(position);
                Intent intent = new Intent(OrderDetailActivity.this, GoodsActivity.class);
                // goods_id is numeric in the bean and is sent as a String extra.
                intent.putExtra("goods_id", String.valueOf(body.getGoods_id()));
                startActivity(intent);
            }
        });
        return false;
    }

    @Override
    protected void initDatas() {

        // DetailListener also receives this activity and the current state along with the
        // OrderListener.
        ApiUtils.getApiUtils().orderDetail(this, orderId, new DetailListener().getDetailListener(this, state, new OrderListener() {

            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderDetailActivity.this.loadViewState = loadViewState;
                loadView(loadViewState);
            }

            @Override
            public void getNewData(List data) {
                super.getNewData(data);
                getOrderDetailAdapter().setNewData(data);
            }

            @Override
            public void getShippingAddress(String consignee, String mobile, String region, String address, String idName, String idCard, String addressId, int buyClass) {
                super.getShippingAddress(consignee, mobile, region, address, idName, idCard, addressId, buyClass);
                // Passes true as the last argument; the integral detail and open-team screens pass
                // false.
                setShippingAddress(consignee, mobile, region, address, idName, idCard, addressId, buyClass, true);
            }

            @Override
            public void getPriceDetail(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String express_sf, String goodsCount, String totalPrice, String points) {
                super.getPriceDetail(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, express_sf, goodsCount, totalPrice, points);
                setPriceDetail(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, express_sf, goodsCount, totalPrice, points);
            }

            @Override
            public void getPreSellBean(OrderDetailBean.OrderInfoBean.PresellBean presellBean, String status, String orderAmount) {
                super.getPreSellBean(presellBean, status, orderAmount);
                setPreSellBean(presellBean, status, orderAmount);
            }

            @Override
            public void getOrderInfo(String point, String sn, String time, String payTime, String shippingTime) {
                super.getOrderInfo(point, sn, time, payTime, shippingTime);
                setOrderInfo(point, sn, time, payTime, shippingTime);
            }

            @Override
            public void getBottomBtnView(OrderBtnBean btnBean) {
                super.getBottomBtnView(btnBean);
                setBottomBtnView(btnBean);
            }
            @Override
            public void getStatusContent(String content, String status, List<OrderDetailBean.OrderInfoBean.FollwBean> follwBeans, OrderDetailBean.OrderInfoBean.FoundBean foundBean) {
                super.getStatusContent(content, status, follwBeans, foundBean);
                // The listener's parameters are named title and desc in OrderListener but content
                // and status here; they are forwarded in the same positions to setTeam.
                setTeam(content, status, follwBeans, foundBean);
            }

        }));
    }


    @Override
    protected void delayOnclicks(View v) {

    }
}
