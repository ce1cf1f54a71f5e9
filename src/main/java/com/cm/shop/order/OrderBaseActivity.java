/*
 * Base screen for viewing an order or checking out. It works in several modes, such as buy now,
 * points exchange, group buy and presale. initConfig reads the mode into state from the intent,
 * picks the list adapter and whether the pay bar shows, then hands off to the subclass hooks.
 * Subclasses build the screen from optional header and footer sections through the initXxxView
 * methods; the setters and getters forward to those sections and fall back to a no-op or default
 * when a section was never created. The pay bar click runs the agreement and real-name checks,
 * then goToPay maps state to either a points-exchange API call or a ToPayActivity launch, and
 * onActivityResult feeds results from the certification and address screens back into the
 * sections.
 */
package com.cm.shop.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.CertificationActivity;
import com.cm.shop.mine.activity.MyPayResultActivity;
import com.cm.shop.mine.activity.ShippingAddressActivity;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.mine.adapter.OrderDetailAdapter;
import com.cm.shop.mine.adapter.OrderPayAdapter;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.mine.bean.CalculateCartBean;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.mine.bean.OrderDetailBean;
import com.cm.shop.goods.bean.IntegralGoodsExchangeBean;
import com.cm.shop.mine.bean.RealNameAuthenticationBean;
import com.cm.shop.mine.bean.ShippingAddressBean;
import com.cm.shop.order.views.AgreementView;
import com.cm.shop.order.views.BuyClassView;
import com.cm.shop.order.views.OrderInfoView;
import com.cm.shop.order.views.PresellDetailView;
import com.cm.shop.order.views.PresellSettlementView;
import com.cm.shop.order.views.PriceDetailView;
import com.cm.shop.order.views.RealNameView;
import com.cm.shop.order.views.SettlementPriceView;
import com.cm.shop.order.views.ShippingAddressView;
import com.cm.shop.order.views.TeamView;
import com.cm.shop.widget.OrderBtnView;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

/**
 * The BaseActivity lifecycle overrides each delegate to one abstract hook, so subclasses supply
 * click handling, configuration, data loading and listeners without overriding those methods
 * directly.
 */
public abstract class OrderBaseActivity extends BaseActivity {

  /**
   * Mode values held in state; initConfig, goToPay, setOnBack and chooseCoupon each branch on
   * them.
   */
  public static final int DETAIL = 0;
  public static final int BUY_NOW = 1;
  public static final int PAY = 2;
  public static final int INTEGRAL_PAY = 3;
  public static final int INTEGRAL_DETAIL = 4;
  public static final int OPEN_TEAM = 5;
  public static final int TEAM_DETAIL = 6;
  public static final int ADD_TEAM = 7;
  public static final int PRESELL_PAY = 8;//预售支付
  public static final int PRESELL_DETAILS = 9;//预售详情

  /**
   * These fields are assigned by OrderBaseActivity_ViewBinding, which writes them directly, so
   * they must stay non-private.
   */
  @BindView(R.id.order_detail_rv) RecyclerView detailRv;
  @BindView(R.id.order_detail_goods_count) TextView goodsCount;
  @BindView(R.id.order_detail_pay_hint) TextView pricePayHint;
  @BindView(R.id.order_detail_pay_price) TextView pricePay;
  @BindView(R.id.order_detail_to_pay) TextView toPay;
  @BindView(R.id.order_detail_pay_ll) LinearLayout payLl;
  @BindView(R.id.order_btn_view) OrderBtnView orderBtnView;
  /**
   * Stays null until initConfig assigns either an OrderDetailAdapter or an OrderPayAdapter.
   */
  private BaseQuickAdapter orderDetailAdapter;

  /**
   * Each section field is set only by its initXxxView method and stays null when a subclass does
   * not add that section, which is why most forwarding methods below check for null first.
   */
  private ShippingAddressView mShippingAddressView;
  private BuyClassView mBuyClassView;
  private RealNameView mRealNameView;
  private TeamView mTeamView;
  private SettlementPriceView mSettlementPriceView;
  private PriceDetailView mPriceDetailView;
  private OrderInfoView mOrderInfoView;
  private AgreementView mAgreementView;
  private PresellDetailView mPresellDetailView;
  private PresellSettlementView mPresellSettlementView;

