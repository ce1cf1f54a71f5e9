/*
 * Stand-in for the zhy FlowLayout library, which no registry serves: own code written from this
 * app's callers.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item of a list. The adapter keeps the
 * caller's list itself, so after changing it in place call {@link #notifyDataChanged()}.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    /**
     * Told by notifyDataChanged; the layout uses it to rebuild its tags.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Positions shown as selected when the tags are (re)built; rebuilds at once.
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * The view for one item; parent is the layout it goes into.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether an item starts selected (besides {@link #setSelectedList}).
     */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /**
     * Called when a tag becomes selected; view is the one getView returned.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when a tag stops being selected.
     */
    public void unSelected(int position, View view) {
    }
}
