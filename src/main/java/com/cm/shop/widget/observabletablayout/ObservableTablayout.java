/*
 * Extends the material TabLayout so other code can observe its horizontal scrolling. The
 * overridden scroll hook first lets TabLayout do its own handling. It then forwards the new and
 * old offsets to the single listener installed through the setter, if there is one.
 */
package com.cm.shop.widget.observabletablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class ObservableTablayout extends TabLayout {
    private TablayoutListener scrollViewListener = null;

    public ObservableTablayout(Context context) {
        super(context);
    }

    public ObservableTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableTablayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener( TablayoutListener scrollViewListener) {
        // Replaces any earlier listener; passing null stops forwarding.
        this.scrollViewListener = scrollViewListener;
    }
}
