/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}
 * with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Unlike the library's adapter, this one has no notifyDataSetChanged or observer registration,
     * so the count is read only when setAdapter runs.
     */
    public abstract int getCount();

    /**
     * The title for one index; it must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator (a View), or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
