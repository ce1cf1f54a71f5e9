/*
 * Loads one points goods and shows it in a list. The list's header holds the name, the points, a
 * struck-through price, the remark and the user's points, and the detail images fill the rows.
 * initConfig reads the extras and builds the list, and initData requests the detail. The answer
 * then fills mGoodsInfo, the header, the rows and the button text. exchange checks in order that
 * the data has loaded, the user is logged in, stock remains and the points suffice, and only then
 * starts the order screen.
 */
package com.cm.shop.goods.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.adapter.IntegralGoodsImageAdapter;
import com.cm.shop.goods.bean.IntegralGoodsBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.utils.TextViewUtil;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;

import share.cm.utils.login.LoginUtils;

/**
 * 积分商品详情. Shows one goods of the points mall (extra "goods_id") with the points it costs and
 * its detail images; "立即兑换" opens the points order screen (order type 3), which places the
 * exchange. The extra "integral" is the user's points as text; it is passed on to that screen and,
 * when it is a number, too few points are refused here already.
 */
public class IntegralGoodsActivity extends BaseActivity {
    @BindView(R.id.goods_rv)
    BaseRecyclerViewNoRefresh Rvgoods;
    @BindView(R.id.immediately_change)
    TextView change;
    private String goods_id;
    /**
     * The user's points as given by the caller, possibly null or not a number. This class only
     * shows the value and passes it on; it never changes it.
     */
    private String mIntegral;
    private IntegralGoodsImageAdapter mImageAdapter;
    /**
     * Header view of the image list. It is inflated once in initConfig and filled by setHeadData
     * when the detail arrives.
     */
    private View mHeadView;
    /**
     * Null until the goods has loaded; the exchange button does nothing before that.
     */
    private IntegralGoodsBean.GoodsInfoBean mGoodsInfo;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_integral_goods;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("积分商品");
        goods_id = getIntent().getStringExtra("goods_id");
        mIntegral = getIntent().getStringExtra("integral");
        // Starts with no data; the rows arrive through Rvgoods.onSuccess once the detail loads.
        mImageAdapter = new IntegralGoodsImageAdapter(null);
        // Inflated with a null parent, so the layout params on the header layout's root are not
        // applied.
        mHeadView = getLayoutInflater().inflate(R.layout.item_integral_goods_header, null);
        mImageAdapter.addHeaderView(mHeadView);
        Rvgoods.setLayoutManager(new LinearNoBugLayoutManager(this));
        Rvgoods.setAdapter(mImageAdapter);
    }

    @Override
    protected void initViewAndListener() {
        change.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ApiUtils.getApiUtils().integralGoodsDetail(this, goods_id, new CallBack<IntegralGoodsBean>() {
            @Override
            public void onSuccess(IntegralGoodsBean bean) {
                super.onSuccess(bean);
                // Rvgoods is null once the views are unbound, so a late answer stops here.
                if (Rvgoods == null || bean == null || bean.getGoodsInfo() == null) {
                    return;
                }
                mGoodsInfo = bean.getGoodsInfo();
                setHeadData(mGoodsInfo);
                // All images come in one answer, so the list has a single page.
                Rvgoods.onSuccess(mGoodsInfo.getGoods_images() == null ? new ArrayList<String>() : mGoodsInfo.getGoods_images(), 1);
                // store_count sets only the label. The button stays clickable, and exchange
                // repeats the stock check.
                change.setText(mGoodsInfo.getStore_count() > 0 ? "立即兑换" : "已兑完");
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }

            @Override
            public void onLoadView(int state) {
                super.onLoadView(state);
                loadView(state);
            }
        });
    }

    private void setHeadData(IntegralGoodsBean.GoodsInfoBean goodsInfo) {
        GlideUtils.DisPlayImage(this, goodsInfo.getGoods_img(), (ImageView) mHeadView.findViewById(R.id.integral_goods_iv));
        ((TextView) mHeadView.findViewById(R.id.integral_goods_name_tv)).setText(goodsInfo.getGoods_name());
        ((TextView) mHeadView.findViewById(R.id.integral_goods_points_tv)).setText(goodsInfo.getExchange_integral() + "积分");
        TextView priceTv = mHeadView.findViewById(R.id.integral_goods_price_tv);
        priceTv.setText("¥" + goodsInfo.getShop_price());
        TextViewUtil.setMidLine(priceTv);
        TextView remarkTv = mHeadView.findViewById(R.id.integral_goods_remark_tv);
        remarkTv.setText(goodsInfo.getGoods_remark());
        remarkTv.setVisibility(TextUtils.isEmpty(goodsInfo.getGoods_remark()) ? View.GONE : View.VISIBLE);
        TextView myPointsTv = mHeadView.findViewById(R.id.integral_goods_my_points_tv);
        // A null mIntegral would read "我的积分：null", but the next line hides the view in that case.
        myPointsTv.setText("我的积分：" + mIntegral);
        myPointsTv.setVisibility(TextUtils.isEmpty(mIntegral) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.immediately_change:
                exchange();
                break;
        }
    }

    private void exchange() {
        if (mGoodsInfo == null) {
            return;
        }
        if (!UserInforSPUtils.getUserLogin()) {
            // When the user is not logged in, this starts login and stops. Nothing resumes
            // afterwards, so the user must tap the button again.
            LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
            return;
        }
        if (mGoodsInfo.getStore_count() <= 0) {
            Tos.showShortToastSafe("商品已兑完");
            return;
        }
        // For example, mIntegral "120" with exchange_integral 200 gives 120 < 200 and the toast.
        // "abc" gives -1, so the order screen opens.
        int myPoints = parsePoints(mIntegral);
        // Unknown points (-1) are left for the server to check.
        if (myPoints >= 0 && myPoints < mGoodsInfo.getExchange_integral()) {
            Tos.showShortToastSafe("积分不足");
            return;
        }
        // A null mIntegral is passed as "", so the order screen never receives a null for
        // "integral".
        OrderUtils.startOrder(this, OrderBaseActivity.INTEGRAL_PAY, "goods_id", goods_id, "integral", mIntegral == null ? "" : mIntegral);
    }

    /**
     * The points in the text, or -1 when it holds no whole number (e.g. null or "").
     */
    private static int parsePoints(String points) {
        if (TextUtils.isEmpty(points)) {
            return -1;
        }
        try {
            // trim lets " 120 " parse to 120. A number outside the int range also throws
            // NumberFormatException and so gives -1.
            return Integer.parseInt(points.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
