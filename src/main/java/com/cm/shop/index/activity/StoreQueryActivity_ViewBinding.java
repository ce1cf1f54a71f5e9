/*
 * Looks up the map view and paged list of StoreQueryActivity by id, once, in the constructor, and
 * nulls them in unbind, which throws if called a second time.
 */
package com.cm.shop.index.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class StoreQueryActivity_ViewBinding implements Unbinder {
    private StoreQueryActivity target;

    @UiThread
    public StoreQueryActivity_ViewBinding(StoreQueryActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreQueryActivity_ViewBinding(StoreQueryActivity target, View source) {
        this.target = target;

        // Throws if R.id.map is missing or is not a MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", BaseRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets the check above detect a repeated unbind.
        this.target = null;

        target.mMapView = null;
        target.rv = null;
    }
}
