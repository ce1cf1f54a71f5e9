/*
 * Stand-in for the ConvenientBanner library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * A tap on a banner page; position is the index in the list given to setPages.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