  public BaseQuickAdapter getOrderDetailAdapter() {
    return orderDetailAdapter;
  }

  public static final int REQUEST_CODE = 3000;
  /**
   * Result code this activity passes to setResult when it closes after receiving result 1893.
   */
  public static final int RESULT_CODE = 3001;
  /**
   * setOnBack shows the leave confirmation only while this is 0.
   */
  public int loadViewState = -1;//-1加载失败 0加载成功
  public int mPosition;//点击行数

  /**
   * Replaced in initConfig from the intent extras, so the default only holds when neither extra is
   * present.
   */
  public int state = DETAIL;//0，查看详情，1立即购买 2加入购物车购买
  private TextDialog textDialog;
  public String goods_id;
  public String item_id;
  public String goods_num;
  /**
   * Sent as the "order_id" extra by startToPay.
   */
  public String orderId;
  public String found_id;//开团或参团时使用
  private boolean isIntegral;

  @Override protected void delayOnclick(View view) {
    delayOnclicks(view);
  }

  protected abstract void delayOnclicks(View view);

  @Override protected int initLayoutId() {
    return R.layout.activity_order_detail;
  }

  /**
   * The adapter is chosen and attached before initConfigs runs, so a subclass can add its sections
   * to getOrderDetailAdapter() inside that hook.
   */
  @Override protected void initConfig(Bundle savedInstanceState) {
    // The int "type" extra is read first, and a numeric "state" string then overrides it. For
    // example, type 1 with state "8" gives PRESELL_PAY. A non-numeric string makes parseInt throw,
    // the catch swallows it, and the "type" value is kept.
    state = getIntent().getIntExtra("type", DETAIL);
    try {
      String stateExtra = getIntent().getStringExtra("state");
      if (ObjectUtils.isNotEmpty(stateExtra)) {
        state = Integer.parseInt(stateExtra);
      }
    } catch (Exception e) {

    }
    detailRv.setLayoutManager(new LinearNoBugLayoutManager(this));
    // The four detail modes hide the pay bar and use OrderDetailAdapter, passing true only for
    // INTEGRAL_DETAIL. Every other mode shows the pay bar with an OrderPayAdapter.
    if (state == INTEGRAL_DETAIL || state == DETAIL || state == TEAM_DETAIL || state == PRESELL_DETAILS) {//查看订单详情或积分兑换成功
      payLl.setVisibility(View.GONE);
      orderDetailAdapter = new OrderDetailAdapter(null, state == INTEGRAL_DETAIL);
    } else {
      payLl.setVisibility(View.VISIBLE);
      orderDetailAdapter = new OrderPayAdapter(null);
    }
    detailRv.setAdapter(orderDetailAdapter);
    isIntegral = initConfigs(savedInstanceState);
  }

  protected abstract boolean initConfigs(Bundle savedInstanceState);

  @Override protected void initData() {
    initDatas();
  }

  protected abstract void initDatas();

  @Override protected void initViewAndListener() {
    initListener();
  }

  protected abstract void initListener();

  /**
   * Inflated with no parent; the caller adds the returned root, for example to the adapter.
   * getDefaultAddress is given isBan so the section can load the default address.
   */
  public View initShippingAddressView(boolean isBan) {
    View view = getLayoutInflater().inflate(R.layout.head_shipping_address_view, null);
    mShippingAddressView = view.findViewById(R.id.view_shipping_address);
    mShippingAddressView.getDefaultAddress(isBan);
    return view;
  }

  public void setShippingAddress(String name, String phone, String address, String address1,
      String idName, String idCard, String addressId, int buyClass, boolean isBan) {
    if (mShippingAddressView == null) return;
    mShippingAddressView.setShippingAddress(name, phone, address, address1, idName, idCard,
        addressId, buyClass, isBan);
  }

  /**
   * Returns "0" when there is no address section; goToPay and startToPay treat any value below 1
   * as a missing address.
   */
  public String getAddressId() {
    String addressId = "0";
    if (mShippingAddressView == null) return addressId;
    return mShippingAddressView.getAddressId();
  }

