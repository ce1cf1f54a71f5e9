/*
 * Shows a countdown in its own text, updated about once a second by an Android CountDownTimer
 * started from setDownTimer, and onCancel stops and drops that timer. onFinish does nothing, so
 * the last tick's text stays on screen.
 */
package com.cm.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class MyCountDownTimerTextView extends TextView {
    private CountDownTimer mCountDownTimer;

    /**
     * Millisecond units held as int; a day is 86,400,000, well within range.
     */
    private final int dayTime = 1000 * 3600 * 24;

    private final int hourTime = 1000 * 3600;

    private final int minuteTime = 1000 * 60;

    private final int secondTime = 1000;

    public MyCountDownTimerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * stopTime is a duration in milliseconds, not a clock time, and each call builds and starts a
     * new timer, so call onCancel first to stop an earlier one.
     */
    public void setDownTimer(long stopTime) {
        mCountDownTimer = new CountDownTimer(stopTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "1 天
                // 1:1:1:" with no zero-padding.
                long day = millisUntilFinished / dayTime;
                long hours1 = (millisUntilFinished - day * dayTime) / hourTime;
                long minutes1 = (millisUntilFinished % hourTime) / minuteTime;
                long second = (millisUntilFinished % minuteTime) / secondTime;
                String str = "";
                if (day > 0) {
                    str = day + " 天 " + hours1 + ":" + minutes1 + ":" + second + ":";
                } else {
                    str = hours1 + ":" + minutes1 + ":" + second + ":";
                }
                setText(str);
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    public void onCancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;
    }
}
