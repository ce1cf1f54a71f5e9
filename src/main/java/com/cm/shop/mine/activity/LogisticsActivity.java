/*
 * Shows shipment tracking for one order, taking the order id, an optional product image URL and an
 * is_integral flag from the intent. initData picks one of two express endpoints by that flag and
 * feeds them a shared callback. The callback fills the waybill number, reverses the route list and
 * hands it to the recycler view, or shows an empty or failure state. The waybill number can be
 * copied by long-pressing it or through logisticsCopy; both listeners are attached only after data
 * arrives.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.LogisticsAdapter;
import com.cm.shop.mine.bean.LogisticsBean;
import com.cm.shop.utils.ClipboardUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.Collections;
import java.util.List;

public class LogisticsActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.logistics_icon)
    ImageView logisticsIcon;
    @BindView(R.id.logistics_num)
    TextView logisticsNum;
    @BindView(R.id.logistics_copy)
    TextView logisticsCopy;
    @BindView(R.id.logistics_rv)
    BaseRecyclerViewNoRefresh logisticsRv;
    private String orderId;
    private boolean isIntegral;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initConfig(Bundle saveInstanceState) {
        getmTitleBar().setTitleText("物流信息");
        orderId = getIntent().getStringExtra("order_id");
        isIntegral = getIntent().getBooleanExtra("is_integral", false);
        // Optional: when it is absent or empty, the image view is hidden rather than left blank.
        String Original_img = getIntent().getStringExtra("Original_img");
        if (ObjectUtils.isNotEmpty(Original_img)) {
            GlideUtils.DisPlayImage(this, Original_img, logisticsIcon);
        } else {
            logisticsIcon.setVisibility(View.GONE);
        }
        // Starts with no data; rows arrive later through logisticsRv.onSuccess.
        LogisticsAdapter logisticsAdapter = new LogisticsAdapter(null);
        logisticsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        logisticsRv.setAdapter(logisticsAdapter);

    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {

        // Without an order id there is nothing to query, so the screen shows an error toast and
        // closes.
        if (ObjectUtils.isNotEmpty(orderId)) {
            CallBack<LogisticsBean> callBack = new CallBack<LogisticsBean>() {
                @Override
                public void onSuccess(LogisticsBean logisticsBean) {
                    super.onSuccess(logisticsBean);
                    List<LogisticsBean.ResultBean.RouteBean> route = logisticsBean.getResult().getRoute();
                    // A null or empty mail number is shown as an empty string, which both copy
                    // handlers treat as not found.
                    logisticsNum.setText(TextUtils.isEmpty(logisticsBean.getResult().getMailno()) ? "" : logisticsBean.getResult().getMailno());
                    logisticsNum.setOnLongClickListener(LogisticsActivity.this);
                    logisticsCopy.setOnClickListener(LogisticsActivity.this);
                    if (route == null || route.size() == 0) {
                        logisticsRv.setEmptyView("暂无物流信息");
                    } else {
                        // Reverses the server's list in place before display, so [a, b, c] is
                        // shown as c, b, a.
                        Collections.reverse(route);
                        logisticsRv.onSuccess(route, 1, null);
                    }
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    logisticsRv.onFailure(message);
                }

                @Override
                public void onLoadView(int loadingStatus) {
                    super.onLoadView(loadingStatus);
                    // Loading status goes both to the list and to the activity's own loading view.
                    logisticsRv.onLoadView(loadingStatus);
                    loadView(loadingStatus);

                }
            };

            // is_integral selects expressInfo, and otherwise express is used, with the same
            // arguments and callback.
            if (isIntegral) {
                ApiUtils.getApiUtils().expressInfo(this, orderId, true, true, callBack);
            } else {
                ApiUtils.getApiUtils().express(this, orderId, true, true, callBack);
            }

        } else {
            Tos.showShortToastSafe("参数有误!");
            finishActivity();
        }

    }

    /**
     * Copy action for logisticsCopy: shows a toast and copies nothing while no number is
     * displayed, otherwise copies the displayed text.
     */
    @Override
    protected void delayOnclick(View v) {
        //复制
        try {
            if (TextUtils.isEmpty(logisticsNum.getText().toString())) {
                Tos.showShortToastSafe("订单号未查询到");
                return;
            }
            ClipboardUtils.copyText(logisticsNum.getText().toString());
            Tos.showShortToastSafe("复制成功");


        } catch (Exception e) {
        }
    }

    /**
     * Returns true only after a successful copy, so an empty number leaves the long press
     * unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {

        try {
            if (TextUtils.isEmpty(logisticsNum.getText().toString())) {
                Tos.showShortToastSafe("订单号未查询到");
                return false;
            }
            ClipboardUtils.copyText(logisticsNum.getText().toString());
            Tos.showShortToastSafe("复制成功");
            return true;

        } catch (Exception e) {
        }
        return false;
    }
}
