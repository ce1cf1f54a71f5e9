/*
 * Callback contract for scroll-position changes reported by an ObservableScrollView.
 */
package com.cm.shop.widget.observablescrollview;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
