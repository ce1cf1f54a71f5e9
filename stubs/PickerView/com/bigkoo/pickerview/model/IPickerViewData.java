/*
 * Stand-in for the Android-PickerView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.pickerview.model;

/**
 * An item that names the text the picker shows for it; other items show their toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
