/*
 * Stand-in for the zhy FlowLayout library, which no registry serves: own code written from this
 * app's callers.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A {@link FlowLayout} filled from a {@link TagAdapter}. Tapping a tag reports it to the
 * {@link OnTagClickListener} and toggles its selection (the view's selected state plus the
 * adapter's onSelected/unSelected) within {@link #setMaxSelectCount} (default -1: no limit, 0:
 * selection off; with a limit of 1 a tap moves the selection). Subclasses may override the
 * protected steps.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    protected TagAdapter mTagAdapter;
    protected int mSelectedMax = -1;
    /** Selected positions. */
    protected final Set<Integer> mSelectedView = new HashSet<>();
    /** The view each position is shown by; its index is the adapter position. */
    protected final List<View> mTagViews = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The max_select attribute, which the zhy layout reads from XML, is ignored here, so the limit
     * stays -1 until setMaxSelectCount is called.
     */
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /**
         * @return true when the tap was handled
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * Rebuilds every tag view from the adapter.
     */
    @SuppressWarnings("unchecked")
    protected void changeAdapter() {
        removeAllViews();
        mTagViews.clear();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            if (view == null) {
                // Keeps positions and views in step.
                view = new View(getContext());
                view.setVisibility(GONE);
            }
            mTagViews.add(view);
            addView(view);
            final int position = i;
            final View tagView = view;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
            if (preChecked.contains(i) || adapter.setSelected(i, item)) {
                setChildChecked(i, view);
            }
        }
    }

    /**
     * One tap on the tag at position: toggles its selection, then tells the click listener.
     */
    protected void onTagTapped(View view, int position) {
        doSelect(view, position);
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }

    protected void doSelect(View view, int position) {
        if (mSelectedMax == 0) {
            return;
        }
        if (mSelectedView.contains(position)) {
            setChildUnChecked(position, view);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer pre = mSelectedView.iterator().next();
            setChildUnChecked(pre, mTagViews.get(pre));
            setChildChecked(position, view);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            setChildChecked(position, view);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    protected void setChildChecked(int position, View view) {
        mSelectedView.add(position);
        view.setSelected(true);
        if (mTagAdapter != null) {
            mTagAdapter.onSelected(position, view);
        }
    }

    protected void setChildUnChecked(int position, View view) {
        mSelectedView.remove(position);
        view.setSelected(false);
        if (mTagAdapter != null) {
            mTagAdapter.unSelected(position, view);
        }
    }

    /**
     * -1 no limit, 0 no selection, n at most n selected. Clears the current selection.
     */
    public void setMaxSelectCount(int count) {
        if (!mSelectedView.isEmpty()) {
            for (Integer pos : new ArrayList<>(mSelectedView)) {
                setChildUnChecked(pos, mTagViews.get(pos));
            }
        }
        mSelectedMax = count;
    }

    /**
     * A copy of the selected positions.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }
}
