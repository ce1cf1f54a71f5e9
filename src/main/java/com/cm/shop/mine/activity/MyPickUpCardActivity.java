/*
 * Shows a card screen whose mode comes from the launching intent's "type" extra: 1 is a pick-up
 * card, 2 a gift card, and 4 hides the immediate-use button. initConfig reads the extras, fills
 * the header from the stored user profile, and attaches a footer holding the immediate-use and
 * send-to-friend buttons. initData then fetches card details for type 1 only and feeds the goods
 * into the list. delayOnclick turns the immediate-use button into either a shipping-address step
 * or a gift-code exchange, and the send button into a share call whose image, title and path
 * depend on the same type.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.adapter.MyPickUpCardAdapter;
import com.cm.shop.mine.bean.MyPickUpCardBean;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

import share.cm.utils.share.ShareToActivity;

public class MyPickUpCardActivity extends BaseActivity {
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_hint1)
    TextView userHint1;
    @BindView(R.id.item_card_bg)
    LinearLayout item_card_bg;
    @BindView(R.id.user_goods_rv)
    BaseRecyclerViewNoRefresh userGoodsRv;
    private MyPickUpCardAdapter myPickUpCardAdapter;
    /**
     * Card id from the "cart_id" extra; it is sent to cardInfo, parsed as an int for the shipping
     * step, and placed in the share path.
     */
    private String card_id;
    /**
     * Exchange code, read from the "code" extra only for type 2; it stays null for other types, so
     * the non-1 immediate-use branch returns early for them.
     */
    private String code;
    /**
     * Card mode from the "type" extra, defaulting to 1 when absent; initFootView, initData and
     * both click branches read it.
     */
    private int itemViewType;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_pick_up_card;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        userGoodsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        myPickUpCardAdapter = new MyPickUpCardAdapter(null);
        userGoodsRv.setAdapter(myPickUpCardAdapter, false);
        // Must be read before initFootView on the next line, because the footer uses it to decide
        // whether to hide the immediate-use button.
        itemViewType = getIntent().getIntExtra("type", 1);
        myPickUpCardAdapter.addFooterView(initFootView());
        card_id = getIntent().getStringExtra("cart_id");
        // Types other than 1 and 2 keep the layout's default title and hint.
        switch (itemViewType) {
            case 1:
                getmTitleBar().setTitleText("我的提货卡");
                break;
            case 2:
                code = getIntent().getStringExtra("code");
                getmTitleBar().setTitleText("我的礼品卡");
                userHint1.setText("请查看您的礼品卡");
                // The card background strip is shown only for gift cards.
                item_card_bg.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Header avatar and name come from locally stored user info rather than from the card
        // request.
        GlideUtils.DisPlayRoundedImage(this, UserInforSPUtils.getHeaPic(), userIcon);
        userName.setText(UserInforSPUtils.getUserName());
    }

    private View initFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.foot_pick_up_card, null);
        // Type 4 drops immediate use entirely, while every type keeps the send-to-friend button.
        if (itemViewType == 4) {
            view.findViewById(R.id.foot_immediate_use).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.foot_immediate_use).setOnClickListener(this);
        }
        view.findViewById(R.id.foot_send_to_friend).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        // Only pick-up cards load details here; other types show the header and footer over an
        // empty list. This relies on itemViewType and card_id having been set in initConfig.
        if (itemViewType == 1) {
            ApiUtils.getApiUtils().cardInfo(this, card_id, new CallBack<MyPickUpCardBean>() {
                @Override
                public void onSuccess(MyPickUpCardBean myPickUpCardBean) {
                    super.onSuccess(myPickUpCardBean);
                    userHint1.setText("您的提货卡有效期至: " + myPickUpCardBean.getResult().getDatetime());
                    // Passes 1 in the slot that MySubscribeActivity fills with the server's total
                    // page count, so the goods arrive as a single page.
                    userGoodsRv.onSuccess(myPickUpCardBean.getResult().getOrder_goods(), 1, null);

                }

                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                    userGoodsRv.onFailure(error);
                }

                @Override
                public void onLoadView(int loadingVis) {
                    super.onLoadView(loadingVis);
                    userGoodsRv.onLoadView(loadingVis);
                    // The loading state goes both to the list and to the activity's own indicator.
                    loadView(loadingVis);
                }
            });
        }
    }


    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.foot_immediate_use:
                if (itemViewType == 1) {
                    // An empty card id ends the click silently instead of opening the address
                    // screen.
                    if (TextUtils.isEmpty(card_id)) {
                        return;
                    }
                    Intent intent = new Intent(this, ShippingAddressActivity.class);
                    // Sent as an int under "cart_id", so card_id must hold digits; for example
                    // "42" becomes 42.
                    intent.putExtra("cart_id", Integer.parseInt(card_id));
                    startActivity(intent);
                } else {
                    if (ObjectUtils.isEmpty(code)) {
                        return;
                    }
                    // Both outcomes open MyPayResultActivity with pay_type 1, and only the
                    // issuccess flag differs, so that screen shows either success or failure.
                    ApiUtils.getApiUtils().vipExchange(this, code, new CallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            super.onSuccess(baseBean);
                            Intent intent = new Intent(MyPickUpCardActivity.this, MyPayResultActivity.class);
                            intent.putExtra("pay_type", 1);
                            intent.putExtra("issuccess", true);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(String error) {
                            super.onFailure(error);
                            Intent intent = new Intent(MyPickUpCardActivity.this, MyPayResultActivity.class);
                            intent.putExtra("pay_type", 1);
                            intent.putExtra("issuccess", false);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.foot_send_to_friend:
                // Fallback share image, used for gift cards and for pick-up cards whose first
                // goods item has no spec.
                String img_url = "https://img.shop.example/images/20210129/4a917822c77772daac0cdb7a4030180e.png";
                String title = null;
                String path = null;
                switch (itemViewType) {
                    case 1:
                        List<MyPickUpCardBean.ResultBean.OrderGoodsBean> data = myPickUpCardAdapter.getData();
                        // Takes the image from the first goods item in the adapter, which is what
                        // initData loaded; until that load finishes, the fallback stays.
                        if (ObjectUtils.isNotEmpty(data) && data.size() > 0) {
                            if (data.get(0).getGoods_spec() != null) {
                                img_url = data.get(0).getGoods_spec().getSpec_img();
                            }
                        }
                        title = "提货卡";
                        path = "pages/cardbag/card?order_card_id=" + card_id;
                        break;
                    case 2:
                        title = "VIP礼品卡";
                        path = "pages/cardbag/card?cd_key_id=" + card_id;
                        break;
                }
                // For types other than 1 and 2, title and path are still null when passed to the
                // share call.
                ShareToActivity.getInstance().setShare(this, "DFO", title, null, path, img_url, null);
                break;

        }

    }
}
