/*
 * Builds an order page that stacks many of the header and footer sections OrderBaseActivity
 * offers. It fills only the settlement section, using fixed figures instead of a server request.
 */
package com.cm.shop.order;

import android.os.Bundle;
import android.view.View;

public class OrderTestActivity extends OrderBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initConfigs(Bundle savedInstanceState) {
        /*购买方式*/
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        // The flag passed here is false, as on the buy-now screen; the open-team screen passes
        // true.
        getOrderDetailAdapter().addHeaderView(initBuyClassView(false));
        getOrderDetailAdapter().addHeaderView(initRealNameView());
        getOrderDetailAdapter().addHeaderView(initTeamView());

        /*加底部*/
        getOrderDetailAdapter().addFooterView(initSettlementPriceView());
        getOrderDetailAdapter().addFooterView(initPriceDetailsView());
        getOrderDetailAdapter().addFooterView(initOrderInfoView());
        getOrderDetailAdapter().addFooterView(initAgreementView(false));
        getOrderDetailAdapter().addFooterView(initPresellSettlementView());
        getOrderDetailAdapter().addFooterView(initPresellDetailView());
        getOrderDetailAdapter().addFooterView(initGuessLikeView());
        // Returns false, like the buy-now, detail and open-team screens; the two integral screens
        // return true.
        return false;
    }

    @Override
    protected void initDatas() {
        // Arguments follow OrderListener.getSettlementPrice order: goods price, discount, coupon
        // text, coupon amount, delivery mode, shipping note, and a null coupon list.
        setSettlementPrice("1500", "500", "指定商品满500-50", "50", "顺丰速运", "满299包邮", null);
    }


    @Override
    protected void delayOnclicks(View v) {

    }
}
