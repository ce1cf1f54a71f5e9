/*
 * Supplies and styles the tags of one spec group in the spec dialog. The show type picks the tag
 * view: 1 gives a text tag, and 3 gives a colour swatch with a label. Any other type produces no
 * view. Selection callbacks swap the tag background, and onSelected first tells the dialog to
 * reset its goods count. Data changes reach the flow layout through the OnDataChangedListener that
 * notifyDataChanged calls.
 */
package com.cm.shop.goods.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cm.shop.R;
import com.cm.shop.goods.bean.GoodsIBean;
import com.cm.shop.widget.dialog.SelectSpecDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyTagAdapter {

    /**
     * Only one listener is kept; setting another replaces it, and with none set notifyDataChanged
     * does nothing.
     */
    private OnDataChangedListener mOnDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        mOnDataChangedListener = onDataChangedListener;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Main constructor. A null list gives getCount 0, but getItem and isSelectable need a list.
     */
    public MyTagAdapter(int mShowType, List<GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean> mSpecItemBeans,
                        SelectSpecDialog selectSpecDialog) {
        mTagDatas = mSpecItemBeans;
        this.mShowType = mShowType;
        mSelectSpecDialog = selectSpecDialog;
    }

    /**
     * Preset selection positions, kept only for the deprecated selection methods below.
     */
    @Deprecated
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    @Deprecated
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        // The varargs are collected into a set, so duplicate positions count once.
        setSelectedList(set);
    }

    @Deprecated
    public void setSelectedList(Set<Integer> set) {
        // Replaces the old selection and notifies the listener. A null set simply leaves the
        // selection empty.
        mCheckedPosList.clear();
        if (set != null)
            mCheckedPosList.addAll(set);
        notifyDataChanged();
    }

    @Deprecated
    public HashSet<Integer> getPreCheckedList() {
        // Returns the live set rather than a copy, so changes made by the caller affect this
        // adapter.
        return mCheckedPosList;
    }

    private List<GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean> mTagDatas;
    private int mShowType;
    private SelectSpecDialog mSelectSpecDialog;

    @Deprecated
    public MyTagAdapter(GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean[] datas) {
        // The array is copied into a new list. The show type stays 0 and the dialog null, so
        // getView falls to its default case and returns null for every tag.
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public boolean setSelected(int position, GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean goodsTplSpecItemBean) {
        return false;
    }

    public int getCount() {
        // A null list counts as empty, so the flow layout creates no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) mOnDataChangedListener.onChanged();
    }

    public GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean getItem(int position) {
        return mTagDatas.get(position);
    }

    public View getView(FlowLayout parent, int position, GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean t) {
        // In both cases a tag that cannot be selected is given the grey colour and also set to
        // GONE, so only selectable tags take up space.
        switch (mShowType) {
            case 1: {
                TextView view = (TextView) View.inflate(parent.getContext(),
                        R.layout.item_dialog_spec_type_text, null);
                view.setText(t.getItem());
                if (t.isCan_select()) {
                    view.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.C6C6C6));
                }
                view.setVisibility(t.isCan_select() ? View.VISIBLE : View.GONE);
                return view;
            }

            case 3: {
                LinearLayout view = (LinearLayout) View.inflate(parent.getContext(),
                        R.layout.item_dialog_spec_type_color, null);
                View color_view = view.findViewById(R.id.color_view);
                TextView price_tv = view.findViewById(R.id.price_tv);
                // The show-type value is prefixed with "#" before parsing. It must therefore be a
                // hex colour such as "ff0000", or Color.parseColor throws
                // IllegalArgumentException.
                String colors = "#" + t.getShow_type_value();
                color_view.setBackgroundColor(Color.parseColor(colors));
                price_tv.setText(t.getItem());
                if (t.isCan_select()) {
                    price_tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color));
                } else {
                    price_tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.C6C6C6));
                }
                view.setVisibility(t.isCan_select() ? View.VISIBLE : View.GONE);
                return view;
            }
            default:
                return null;
        }
    }

    public void onSelected(int position, View view) {
        // The dialog's count is reset before the highlight, for every show type. This call needs a
        // non-null dialog.
        mSelectSpecDialog.resetGoodsCount();
        switch (mShowType) {
            case 1: {
                view.setBackgroundResource(R.drawable.shape_dialog_spec_text_h);
                break;
            }
            case 3: {
                view.setBackgroundResource(R.drawable.shape_dialog_spec_text_h);
                break;
            }
        }
    }

    public void unSelected(int position, View view) {
        // The plain background is restored for types 1 and 3; any other type leaves the view
        // untouched.
        switch (mShowType) {
            case 1: {
                view.setBackgroundResource(R.drawable.shape_dialog_spec_text);
                break;
            }
            case 3: {
                view.setBackgroundResource(R.drawable.shape_dialog_spec_text);
                break;
            }

        }
    }

    public boolean isSelectable(int position) {
        // The instanceof check is false only for a null element, so a null tag is treated as
        // selectable. Any other tag follows its can-select flag.
        if (mTagDatas.get(position) instanceof GoodsIBean.GoodsSpecItemBean.GoodsTplSpecItemBean) {
            return mTagDatas.get(position).isCan_select();
        }
        return true;
    }

    public void refereshSelectItem() {
        // Passes the refresh on to the dialog when one was given, and does nothing otherwise.
        if (mSelectSpecDialog != null) {
            mSelectSpecDialog.refereshSelectItem();
        }
    }

}
