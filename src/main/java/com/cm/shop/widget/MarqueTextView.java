/*
 * A plain TextView whose only change is to report focus at all times. With marquee ellipsizing set
 * on it, its text keeps scrolling even while another view holds focus.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {

    public MarqueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
        //默认该方法返回false,我们需要使它一直返回true.等于说是骗系统它已经得到焦点了
    }

}