  /**
   * A buy-class choice is forwarded to the address section, if present, as
   * setBuyClassSelect(position, false).
   */
  public View initBuyClassView(boolean isBanClicked) {
    View view = getLayoutInflater().inflate(R.layout.head_buy_class_view, null);
    mBuyClassView = view.findViewById(R.id.view_buy_class);
    mBuyClassView.setBanClicked(isBanClicked);
    mBuyClassView.setBuyClassSelectListener(new BuyClassView.OnBuyClassSelectListener() {
      @Override public void onBuyClassSelectListener(int position) {
        if (mShippingAddressView != null) {
          mShippingAddressView.setBuyClassSelect(position, false);
        }
      }
    });
    return view;
  }

  /**
   * Returns 1 only when the buy-class section reports type 1, and 0 otherwise, including when the
   * section was never added. startToPay skips its address check when this is nonzero.
   */
  public int getIsGift() {
    if (mBuyClassView == null) return 0;
    if (mBuyClassView.getBuyClassType() == 1) return 1;
    return 0;
  }

  public View initRealNameView() {
    View view = getLayoutInflater().inflate(R.layout.head_real_name_view, null);
    mRealNameView = view.findViewById(R.id.view_real_name);
    return view;
  }

  public void setRealName(RealNameAuthenticationBean realNameAuthenticationBean) {
    // Does nothing when the section is absent or the bean is empty, so an empty certification
    // result leaves the current display.
    if (mRealNameView == null || ObjectUtils.isEmpty(realNameAuthenticationBean)) return;
    mRealNameView.setRealName(realNameAuthenticationBean);
  }

  public View initTeamView() {
    View view = getLayoutInflater().inflate(R.layout.head_team_view, null);
    mTeamView = view.findViewById(R.id.view_team);
    return view;
  }

  /**
   * Calls mTeamView with no null check, so initTeamView must have run first.
   */
  public void setTeam(String text1, String text2, List<OrderDetailBean.OrderInfoBean.FollwBean> follw,
      OrderDetailBean.OrderInfoBean.FoundBean found) {
    mTeamView.setTeam(text1, text2, follw, found);
  }

  public View initSettlementPriceView() {
    View view = getLayoutInflater().inflate(R.layout.foot_settlement_price, null);
    mSettlementPriceView = view.findViewById(R.id.view_settlement_price);
    return view;
  }

  public void setHideCouponsRoot(String text) {
    if (mSettlementPriceView == null) return;
    mSettlementPriceView.setHideCouponsRoot(text);
  }

  public void setSettlementPrice(String shopPrice, String goodsDiscountPrice,
      String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution,
      String template_info, List<BuyNowBean.CartUsableCouponListBean> cart_coupon_list) {
    if (mSettlementPriceView == null) return;
    mSettlementPriceView.setSettlementPrice(shopPrice, goodsDiscountPrice, goodsCouponsDetail,
        goodsCoupons, modeOfDistribution, template_info, cart_coupon_list);
  }

  /**
   * Returns "" when the section is absent; goToPay uses this note for BUY_NOW and PAY.
   */
  public String getSettlementPriceUserNote() {
    if (mSettlementPriceView == null) return "";
    return mSettlementPriceView.getSettlementPriceUserNote();
  }

  public void setCouponInfo(String text, String color) {
    if (mSettlementPriceView == null) return;
    mSettlementPriceView.setCouponInfo(text, color);
  }

  public View initPriceDetailsView() {
    View view = getLayoutInflater().inflate(R.layout.foot_price_details, null);
    mPriceDetailView = view.findViewById(R.id.view_price_detail);
    return view;
  }

  public void setPriceDetail(String shopPrice, String goodsDiscountPrice,
      String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String express_sf,
      String goodsCount, String totalPrice, String points) {
    if (mPriceDetailView == null) return;
    mPriceDetailView.setPriceDetail(shopPrice, goodsDiscountPrice, goodsCouponsDetail,
        goodsCoupons, modeOfDistribution, express_sf, goodsCount, totalPrice, points);
  }

  public View initOrderInfoView() {
    View view = getLayoutInflater().inflate(R.layout.foot_order_info, null);
    mOrderInfoView = view.findViewById(R.id.view_order_info);
    return view;
  }

  public void setOrderInfo(String point, String sn, String time, String payTime,
      String shippingTime) {
    if (mOrderInfoView == null) return;
    mOrderInfoView.setOrderInfo(point, sn, time, payTime, shippingTime);
  }

