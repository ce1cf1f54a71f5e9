/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of titles from a {@link CommonNavigatorAdapter}, with the adapter's
 * indicator laid over the row. Selecting a page updates every title, moves the indicator and
 * scrolls the selected title into the middle.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mHolder;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mHolder = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mHolder.addView(mTitleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mHolder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mIndicator != null) {
                    mIndicator.onTitlesLaidOut(titleViews());
                }
                scrollToSelected(false);
            }
        });
    }

    /**
     * Sets the adapter and builds the titles and indicator from it at once; page 0 is selected.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // This rebuilds every title and the indicator at once and reselects page 0, even when the
        // same adapter is set again. The library returns early for the same adapter and builds its
        // titles on onAttachToMagicIndicator instead.
        mAdapter = adapter;
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The title at one index, or null.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < mTitles.size() ? mTitles.get(index) : null;
    }

    private void rebuild() {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator instanceof View) {
            mHolder.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        IPagerIndicator indicator = mAdapter.getIndicator(context);
        if (indicator instanceof View) {
            mIndicator = indicator;
            mHolder.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mSelected = count > 0 ? 0 : -1;
        applySelection(-1);
    }

    private List<View> titleViews() {
        List<View> views = new ArrayList<>();
        for (IPagerTitleView title : mTitles) {
            views.add(title instanceof View ? (View) title : null);
        }
        return views;
    }

    @Override
    public void onAttachToMagicIndicator() {
        applySelection(-1);
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        int old = mSelected;
        mSelected = position;
        applySelection(old);
        scrollToSelected(true);
    }

    /**
     * Tells every title its state; the one left and the one entered also get leave/enter 1.
     */
    private void applySelection(int old) {
        int count = mTitles.size();
        // Each title gets onLeave or onEnter only once, with percent 1, because this navigator
        // takes no scroll offsets. In the library these percents grow from 0 to 1 while the pager
        // scrolls.
        boolean leftToRight = old < mSelected;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (i == mSelected) {
                if (old != mSelected) {
                    title.onEnter(i, count, 1f, leftToRight);
                }
                title.onSelected(i, count);
            } else {
                if (i == old) {
                    title.onLeave(i, count, 1f, leftToRight);
                }
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null && mSelected >= 0) {
            mIndicator.onPageSelected(mSelected);
        }
    }

    private void scrollToSelected(boolean smooth) {
        if (mSelected < 0 || mSelected >= mTitles.size() || !(mTitles.get(mSelected) instanceof View)) {
            return;
        }
        View v = (View) mTitles.get(mSelected);
        int x = v.getLeft() + v.getWidth() / 2 - mScrollView.getWidth() / 2;
        if (smooth) {
            mScrollView.smoothScrollTo(Math.max(0, x), 0);
        } else {
            mScrollView.scrollTo(Math.max(0, x), 0);
        }
    }
}
