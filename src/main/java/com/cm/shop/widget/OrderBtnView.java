/*
 * Shows up to two action buttons for one order and runs the matching order action when one is
 * tapped. The labels, visibility and style of the buttons depend on the order's list type. A
 * caller binds the order with setBtnData for list rows or setOrderDetailBtnData for the detail
 * screen. Both methods store the order, drop any cached goods picker and keep the caller's
 * callback. Clicks are routed by the button's visible label, so the label strings set while
 * binding also serve as action keys. Cancel and confirm-receipt requests report success through
 * the caller's callback; the other actions open activities, show a share sheet or show a toast.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.activity.CommentPublishActivity;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.LogisticsActivity;
import com.cm.shop.mine.activity.MyPackageActivity;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.utils.OptionPickerUtils;

import java.io.Serializable;

import share.cm.utils.share.ShareToActivity;

/**
 * Horizontal button bar for one order. The constructor casts its context to BaseActivity, so
 * inflating it in any other context throws ClassCastException.
 */
public class OrderBtnView extends LinearLayout implements View.OnClickListener {

    protected LayoutInflater mInflater;
    private final BaseActivity mContext;
    private View mOrderBtnView;
    private TextView btn0;
    private TextView btn1;
    /**
     * Order bound most recently. Click listeners are attached only by the two bind methods, so
     * every click handler reads the order bound last.
     */
    private OrderBtnBean mOrderBtnBean;
    /**
     * Goods picker for reviewing an order with several items. Both bind methods clear it, so a
     * picker built from an earlier order's goods is never shown again.
     */
    private OptionsPickerView pvOptions;
    /**
     * Host hook, fired only after a successful cancel or receipt confirmation.
     */
    private OnClickListener mOnClickListener;

    /**
     * Takes no arguments, so the host learns only that an action succeeded, not which one.
     */
    public interface OnClickListener {
        void onClickListener();
    }