  public View initAgreementView(boolean isVisibility) {
    View view = getLayoutInflater().inflate(R.layout.foot_agreement, null);
    mAgreementView = view.findViewById(R.id.view_agreement);
    mAgreementView.setAgreementStyle(isVisibility);
    return view;
  }

  /**
   * Returns true when there is no agreement section, so screens without one are never blocked at
   * the pay click.
   */
  public boolean isAgreeAgreement() {
    if (mAgreementView == null) return true;
    return mAgreementView.isAgreeAgreement();
  }


  public View initPresellDetailView() {
    View view = getLayoutInflater().inflate(R.layout.foot_presell_detail, null);
    mPresellDetailView = view.findViewById(R.id.view_presell_detail);
    return view;
  }

  /**
   * Forwards to the price detail section, so it has effect only after initPriceDetailsView has
   * run.
   */
  public void setPreSellBean(OrderDetailBean.OrderInfoBean.PresellBean preSellBean, String status,
      String orderAmount) {
    if (mPriceDetailView == null) return;
    mPriceDetailView.setPreSellBean(preSellBean, status, orderAmount);
  }

  public View initPresellSettlementView() {
    View view = getLayoutInflater().inflate(R.layout.foot_presell_settlement, null);
    mPresellSettlementView = view.findViewById(R.id.view_presell_settlement);
    return view;
  }

  public void setPresellSettlement(String hint, String total, String totalPrice, String payPrice,
      String payHint) {
    if (mPresellSettlementView == null) return;
    mPresellSettlementView.setPresellSettlement(hint, total, totalPrice, payPrice, payHint);
  }

  /**
   * Returns "" when the section is absent; goToPay uses this note for PRESELL_PAY.
   */
  public String getPresellSettlementUserNote() {
    if (mPresellSettlementView == null) return "";
    return mPresellSettlementView.getPresellSettlementUserNote();
  }

  public View initGuessLikeView() {
    View view = getLayoutInflater().inflate(R.layout.foot_like_view, null);
    return view;
  }

  /**
   * Starts at 0 and changes only when the server accepts a choice in chooseCoupon; startToPay
   * sends it as "coupon_id".
   */
  public int coupon_id;//优惠券id

