/*
 * Stand-in for the Android-PickerView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Fluent settings for an options picker; build() makes the picker.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context, listener);
    }

    /** Text size of the items, in sp. */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /** Colour of the items' text. */
    public OptionsPickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /** Position first shown in the first column. */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        return this;
    }

    /** Positions first shown in the first two columns. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        return this;
    }

    /** Background of the picker panel. */
    public OptionsPickerBuilder setBgColor(@ColorInt int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(@ColorInt int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(@ColorInt int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /** true: a change in one column puts the later columns back to their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    /**
     * Where column labels sit; this picker shows no labels, so it changes nothing.
     */
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        // The flag is dropped here; in the library, true shows each column's label only beside the
        // centre row and false puts it on every item.
        return this;
    }

    /** Colour laid over the screen around the picker (0: none). */
    public OptionsPickerBuilder setOutSideColor(@ColorInt int outSideColor) {
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * The view to hang the picker in. This picker opens as a dialog over the context's window,
     * so it needs no host view and the argument (which may be null) is not used.
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
