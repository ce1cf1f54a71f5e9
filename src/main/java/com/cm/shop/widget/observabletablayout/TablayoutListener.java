/*
 * Callback contract for scroll-offset changes forwarded by an ObservableTablayout.
 */
package com.cm.shop.widget.observabletablayout;

public interface TablayoutListener {
    void onScrollChanged(ObservableTablayout scrollView, int x, int y, int oldx, int oldy);
}