    public OrderBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = (BaseActivity) context;
        this.mInflater = LayoutInflater.from(this.mContext);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout to this LinearLayout. The returned view is
        // this view itself, and both buttons are looked up inside it.
        mOrderBtnView = mInflater.inflate(R.layout.view_order_btn, this);
        btn0 = (TextView) mOrderBtnView.findViewById(R.id.item_order_btn_0);
        btn1 = (TextView) mOrderBtnView.findViewById(R.id.item_order_btn_1);
    }

    /**
     * Binds an order for list rows. Two-button states give btn0 the outlined style 0 and btn1 the
     * filled style 1. One-button states hide btn1 and give btn0 the filled style. Unknown types
     * and an empty type fall back to a single "查看详情" button.
     */
    public void setBtnData(OrderBtnBean data, OnClickListener onClickListener) {
        mOrderBtnBean = data;
        pvOptions = null;
        mOnClickListener = onClickListener;
        if (ObjectUtils.isNotEmpty(mOrderBtnBean.getList_type())) {
            switch (mOrderBtnBean.getList_type()) {
                case "WAITPAY":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("取消订单");
                    btn1.setText("去支付");
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "TEAMCOMMENT":
                case "WAITSEND":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("取消订单");
                    // is_card 0 shows the remind-shipment button. Any other value shows the
                    // pickup-card button instead, which opens MyPackageActivity. Example:
                    // "WAITSEND" with is_card 1 shows "取消订单" and "查看提货卡".
                    if (data.getIs_card() == 0) {
                        btn1.setText("提醒发货");
                    } else {
                        btn1.setText("查看提货卡");
                    }
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "WAITRECEIVE":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("查看物流");
                    btn1.setText("确认收货");
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "WAITCCOMMENT":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("查看物流");
                    btn1.setText("评价");
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "PRESELL_STEPTWO_WAITPAY":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("等待支付");
                    setButtonStyle(1, btn0);
                    break;
                case "PRESELL_STEPONE_CANPAY":
                case "PRESELL_STEPTWO_CANPAY":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("去支付");
                    setButtonStyle(1, btn0);
                    break;
                case "PRESELL_STEPONE_CANTPAY": // 第一阶段未到付款时间（预售商品）
                case "PRESELL_STEPTWO_CANTPAY": // 第二阶段未到付款时间（预售商品）
                case "POSTSALE":
                case "FINISH":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("查看详情");
                    setButtonStyle(1, btn0);
                    break;
                case "WAITTEAM":
                case "TEAMFAILD":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("拼团详情");
                    setButtonStyle(1, btn0);
                    break;
                default:
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("查看详情");
                    setButtonStyle(1, btn0);
                    break;
            }
            // Both buttons get listeners even when btn1 is GONE. A gone view receives no taps, and
            // onClick picks the action from the text.
            btn0.setOnClickListener(this);
            btn1.setOnClickListener(this);
        } else {
            // With no list type, the bar shows the same single detail button as the default case,
            // and only btn0 gets a listener.
            btn0.setVisibility(VISIBLE);
            btn1.setVisibility(GONE);
            btn0.setText("查看详情");
            setButtonStyle(1, btn0);
            btn0.setOnClickListener(this);
        }
    }
    /**
     * Detail-screen variant with the same states as setBtnData, with two differences. WAITTEAM
     * becomes an invite-friends share button. Any other type, including TEAMFAILD, FINISH,
     * POSTSALE and an empty type, hides the whole bar.
     */
    public void setOrderDetailBtnData(OrderBtnBean data, OnClickListener onClickListener) {
        mOrderBtnBean = data;
        pvOptions = null;
        mOnClickListener = onClickListener;
        if (ObjectUtils.isNotEmpty(mOrderBtnBean.getList_type())) {
            switch (mOrderBtnBean.getList_type()) {
                case "WAITPAY":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("取消订单");
                    btn1.setText("去支付");
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "TEAMCOMMENT":
                case "WAITSEND":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("取消订单");
                    if (data.getIs_card() == 0) {
                        btn1.setText("提醒发货");
                    } else {
                        btn1.setText("查看提货卡");
                    }
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "WAITRECEIVE":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("查看物流");
                    btn1.setText("确认收货");
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "WAITCCOMMENT":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(VISIBLE);
                    btn0.setText("查看物流");
                    btn1.setText("评价");
                    setButtonStyle(0, btn0);
                    setButtonStyle(1, btn1);
                    break;
                case "PRESELL_STEPTWO_WAITPAY":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("等待支付");
                    setButtonStyle(1, btn0);
                    break;
                case "PRESELL_STEPONE_CANPAY":
                case "PRESELL_STEPTWO_CANPAY":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("去支付");
                    setButtonStyle(1, btn0);
                    break;
                case "WAITTEAM":
                    btn0.setVisibility(VISIBLE);
                    btn1.setVisibility(GONE);
                    btn0.setText("邀请好友");
                    setButtonStyle(1, btn0);
                    break;
                default:
                    // This call hides the whole OrderBtnView, not one button. The other branches
                    // change only the buttons' visibility, never this view's.
                    setVisibility(GONE);
                    break;
            }
            btn0.setOnClickListener(this);
            btn1.setOnClickListener(this);
        } else {
            setVisibility(GONE);
            setButtonStyle(1, btn0);
            btn0.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {
        // Both button ids share one path, and the action is chosen by the button's current text. A
        // label changed in a bind method must also be changed in the case labels below, or the tap
        // falls to default and does nothing.
        switch (v.getId()) {
            case R.id.item_order_btn_0:
            case R.id.item_order_btn_1:
                if (v instanceof TextView) {
                    switch (((TextView) v).getText().toString()) {
                        case "取消订单":
                            // The cancel request is sent only after the user confirms in the
                            // dialog. The negative choice only runs the base callback.
                            TextDialog dialog = new TextDialog(mContext);
                            dialog.showDialog("提示", "您确定取消订单吗?", "确定", "我再想想", new DialogCallBack() {
                                @Override
                                public void doselectOk() {
                                    super.doselectOk();
                                    cancelOrder(mContext, mOrderBtnBean.getOrder_id(), getCallBack());
                                }

                                @Override
                                public void doselectNo() {
                                    super.doselectNo();
                                }
                            });
                            break;
                        case "查看详情":
                        case "拼团详情":
                            // Opens the order detail screen, passing the order id as a key/value
                            // pair.
                            OrderUtils.startOrder(mContext, OrderBaseActivity.DETAIL, OrderBaseActivity.REQUEST_CODE, new String[]{"order_id", mOrderBtnBean.getOrder_id()});
                            break;
                        case "查看物流":
                            Intent logisticsActivity = new Intent(mContext, LogisticsActivity.class);
                            // Concatenating with "" turns a null order id into the text "null"
                            // rather than a null extra.
                            logisticsActivity.putExtra("order_id", "" + mOrderBtnBean.getOrder_id());
                            mContext.startActivity(logisticsActivity);

                            break;
                        case "查看提货卡":
                            mContext.startActivity(MyPackageActivity.class);
                            break;
                        case "提醒发货":
                            // The shipment reminder only shows a toast with the result. It does
                            // not fire mOnClickListener, so the host is not told to refresh.
                            ApiUtils.getApiUtils().urgeDelivery(mContext, mOrderBtnBean.getOrder_id(), new CallBack<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data) {
                                    super.onSuccess(data);
                                    Tos.showShortToastSafe("已收到您的反馈");
                                }

                                @Override
                                public void onFailure(String e) {
                                    super.onFailure(e);
                                    Tos.showShortToastSafe(e);
                                }
                            });
                            break;
                        case "确认收货":
                            // Receipt is confirmed without a dialog. On success, getCallBack fires
                            // the host hook.
                            orderConfirm(mContext, mOrderBtnBean.getOrder_id(), getCallBack());
                            break;
                        case "去支付":
                            startToPay(mOrderBtnBean.getOrder_id());
                            break;
                        case "等待支付":
                            Tos.showShortToastSafe("还未到支付尾款的时间哦~");
                            break;
                        case "评价":
                            // With one item, the review screen opens for index 0. With several
                            // items, the user picks one first, and the chosen option index becomes
                            // the goods index.
                            if (mOrderBtnBean.getGoodsBean().size() == 1) {
                                startCommentPublsihActivity(0);
                            } else {
                                // The picker is built on the first click and reused afterwards
                                // until new order data is bound to this view.
                                if (ObjectUtils.isEmpty(pvOptions)) {
                                    pvOptions = new OptionPickerUtils().OptionPicker(mContext, mOrderBtnBean.getGoodsBean()
                                            , (options1, option2, options3, v2) -> {
                                                startCommentPublsihActivity(options1);
                                            });
                                } else {
                                    pvOptions.show();
                                }
                            }
                            break;
                        case "邀请好友":
                            // Mini-program path for the group-buy share. For example, found_id 12
                            // and order_id 34 give
                            // "/pages/spellMine/index?found_id=12&order_id=34".
                            String weappPath = "/pages/spellMine/index?found_id=" + mOrderBtnBean.getFound_id() + "&order_id=" + mOrderBtnBean.getOrder_id();
                            ShareToActivity.getInstance().setShare(mContext, mOrderBtnBean.getShare_title(), mOrderBtnBean.getShare_desc(), null, weappPath,
                                    mOrderBtnBean.getShare_img(), null);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Puts the chosen goods item under "data" in a Bundle stored as the extra "bundle", plus the
     * order id and the goods-review type. index must fall inside the goods list, and the item must
     * be Serializable for the cast to succeed. The screen is started for result, so the outcome
     * returns to the hosting activity with CommentPublishActivity.REQUEST_CODE.
     */
    private void startCommentPublsihActivity(int index) {
        Intent intent = new Intent(mContext, CommentPublishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) mOrderBtnBean.getGoodsBean().get(index));
        intent.putExtra("bundle", bundle);
        intent.putExtra("order_id", mOrderBtnBean.getOrder_id());
        intent.putExtra("type", CommentPublishActivity.COMMENT_GOODS_TYPE);
        mContext.startActivityForResult(intent, CommentPublishActivity.REQUEST_CODE);
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    public void cancelOrder(Context context, String orderId, CallBack callBack) {
        // The result reaches the given callback. onClick passes getCallBack(), so success triggers
        // the host hook.
        ApiUtils.getApiUtils().cancelOrder(context, orderId, callBack);
    }

    /**
     * 申请退款
     *
     * @param orderId
     */
    public void recordRefundOrder(Context context, String orderId, CallBack callBack) {
        // Sends a refund request through the API helper, and the caller supplies the callback that
        // receives the result.
        ApiUtils.getApiUtils().recordRefundOrder(context, orderId, callBack);
    }

    /**
     * Sends the receipt confirmation. The "确认收货" click passes getCallBack().
     */
    public void orderConfirm(Context context, String orderId, CallBack callBack) {
        ApiUtils.getApiUtils().orderConfirm(context, orderId, callBack);
    }

    /**
     * Builds a new callback for each request. On success it fires mOnClickListener if one was
     * given; on failure it shows the error text as a short toast.
     */
    public CallBack getCallBack() {
        return new CallBack() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener();
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                Tos.showShortToastSafe(e);
            }
        };
    }

    /**
     * Chooses the payment type from the list type. Any type containing "PRESELL", such as
     * "PRESELL_STEPTWO_CANPAY", sends 4. "WAITPAY" or an empty type sends 1.
     */
    public void startToPay(String orderId) {
        Intent intent = new Intent(mContext, ToPayActivity.class);
        intent.putExtra("order_id", orderId);
        if (ObjectUtils.isNotEmpty(mOrderBtnBean.getList_type()) && mOrderBtnBean.getList_type().contains("PRESELL")) {
            //说明是预售的商品
            intent.putExtra("type", 4);
        } else {
            intent.putExtra("type", 1);
        }
        mContext.startActivity(intent, "1");
    }

    /**
     * Index 0 applies the add-to-bag outline shape with the normal text color, and index 1 applies
     * the buy-now filled shape with the FFFFFF color. Any other index leaves the button's style
     * unchanged.
     */
    private void setButtonStyle(int index, TextView textView) {
        switch (index) {
            case 0: // 空状态
                textView.setTextColor(getResources().getColor(R.color.text_color));
                textView.setBackground(getResources().getDrawable(R.drawable.shape_goods_detail_add_bags));
                break;
            case 1: // 实心
                textView.setTextColor(getResources().getColor(R.color.FFFFFF));
                textView.setBackground(getResources().getDrawable(R.drawable.shape_goods_detail_buy_now));
                break;
        }
    }
}
