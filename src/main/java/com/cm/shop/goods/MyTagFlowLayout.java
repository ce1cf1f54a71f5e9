/*
 * Subclasses TagFlowLayout so that the views, the tap handling and the checked styling come from a
 * MyTagAdapter. setAdapter registers this layout as the adapter's change listener and rebuilds it.
 * changeAdapter then creates one child per adapter position. Taps go through onTagTapped to
 * doSelect, and the check hooks forward to the adapter for styling. When no MyTagAdapter is set,
 * each override falls back to the parent's behaviour.
 */
package com.cm.shop.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.cm.shop.goods.adapter.MyTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * Flow layout of the values of one spec group in the spec dialog, filled from a MyTagAdapter
 * instead of a TagAdapter. At most one value is selected: a tap on a value the adapter lets be
 * clicked selects it (or clears it when it was selected), the adapter restyles the views through
 * onSelected/unSelected, and then the dialog is told to look up the spec that the selections of all
 * groups make. getSelectedList gives the selected position.
 */
public class MyTagFlowLayout extends TagFlowLayout implements MyTagAdapter.OnDataChangedListener {
    /**
     * The adapter this layout listens to; null means the inherited adapter path is used.
     */
    private MyTagAdapter mMyTagAdapter;

    public MyTagFlowLayout(Context context) {
        this(context, null);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Limits the inherited selection to one value at a time.
        setMaxSelectCount(1);
    }

    /**
     * Shows the adapter's views; the first position of its pre-checked list starts selected. The
     * inherited onChanged rebuilds the views when the adapter reports a change.
     */
    public void setAdapter(MyTagAdapter adapter) {
        // Detaching from the previous adapter stops its later changes from rebuilding this layout.
        if (mMyTagAdapter != null) {
            mMyTagAdapter.setOnDataChangedListener(null);
        }
        mMyTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        // The old selection is cleared first because changeAdapter checks a pre-checked position
        // only while mSelectedView is empty.
        mSelectedView.clear();
        changeAdapter();
    }

    @Override
    protected void changeAdapter() {
        if (mMyTagAdapter == null) {
            super.changeAdapter();
            return;
        }
        removeAllViews();
        mTagViews.clear();
        Set<Integer> preChecked = mMyTagAdapter.getPreCheckedList();
        // A 5 dp margin on every side, converted to pixels for the screen's density. At a density
        // of 3.0 it is 15 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < mMyTagAdapter.getCount(); i++) {
            View tagView = mMyTagAdapter.getView(this, i, mMyTagAdapter.getItem(i));
            if (tagView == null) {
                // An empty, hidden view keeps positions and views in step.
                tagView = new View(getContext());
                tagView.setVisibility(View.GONE);
            }
            mTagViews.add(tagView);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            addView(tagView, params);
            // Copied into final locals so that each listener keeps its own position and view.
            final int position = i;
            final View clickView = tagView;
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(clickView, position);
                }
            });
            // Checking goes through setChildChecked, so the adapter's onSelected styles the
            // pre-checked view the same way a tap would.
            if (preChecked != null && preChecked.contains(i) && mSelectedView.isEmpty()) {
                setChildChecked(i, tagView);
            }
        }
    }

    /**
     * Values the adapter marks as not clickable ignore taps. After a change the dialog refreshes
     * the chosen spec.
     */
    @Override
    protected void onTagTapped(View view, int position) {
        if (mMyTagAdapter == null) {
            super.onTagTapped(view, position);
            return;
        }
        // A value that cannot be selected changes no selection and triggers no refereshSelectItem.
        if (!mMyTagAdapter.isSelectable(position)) {
            return;
        }
        doSelect(view, position);
        // Runs after doSelect so that the lookup sees this layout's new selection.
        mMyTagAdapter.refereshSelectItem();
    }

    @Override
    protected void setChildChecked(int position, View view) {
        // super runs first so the parent's selection state is updated before the adapter restyles
        // the view. setChildUnChecked follows the same order.
        super.setChildChecked(position, view);
        if (mMyTagAdapter != null) {
            mMyTagAdapter.onSelected(position, view);
        }
    }

    @Override
    protected void setChildUnChecked(int position, View view) {
        super.setChildUnChecked(position, view);
        if (mMyTagAdapter != null) {
            mMyTagAdapter.unSelected(position, view);
        }
    }
}
