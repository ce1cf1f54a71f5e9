/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Holder for a page navigator (a row of titles with an indicator). The owner tells it which page is
 * selected, e.g. from a ViewPager listener or after switching content itself.
 */
public class MagicIndicator extends FrameLayout {

    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown navigator; it must be a View.
     */
    public void setNavigator(IPagerNavigator navigator) {
        if (mNavigator == navigator) {
            return;
        }
        // The old navigator is removed with no detach call, unlike the library, which first calls
        // onDetachFromMagicIndicator on it.
        removeAllViews();
        mNavigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