  /**
   * Shows the pay bar for an existing order. Clicking goes straight to ToPayActivity with that
   * order id and TYPE_PRESELL_TWO_PAY as type, with no agreement or address check.
   */
  public void setBottomPreseTwoPayView(String totalGoods, String fee, String payFee, String id,
      int is_gift) {
    payLl.setVisibility(View.VISIBLE);
    goodsCount.setText("共" + totalGoods + "件商品");
    pricePayHint.setText(fee);
    pricePay.setText(payFee);
    toPay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(OrderBaseActivity.this, ToPayActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("is_gift", is_gift);
        intent.putExtra("type", ToPayActivity.TYPE_PRESELL_TWO_PAY);
        startActivity(intent, "1");
      }
    });
  }

  /**
   * Clicks stop at an unchecked agreement. INTEGRAL_PAY then goes straight to goToPay. Other modes
   * show the real-name prompt when the section asks for it. mRealNameView is used unchecked there,
   * so those screens need initRealNameView.
   */
  public void setBottomPayView(String totalGoods, String fee, String payFee) {
    payLl.setVisibility(View.VISIBLE);
    goodsCount.setText("共" + totalGoods + "件商品");
    pricePayHint.setText(fee);
    pricePay.setText(payFee);
    toPay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (!isAgreeAgreement()) return;
        if (state == INTEGRAL_PAY) {
          goToPay();
        } else {
          if (mRealNameView.isAddRealName()) {//真实姓名
            // The dialog is created once and reused, including by setOnBack.
            if (textDialog == null) {
              textDialog = new TextDialog(OrderBaseActivity.this);
            }
            textDialog.showDialog("提示", "根据海关要求，购买跨境商品需要对订购人进行实名认证，错误信息可能导致无法正常清关。任何身份认证问题可联系我们（09:00-24:00）",
                "去认证", null, new DialogCallBack() {
                  @Override public void doselectOk() {
                    super.doselectOk();
                    Intent intent = new Intent(OrderBaseActivity.this, CertificationActivity.class);
                    intent.putExtra("type", CertificationActivity.ADD);
                    // The certification result returns through onActivityResult as
                    // CertificationActivity.RESULT_CODE, where it fills the real-name section.
                    startActivityForResult(intent, CertificationActivity.REQUEST_CODE);
                  }
                });
          } else {
            goToPay();
          }
        }
      }
    });
  }

  /**
   * Hides the pay bar and shows order action buttons; after a button action the screen reloads
   * through initData.
   */
  public void setBottomBtnView(OrderBtnBean orderBtnBean) {
    payLl.setVisibility(View.GONE);
    orderBtnView.setVisibility(View.VISIBLE);
    orderBtnView.setOrderDetailBtnData(orderBtnBean, new OrderBtnView.OnClickListener() {
      @Override public void onClickListener() {
        initData();
      }
    });
  }

  /**
   * The note source and act depend on state. For example, PRESELL_PAY takes the presale note,
   * leaves act "", and starts TYPE_PRESELL_ONE_PAY with is_gift from getIsGift() and found_id "0".
   * Only BUY_NOW sets act to "buy_now".
   */
  public void goToPay() {
    String userNote = "";
    if (state == BUY_NOW || state == PAY) {
      userNote = getSettlementPriceUserNote();
    } else if (state == PRESELL_PAY) {
      userNote = getPresellSettlementUserNote();
    }
    String act = "";
    if (state == BUY_NOW) {
      act = "buy_now";
    }
    if (state == INTEGRAL_PAY) {//积分兑换
      // Points exchange always requires an address, even for gifts; the "0" returned when there is
      // no section fails this check.
      if (TextUtils.isEmpty(getAddressId()) || Integer.parseInt(getAddressId()) < 1) {
        Tos.showShortToastSafe("请填写收货地址哦~");
        return;
      }
      // Success and failure both open the result screen with pay_type 2, and issuccess tells which
      // outcome happened.
      ApiUtils.getApiUtils()
          .integralGoodsExchange(this, goods_id, goods_num, getAddressId(), userNote,
              new CallBack<IntegralGoodsExchangeBean>() {
                @Override public void onSuccess(IntegralGoodsExchangeBean o) {
                  super.onSuccess(o);
                  Intent intent = new Intent(OrderBaseActivity.this, MyPayResultActivity.class);
                  intent.putExtra("pay_type", 2);
                  intent.putExtra("issuccess", true);
                  startActivity(intent);
                }

                @Override public void onFailure(String e) {
                  super.onFailure(e);
                  Intent intent = new Intent(OrderBaseActivity.this, MyPayResultActivity.class);
                  intent.putExtra("pay_type", 2);
                  intent.putExtra("issuccess", false);
                  startActivity(intent);
                }
              });
    } else if (state == OPEN_TEAM || state == ADD_TEAM) {
      startToPay(getAddressId(), coupon_id, 0, userNote, goods_id, item_id, goods_num, act,
          0, ToPayActivity.TYPE_OPEN_TEAM_SUBMITORDER, found_id);
    } else if (state == PRESELL_PAY) {
      startToPay(getAddressId(), coupon_id, 0, userNote, goods_id, item_id, goods_num, act,
          getIsGift(), ToPayActivity.TYPE_PRESELL_ONE_PAY, "0");
    } else if (state == PRESELL_DETAILS) {
      startToPay(getAddressId(), coupon_id, 0, userNote, goods_id, item_id, goods_num, act,
          getIsGift(), ToPayActivity.TYPE_PRESELL_TWO_PAY, "0");
    } else {
      startToPay(getAddressId(), coupon_id, 0, userNote, goods_id, item_id, goods_num, act,
          getIsGift(), ToPayActivity.TYPE_SUBMITORDER, "0");
    }
  }

  /**
   * The address check runs only when is_gift is 0 and reads getAddressId() rather than the
   * address_id argument; goToPay passes the same value for both. Every argument, plus the orderId
   * field, is copied into the intent extras.
   */
  public void startToPay(String address_id, int coupon_id, int pay_points, String user_note,
      String goods_id, String item_id, String goods_num, String act, int is_gift, int type,
      String found_id) {
    if (is_gift == 0 && (TextUtils.isEmpty(getAddressId()) || Integer.parseInt(
        getAddressId()) < 1)) {
      Tos.showShortToastSafe("请填写收货地址哦~");
      return;
    }
    Intent intent = new Intent(OrderBaseActivity.this, ToPayActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("address_id", address_id);
    intent.putExtra("coupon_id", coupon_id);
    intent.putExtra("pay_points", pay_points);
    intent.putExtra("user_note", user_note);
    intent.putExtra("goods_id", goods_id);
    intent.putExtra("item_id", item_id);
    intent.putExtra("goods_num", goods_num);
    intent.putExtra("act", act);
    intent.putExtra("is_gift", is_gift);
    intent.putExtra("order_id", orderId);
    intent.putExtra("found_id", found_id);
    startActivity(intent, "1");
  }

  /**
   * super.setOnBack() runs first. The confirmation appears only in the five paying modes, and only
   * once loading succeeded (loadViewState 0). Choosing the second button closes the screen through
   * finishActivity.
   */
  @Override protected void setOnBack() {
    super.setOnBack();
    if ((state == BUY_NOW || state == PAY || state == OPEN_TEAM || state == PRESELL_PAY
        || state == INTEGRAL_PAY) && loadViewState == 0) {
      if (textDialog == null) {
        textDialog = new TextDialog(OrderBaseActivity.this);
      }
      setCloseView(false);
      textDialog.showDialog("提示", "机会稍纵即逝，真的要走吗？", "我再想想", "去意已决", new DialogCallBack() {
        @Override public void doselectNo() {
          super.doselectOk();
          finishActivity();
        }
      });
    }
  }

  /**
   * Dispatch is on resultCode and ignores requestCode, so any child screen returning one of these
   * codes triggers that branch.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case 1001://重新加载数据
        initData();
        break;
      case CertificationActivity.RESULT_CODE://添加实名认证
        if (data != null) {
          RealNameAuthenticationBean realNameAuthenticationBean =
              (RealNameAuthenticationBean) data.getSerializableExtra("data");
          setRealName(realNameAuthenticationBean);
        }
        break;
      case ShippingAddressActivity.RESULT_CODE://选择收货地址
        if (data != null) {
          ShippingAddressBean.ResultBean resultBean =
              (ShippingAddressBean.ResultBean) data.getSerializableExtra("data");
          if (resultBean != null) {
            // Province, city and district names are joined with no separator. buyClass -1 and
            // null id fields are passed.
            setShippingAddress(resultBean.getConsignee(), resultBean.getMobile(),
                resultBean.getProvince_data().getName()
                    + resultBean.getCity_data().getName()
                    + resultBean.getDistrict_data().getName(), resultBean.getAddress(), null,
                null, "" + resultBean.getAddress_id(), -1, false);
          } else {
            // A result with no address bean puts the section back to the default address.
            if (mShippingAddressView == null) return;
            mShippingAddressView.setDefaultAddress();
          }
        }
        break;
      case 1893://关闭结算页面
        // Passes the child's data on to this screen's caller under RESULT_CODE, then closes.
        setResult(RESULT_CODE, data);
        finishActivity();
        break;
    }
  }

  /**
   * act is "buy_now" for BUY_NOW and "pre_submit" for every other mode. coupon_id changes only on
   * success, so a rejected choice keeps the previous coupon. On success the pay price becomes "¥"
   * followed by the returned total_goods_fee.
   */
  public void chooseCoupon(int id) {
    String act = "";
    if (state == BUY_NOW) {
      act = "buy_now";
    } else {
      act = "pre_submit";
    }
    ApiUtils.getApiUtils()
        .chooseCoupon(this, act, "" + id, goods_id, goods_num, item_id,
            new CallBack<CalculateCartBean>() {
              @Override public void onSuccess(CalculateCartBean calculateCartBean) {
                super.onSuccess(calculateCartBean);
                coupon_id = id;
                setCouponInfo(calculateCartBean.getPriceInfo().getCoupon_discount(), null);
                pricePay.setText("¥" + calculateCartBean.getPriceInfo().getTotal_goods_fee());
              }

              @Override public void onFailure(String e) {
                super.onFailure(e);
                Tos.showShortToastSafe(e);
              }
            });
  }

  public int getCoupon_id() {
    return coupon_id;
  }
}
