/*
 * Shows the price of a membership purchase and starts payment through the embedded PayView. The
 * page settings come from the launching Intent: title, is_gift and buy_type each fall back to a
 * default when missing, and initData then loads the recharge name and price for buyType and
 * isGift. Scanning a QR code opens MemberBuyActivity with the scanned text. When that screen
 * returns a goods item, onActivityResult shows the goods card, stores clerk_id and goods_id, and
 * reloads the name and price from the exchange-price call. The buy button then pays by plain
 * recharge while clerk_id is 0 and by clerk exchange once it is set.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.CheckClerkBean;
import com.cm.shop.mine.bean.VipExchangePriceBean;
import com.cm.shop.mine.bean.VipRechargePriceBean;
import com.cm.shop.widget.PayView;

/**
 * 购买会员页面
 */
public class MemberPayActivity extends BaseActivity {
    @BindView(R.id.member_buy)
    TextView memberBuy;//立即buy
    @BindView(R.id.member_name)
    TextView memberName;//会员项目
    @BindView(R.id.member_price)
    TextView memberPrice;//会员价格
    @BindView(R.id.pay_agreement)
    TextView payAgreement;//协议
    @BindView(R.id.pay_view)
    PayView payView;//支付view
    @BindView(R.id.code_scan)
    TextView codeScan;//扫码兑换

    @BindView(R.id.item_goods_icon)
    ImageView itemGoodsIcon;//商品图片
    @BindView(R.id.item_goods_name)
    TextView itemGoodsName;//商品名字
    @BindView(R.id.spec_key_name)
    TextView specKeyName;//商品属性
    @BindView(R.id.item_goods_price_tv)
    TextView itemGoodsPriceTv;//商品价格
    @BindView(R.id.item_goods_buy_price)
    TextView itemGoodsBuyPrice;//商品实际价格

    /**
     * Left visible only when isGift is "1". For any other value, initConfig hides it.
     */
    @BindView(R.id.member_buy_select)
    ImageView memberBuySelect;
    /**
     * Hidden goods card, made visible in onActivityResult once MemberBuyActivity returns a
     * non-empty goods item.
     */
    @BindView(R.id.member_buy_goods)
    LinearLayout memberBuyGoodsLL;

    /**
     * Is 0 until a goods item comes back with a clerk_id extra, and onClick uses 0 to mean plain
     * recharge. A returned extra that is missing also gives 0, so the page stays on recharge even
     * though the goods card is shown.
     */
    private int clerk_id;//店员id
    private int goods_id;//商品id
    private String title;//页面标题
    private String buyType;//购买类型
    private String isGift;//"1" 为赠送


    @Override
    protected int initLayoutId() {
        return R.layout.activity_member_pay;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // An empty or missing title extra falls back to the default page title.
        title = getIntent().getStringExtra("title");
        if (ObjectUtils.isEmpty(title)) {
            title = "购买会员";
        }

        // A missing or empty extra becomes "0". The string is then passed as-is to both
        // vipRechargePrice and the "1" comparison below.
        String is_gift = getIntent().getStringExtra("is_gift");
        if (ObjectUtils.isNotEmpty(is_gift)) {
            isGift = is_gift;
        } else {
            isGift = "0";
        }
        // Example: no is_gift extra gives isGift "0", so the selector is hidden and onVipRecharge
        // later receives false. With is_gift "1" the selector stays visible and onVipRecharge
        // receives true.
        if (!ObjectUtils.equals("1", isGift)) {
            memberBuySelect.setVisibility(View.GONE);
        }

        // Defaults to "0" when absent. The same buyType is sent to the price request and to
        // onVipRecharge, so the shown price and the payment use the same type.
        String buy_type = getIntent().getStringExtra("buy_type");
        if (ObjectUtils.isNotEmpty(buy_type)) {
            buyType = buy_type;
        } else {
            buyType = "0";
        }

        payView.setBuyType(2);
        getmTitleBar().setTitleText(title);
    }

