/*
 * ButterKnife binder for MemberPayActivity. The constructor looks up each of the thirteen
 * @BindView fields by id in the source view and writes it into the activity. unbind nulls those
 * same fields and drops the activity reference, so a second unbind is rejected. The ids and types
 * here must match the @BindView declarations and the activity_member_pay layout, or binding fails
 * at runtime.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.PayView;

public class MemberPayActivity_ViewBinding implements Unbinder {
    private MemberPayActivity target;

    @UiThread
    public MemberPayActivity_ViewBinding(MemberPayActivity target) {
        // Uses the window's decor view as the search root. It must therefore run after the layout
        // is set, or the required lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPayActivity_ViewBinding(MemberPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is absent or the
        // view is not of the given type. A layout change that drops or retypes one of these views
        // surfaces here.
        target.memberBuy = Utils.findRequiredViewAsType(source, R.id.member_buy, "field 'memberBuy'", TextView.class);
        target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
        target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
        target.payAgreement = Utils.findRequiredViewAsType(source, R.id.pay_agreement, "field 'payAgreement'", TextView.class);
        target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", PayView.class);
        target.codeScan = Utils.findRequiredViewAsType(source, R.id.code_scan, "field 'codeScan'", TextView.class);

        target.itemGoodsIcon = Utils.findRequiredViewAsType(source, R.id.item_goods_icon, "field 'itemGoodsIcon'", ImageView.class);
        target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'itemGoodsName'", TextView.class);
        target.specKeyName = Utils.findRequiredViewAsType(source, R.id.spec_key_name, "field 'specKeyName'", TextView.class);
        target.itemGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_price_tv, "field 'itemGoodsPriceTv'", TextView.class);
        target.itemGoodsBuyPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_buy_price, "field 'itemGoodsBuyPrice'", TextView.class);
        // The selector and goods card are bound like the rest, even though MemberPayActivity later
        // hides the selector and reveals the card.
        target.memberBuySelect = Utils.findRequiredViewAsType(source, R.id.member_buy_select, "field 'memberBuySelect'", ImageView.class);
        target.memberBuyGoodsLL = Utils.findRequiredViewAsType(source, R.id.member_buy_goods, "field 'memberBuyGoodsLL'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MemberPayActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any callback that touches these fields, such as a price request finishing
        // late, would see null views.
        target.memberBuy = null;
        target.memberName = null;
        target.memberPrice = null;
        target.payAgreement = null;
        target.payView = null;
        target.codeScan = null;

        target.itemGoodsIcon = null;
        target.itemGoodsName = null;
        target.specKeyName = null;
        target.itemGoodsPriceTv = null;
        target.itemGoodsBuyPrice = null;
        target.memberBuySelect = null;
        target.memberBuyGoodsLL = null;
    }
}
