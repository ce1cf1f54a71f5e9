/*
 * Stand-in for the Android-PickerView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the picked positions of the (up to three) columns when the user confirms; unused columns
 * give 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
