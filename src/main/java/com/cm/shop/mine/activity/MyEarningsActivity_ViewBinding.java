/*
 * Connects the two annotated view fields of MyEarningsActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind works
 * once per binding; a second call throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.LineChartView;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyEarningsActivity_ViewBinding implements Unbinder {
    private MyEarningsActivity target;

    @UiThread
    public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarningsActivity_ViewBinding(MyEarningsActivity target, View source) {
        this.target = target;

        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'lineChartView'", LineChartView.class);
        target.lineChartRv = Utils.findRequiredViewAsType(source, R.id.line_chart_rv, "field 'lineChartRv'", BaseRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEarningsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated unbind hits the guard
        // above instead of clearing again.
        this.target = null;

        target.lineChartView = null;
        target.lineChartRv = null;
    }
}
