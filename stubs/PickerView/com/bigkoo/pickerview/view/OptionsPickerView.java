/*
 * Stand-in for the Android-PickerView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A picker of up to three linked columns, shown as a panel at the bottom of the screen: the items
 * of column 2 depend on the pick in column 1, those of column 3 on the picks in columns 1 and 2.
 * "确定" reports the picked positions to the OnOptionsSelectListener and closes; "取消" or a tap
 * outside closes without reporting. An item shows IPickerViewData.getPickerViewText() if it has
 * it, else its toString().
 */
public class OptionsPickerView<T> {

    /** Half the distance between the selection dividers of a NumberPicker. */
    private static final int HALF_SELECTION_DP = 24;

    private final PickerOptions mOptions;
    private final Context mContext;
    private final NumberPicker[] mColumns = new NumberPicker[3];
    private final View mRoot;
    private Dialog mDialog;

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mOptions = pickerOptions;
        mContext = pickerOptions.context;
        mRoot = buildViews();
    }

    /**
     * One column of items.
     */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Linked columns: options2Items.get(i) are the items under options1Items.get(i), and
     * options3Items.get(i).get(j) those under options2Items.get(i).get(j). Null lists leave the
     * column out.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        fill(mColumns[0], mOptions1Items, mOptions.option1);
        refreshColumn2(mOptions.option2, mOptions.option3);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(mRoot);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    // ---------------------------------------------------------------- columns

    private void refreshColumn2(int option2, int option3) {
        List<T> items2 = null;
        int o1 = mColumns[0].getValue();
        if (mOptions2Items != null && o1 < mOptions2Items.size()) {
            items2 = mOptions2Items.get(o1);
        }
        fill(mColumns[1], items2, option2);
        refreshColumn3(option3);
    }

    private void refreshColumn3(int option3) {
        List<T> items3 = null;
        int o1 = mColumns[0].getValue();
        int o2 = mColumns[1].getValue();
        if (mOptions3Items != null && o1 < mOptions3Items.size()) {
            List<List<T>> under1 = mOptions3Items.get(o1);
            if (under1 != null && o2 < under1.size()) {
                items3 = under1.get(o2);
            }
        }
        fill(mColumns[2], items3, option3);
    }

    /**
     * Puts the items in the column (hidden when there are none) and picks position selected,
     * kept within the list.
     */
    private void fill(NumberPicker column, List<T> items, int selected) {
        column.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            column.setMinValue(0);
            column.setMaxValue(0);
            column.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        column.setVisibility(View.VISIBLE);
    }

    private int valueOf(NumberPicker column) {
        return column.getVisibility() == View.VISIBLE ? column.getValue() : 0;
    }

    private void submit(View v) {
        if (mOptions1Items != null && !mOptions1Items.isEmpty() && mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(valueOf(mColumns[0]), valueOf(mColumns[1]),
                    valueOf(mColumns[2]), v);
        }
        dismiss();
    }

    // ---------------------------------------------------------------- views

    private View buildViews() {
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(mOptions.outSideColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(mOptions.bgColorWheel);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 顶部：取消 / 确定
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barButton("取消", mOptions.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = barButton("确定", mOptions.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // 三列，联动
        FrameLayout wheelArea = new FrameLayout(mContext);
        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mColumns.length; i++) {
            NumberPicker column = new NumberPicker(mContext);
            column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            column.setWrapSelectorWheel(false);
            // Below Android 10 this block is skipped, so the columns keep NumberPicker's own text
            // colour and size and its own divider lines, whereas the library's wheels take the
            // configured colour and size on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                column.setTextColor(mOptions.textColorCenter);
                column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        mOptions.textSizeContent, mContext.getResources().getDisplayMetrics()));
                // The divider lines are drawn over the columns in the chosen colour instead.
                column.setSelectionDividerHeight(0);
            }
            column.setVisibility(View.GONE);
            mColumns[i] = column;
            columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mColumns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int keep2 = mOptions.isRestoreItem ? 0 : mColumns[1].getValue();
                int keep3 = mOptions.isRestoreItem ? 0 : mColumns[2].getValue();
                refreshColumn2(keep2, keep3);
            }
        });
        mColumns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshColumn3(mOptions.isRestoreItem ? 0 : mColumns[2].getValue());
            }
        });
        wheelArea.addView(columns, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelArea.addView(new DividerLines(mContext), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = dp(8);
        wheelArea.setPadding(padding, padding, padding, padding);
        panel.addView(wheelArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int h = dp(16);
        int v = dp(12);
        button.setPadding(h, v, h, v);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * The two lines around the picked row, in the divider colour.
     */
    private class DividerLines extends View {
        private final Paint paint = new Paint();

        DividerLines(Context context) {
            super(context);
            paint.setColor(mOptions.dividerColor);
            paint.setStrokeWidth(Math.max(1, dp(1)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float center = getHeight() / 2f;
            float half = dp(HALF_SELECTION_DP);
            canvas.drawLine(0, center - half, getWidth(), center - half, paint);
            canvas.drawLine(0, center + half, getWidth(), center + half, paint);
        }
    }
}
