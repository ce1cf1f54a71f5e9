/*
 * Scroll view that forwards every scroll offset change to one optional listener, passing itself
 * along with the new and previous x and y offsets.
 */
package com.cm.shop.widget.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its own scroll changes to at most one ScrollViewListener.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Starts null, so nothing is reported until a listener is set.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first, so the listener hears about the change after the view has scrolled.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Offsets are in pixels as ScrollView reports them. Passing this view first lets one
            // listener serve several scroll views and tell them apart.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * Only one listener is kept. A new one replaces the old one, and null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
