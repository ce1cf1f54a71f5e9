/*
 * Butter Knife binding for GoodsActivity. The constructor finds each view in source by its id and
 * writes it into the activity's fields. For each click view it also installs a
 * DebouncingOnClickListener that forwards to target.delayOnclick with the tapped view. unbind
 * reverses this: it nulls the activity's fields, removes each listener and drops the views it
 * kept. The constructor must run before unbind, and unbind may run only once.
 */
package com.cm.shop.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;

/**
 * Binds the nine views of GoodsActivity and sends its ten click views to delayOnclick, as the
 * activity's @BindView and @OnClick name them. Taps arrive through debouncing listeners, so a
 * repeat tap that follows too closely is dropped. unbind may run only once; a second call throws.
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private GoodsActivity target;

  /**
   * The click views are kept so unbind can detach their listeners, which hold the activity.
   */
  private View viewCollectIv;

  private View viewShoppingBagSettlement;

  private View viewLeftImageIv;

  private View viewShareIv;

  private View viewGoodsMessage;

  private View viewGoodsBuy;

  private View viewGoodsBagLl;

  private View viewLimitBuyTv;

  private View viewTeamBuyTv;

  private View viewPresaleBuyTv;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content must
    // already hold every bound id. Any id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The description string is used in that message.
    target.Rvgoods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'Rvgoods'", BaseRecyclerViewNoRefresh.class);
    // collect_iv is both a field and a click target. It is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.collect_iv, "field 'collectIv' and method 'delayOnclick'");
    target.collectIv = Utils.castView(view, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    viewCollectIv = view;
    // The debouncing listener drops further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches delayOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so delayOnclick tells the ten targets apart by its id.
        target.delayOnclick(p0);
      }
    });
    target.mPresaleLeftTv = Utils.findRequiredViewAsType(source, R.id.presale_left_tv, "field 'mPresaleLeftTv'", TextView.class);
    target.mPresaleRightTv = Utils.findRequiredViewAsType(source, R.id.presale_right_tv, "field 'mPresaleRightTv'", TextView.class);
    target.mTeamLeftTv = Utils.findRequiredViewAsType(source, R.id.team_left_tv, "field 'mTeamLeftTv'", TextView.class);
    // The four Group fields are ConstraintLayout groups, each of which shows or hides its
    // referenced views together.
    target.mTypeLimitGroup = Utils.findRequiredViewAsType(source, R.id.type_limit_group, "field 'mTypeLimitGroup'", Group.class);
    target.mTypeTeamGroup = Utils.findRequiredViewAsType(source, R.id.type_team_group, "field 'mTypeTeamGroup'", Group.class);
    target.mTypePresaleGroup = Utils.findRequiredViewAsType(source, R.id.type_presale_group, "field 'mTypePresaleGroup'", Group.class);
    target.mTypeCommGroup = Utils.findRequiredViewAsType(source, R.id.type_comm_group, "field 'mTypeCommGroup'", Group.class);
    // Views that are only click targets get no activity field, so their description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.shopping_bag_settlement, "method 'delayOnclick'");
    viewShoppingBagSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image_iv, "method 'delayOnclick'");
    viewLeftImageIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'delayOnclick'");
    viewShareIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_message, "method 'delayOnclick'");
    viewGoodsMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_buy, "method 'delayOnclick'");
    viewGoodsBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_bag_ll, "method 'delayOnclick'");
    viewGoodsBagLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_buy_tv, "method 'delayOnclick'");
    viewLimitBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_buy_tv, "method 'delayOnclick'");
    viewTeamBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.presale_buy_tv, "method 'delayOnclick'");
    viewPresaleBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    // The target is read into a local and the field is cleared right away, so any later unbind
    // stops here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields read as null, so activity code that runs after unbind
    // must not rely on them.
    target.Rvgoods = null;
    target.collectIv = null;
    target.mPresaleLeftTv = null;
    target.mPresaleRightTv = null;
    target.mTeamLeftTv = null;
    target.mTypeLimitGroup = null;
    target.mTypeTeamGroup = null;
    target.mTypePresaleGroup = null;
    target.mTypeCommGroup = null;

    // Each listener is removed before its view is dropped, because this field is the only handle
    // this object keeps to that view.
    viewCollectIv.setOnClickListener(null);
    viewCollectIv = null;
    viewShoppingBagSettlement.setOnClickListener(null);
    viewShoppingBagSettlement = null;
    viewLeftImageIv.setOnClickListener(null);
    viewLeftImageIv = null;
    viewShareIv.setOnClickListener(null);
    viewShareIv = null;
    viewGoodsMessage.setOnClickListener(null);
    viewGoodsMessage = null;
    viewGoodsBuy.setOnClickListener(null);
    viewGoodsBuy = null;
    viewGoodsBagLl.setOnClickListener(null);
    viewGoodsBagLl = null;
    viewLimitBuyTv.setOnClickListener(null);
    viewLimitBuyTv = null;
    viewTeamBuyTv.setOnClickListener(null);
    viewTeamBuyTv = null;
    viewPresaleBuyTv.setOnClickListener(null);
    viewPresaleBuyTv = null;
  }
}
