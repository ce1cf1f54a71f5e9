/*
 * Stand-in for the Android-PickerView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Settings collected by OptionsPickerBuilder for an OptionsPickerView.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public int option1;
    public int option2;
    public int option3;
    /** Changing a column puts the columns after it back to their first item. */
    public boolean isRestoreItem = false;

    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColorWheel = Color.WHITE;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    /** Colour laid over the screen around the picker. */
    public int outSideColor = 0x60000000;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }
}
