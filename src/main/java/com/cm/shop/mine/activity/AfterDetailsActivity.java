/*
 * Shows the details of one after-sales refund request. The record id comes from the launching
 * intent and must be read in initConfig before initData runs, because initData tests it against
 * -1. initData asks the server for that record through ApiUtils, and the callback fills the bound
 * views and turns the numeric status into a label. A missing id closes the screen without any
 * request.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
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
import com.cm.shop.mine.bean.AfterDetailsBean;

/**
 * 售后详情
 */
public class AfterDetailsActivity extends BaseActivity {

    // 申请售后ID
    private int id;
    /**
     * 商品图片
     */
    @BindView(R.id.item_goods_icon)
    ImageView goodIcon;

    /**
     * 商品标题
     */
    @BindView(R.id.item_goods_name)
    TextView goodName;

    /**
     * 退款类型
     */
    @BindView(R.id.apply_refund_type)
    TextView refundType;

    /**
     * 退款时间
     */
    @BindView(R.id.apply_refund_time)
    TextView refundTime;

    /**
     * 退款总额
     */
    @BindView(R.id.refund_total_amount)
    TextView refundTotalAmount;

    /**
     * 商品单价
     */
    @BindView(R.id.item_goods_price)
    TextView goodsPrice;

    /**
     * 商品数量
     */
    @BindView(R.id.item_goods_count)
    TextView goodsCount;

    /**
     * 退款金额
     */
    @BindView(R.id.amount_back)
    TextView amountBack;

    /**
     * 订单编号
     */
    @BindView(R.id.order_sn)
    TextView orderSn;

    /**
     * 申请时间
     */
    @BindView(R.id.apply_time)
    TextView applyTime;

    /**
     * 退款原因
     */
    @BindView(R.id.refund_reason)
    TextView refundReason;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_after_detail;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("售后详情");
        // -1 is the fallback when the "id" extra is absent, and initData treats it as the signal
        // to abort instead of requesting.
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initData() {
        if (id != -1) {
            ApiUtils.getApiUtils().returnGoodsInfo(this, id, new CallBack<AfterDetailsBean>() {
                @Override
                public void onSuccess(AfterDetailsBean bean) {
                    super.onSuccess(bean);

                    // These defaults let the image and name views be set even when the response
                    // has no result or no goods, so the icon load then gets a null URL and the
                    // name becomes blank.
                    String goodIconUrl = null;
                    String goodNameTxt = "";

                    AfterDetailsBean.ResultBean result = bean.getResult();

                    if (result != null) {
                        // Only the first goods entry is shown, and an empty or null list keeps the
                        // defaults above.
                        if (result.getOrder_goods() != null && result.getOrder_goods().size() > 0) {
                            AfterDetailsBean.ResultBean.OrderGoodsBean order_goods = result.getOrder_goods().get(0);
                            if (order_goods.getGoods_spec() != null) {
                                goodIconUrl = order_goods.getGoods_spec().getSpec_img();
                            }
                            goodNameTxt = order_goods.getGoods_name();
                        }
                    }
                    GlideUtils.DisPlayImage(AfterDetailsActivity.this, goodIconUrl, goodIcon);
                    goodName.setText(goodNameTxt);
                    // The header image and name are set before this check, so a missing result
                    // still resets them, while every later view keeps what the layout held.
                    if (result == null) {
                        return;
                    }
                    // The refund amount feeds three views (this price line, the back amount and
                    // the total at the top), and the application time likewise feeds both
                    // applyTime and refundTime.
                    goodsPrice.setText("¥" + result.getRefund_money());
                    goodsCount.setText("数量：" + result.getGoods_num());
                    amountBack.setText("退单金额：¥" + result.getRefund_money());
                    orderSn.setText("订单编号：" + result.getOrder_sn());
                    applyTime.setText("申请时间：" + result.getAdd_time());
                    refundReason.setText("退款原因：" + result.getReason());

                    refundTotalAmount.setText("¥" + result.getRefund_money());
                    refundTime.setText(result.getAdd_time());
                    // Known codes are -1 rejected, 0 under review, 1 approved and refunding, and 5
                    // refund done. Any other value hits default and leaves refundType with its
                    // previous text.
                    int status = result.getStatus();
                    switch (status) {
                        case -1:
                            refundType.setText("审核失败,请联系客服");
                            break;
                        case 0:
                            refundType.setText("审核中");
                            break;
                        case 1:
                            refundType.setText("审核通过,退款中");
                            break;
                        case 5:
                            refundType.setText("退款完成");
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    Tos.showShortToastSafe(msg);
                }

                @Override
                public void onLoadView(int type) {
                    super.onLoadView(type);
                    // Forwards the request's loading-state type to loadView from BaseActivity.
                    loadView(type);
                }
            });

        } else {
            // Reached when no usable id was passed: a toast reports a parameter error and the
            // screen closes.
            Tos.showShortToastSafe("参数错误");
            finishActivity();
        }
    }

    @Override
    protected void delayOnclick(View view) {
    }
}
