/*
 * A bold, single-line, centred tab title for the MagicIndicator common navigator, with a fixed
 * width given by the caller. The navigator calls onSelected and onDeselected to switch between
 * mSelectedColor at 14sp and mNormalColor at 12sp. The getContent* methods report the box of the
 * text rather than the whole view, so an indicator can be sized to the words. Both colours stay 0,
 * which is transparent, until their setters are called.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class IndexPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public IndexPagerTitleView(Context context, int textViewWidth) {
        super(context, null);
        init(context, textViewWidth);
    }

    private void init(Context context, int textViewWidth) {
        setGravity(Gravity.CENTER);
        // 10dp of padding on each side; text wider than the fixed width minus the padding is cut
        // with an ellipsis at the end.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setWidth(textViewWidth);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // Size is set on both selection paths, so a title that shrank to 12sp grows back to 14sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        // The text's left edge when centred horizontally in the view. Example: left 100, width 120
        // and text width 60 give 100 + 60 - 30 = 130.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // The vertical span comes from font metrics top to bottom, so it is the same for any text,
        // and it is measured from this view's own top because getTop() is not added.
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
