/*
 * Makes a TextView's text draw with a strike-through line by setting its paint flag.
 */
package com.cm.shop.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {

    public static void setMidLine(TextView view){
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
