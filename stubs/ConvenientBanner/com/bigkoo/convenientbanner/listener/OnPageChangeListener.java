/*
 * Stand-in for the ConvenientBanner library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling of the banner's page list, and the page (index in the list given to setPages) that
 * became current.
 */
public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
