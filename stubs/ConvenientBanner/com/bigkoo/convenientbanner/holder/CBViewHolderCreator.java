/*
 * Stand-in for the ConvenientBanner library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Makes the banner's pages: the page layout, and the holder for an inflated page.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