    @Override
    protected void initData() {
        // Fills the project name and price shown before any scan. On failure the server message is
        // shown as a toast and the labels keep their layout text.
        ApiUtils.getApiUtils().vipRechargePrice(this, buyType, isGift, new CallBack<VipRechargePriceBean>() {
            @Override
            public void onSuccess(VipRechargePriceBean data) {
                super.onSuccess(data);
                memberName.setText("购买项目：" + data.getVip_recharge_name());
                memberPrice.setText(getResources().getString(R.string.price_rmb) + data.getVip_recharge_price());
            }

            @Override
            public void onFailure(String data) {
                super.onFailure(data);
                Tos.showShortToastSafe(data);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        memberBuy.setOnClickListener(this);
        payAgreement.setOnClickListener(this);
        codeScan.setOnClickListener(this);
    }

    /**
     * Clicks on this page are dispatched in onClick below, so this hook has no body.
     */
    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.code_scan:
                getCameraPermission();
                break;
            case R.id.member_buy:
                // A nonzero clerk_id means a goods item was chosen after a scan, so payment goes
                // through the exchange path with the stored goods_id. Otherwise it is a recharge,
                // with isGift turned into a boolean.
                if (clerk_id==0){
                    payView.onVipRecharge(this, buyType, ObjectUtils.equals("1", isGift));
                }else {
                    payView.onVipExchange(this, goods_id,clerk_id);
                }
                break;
            case R.id.pay_agreement:
                Intent intent = new Intent(MemberPayActivity.this, WebUrlactivity.class);
                intent.putExtra("title", "Acme会员购买协议");
                intent.putExtra("url", "https://acme.h5.example/allVipAgreement.html");
                startActivity(intent);
                break;
        }

    }

    /**
     * Opens the QR scanner under ScanActivity.REQUEST_CODE. onActivityResult below turns the
     * scanned content into a MemberBuyActivity request.
     */
    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("type", ScanActivity.TYPE_QR_CODE_STYLE);
        startActivityForResult(intent, ScanActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanned text goes to MemberBuyActivity as clerk_code. Its result comes back here on
        // a later call and is handled by the next block.
        if (requestCode == ScanActivity.REQUEST_CODE && resultCode == ScanActivity.RESULT_CODE) {
            if (data != null) {
                String content = data.getStringExtra("content");
                Intent intent = new Intent(MemberPayActivity.this, MemberBuyActivity.class);
                intent.putExtra("clerk_code", content);
                startActivityForResult(intent,MemberBuyActivity.REQUEST_CODE);
            }
        }

        // Only the result code is checked here, not the request code. The goods item and clerk_id
        // are read only when data and the serialized item are both present.
        if (resultCode==MemberBuyActivity.RESULT_CODE){
            if (data!= null){
                CheckClerkBean.GoodsListBean goodsListBean = (CheckClerkBean.GoodsListBean)data.getSerializableExtra("data");
                if (ObjectUtils.isNotEmpty(goodsListBean)){
                    memberBuyGoodsLL.setVisibility(View.VISIBLE);
                    GlideUtils.DisPlayImage(this, goodsListBean.getGoods_img(), itemGoodsIcon);
                    itemGoodsName.setText(goodsListBean.getGoods_name());
                    itemGoodsPriceTv.setText(getResources().getString(R.string.price_rmb)+goodsListBean.getGoods_price());
                    // Draws the original goods price struck through. itemGoodsBuyPrice then shows
                    // the exchange price without the currency prefix.
                    itemGoodsPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    itemGoodsBuyPrice.setText(goodsListBean.getExchange_price());
                    // clerk_id and goods_id are stored before the request so the buy button
                    // switches to the exchange path even if the price call fails.
                    clerk_id = data.getIntExtra("clerk_id",0);
                    goods_id = goodsListBean.getGoods_id();
                    // Replaces the recharge name and price with the exchange ones for this goods
                    // item and clerk. A failure only shows a toast, so the recharge labels stay on
                    // screen.
                    ApiUtils.getApiUtils().vipExchangePrice(this, goodsListBean.getGoods_id(), clerk_id, new CallBack<VipExchangePriceBean>() {
                        @Override
                        public void onSuccess(VipExchangePriceBean data) {
                            super.onSuccess(data);
                            memberName.setText("购买项目：" + data.getVip_exchange_name());
                            memberPrice.setText(getResources().getString(R.string.price_rmb) + data.getVip_exchange_price());
                        }

                        @Override
                        public void onFailure(String data) {
                            super.onFailure(data);
                            Tos.showShortToastSafe(data);
                        }
                    });
                }
            }
        }
    }
}
