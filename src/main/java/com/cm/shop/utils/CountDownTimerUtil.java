/*
 * Shows countdowns in a TextView with Android's CountDownTimer ticking once a second. The
 * remaining milliseconds are formatted as "HH:mm:ss", preceded by a day count when a day or more
 * remains. Each countDownTimer call cancels the timer and drops the TextView from the previous
 * one, so one instance drives one view at a time. The second overload adds a prefix, which is
 * coloured when it is one of two fixed titles. startTimer builds a separate, unstarted timer whose
 * elapsed time getTime reads.
 */
package com.cm.shop.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;

public class CountDownTimerUtil {

    /**
     * Holds only the timer from the latest countDownTimer call; startTimer's timer is returned to
     * the caller, not stored here.
     */
    private CountDownTimer countDownTimer;
    private final int TIMEINTERVAL = 1000;

    private TextView mTextView;
    /**
     * Elapsed milliseconds of the startTimer timer; stays 0 until that timer first ticks.
     */
    private long timerAfter =0;

    /**
     * Millisecond units used to split the remaining time; 86,400,000 for a day still fits in an
     * int.
     */
    private final int dayTime = 1000 * 60 * 60 * 24;
    private final int hourTime = 1000 * 60 * 60;
    private final int minuteTime = 1000 * 60;
    private final int secondTime = 1000;

    /**
     * @param time              倒计时的时间
     * @param mTextView         显示倒计时的textView
     * @param mOnTimeFinishListener          倒计时结束后的回调函数
     */
    public void countDownTimer(long time, TextView mTextView, OnTimeFinishListener mOnTimeFinishListener) {
        // A zero duration returns before cancelling, so a running countdown keeps going; a
        // negative one cancels it and shows zeros.
        if (null == mTextView || time == 0) {
            return;
        }
        cancel();

        this.mTextView = mTextView;

        // Otherwise the timer runs 250 ms longer than time, because onTick gets slightly less than
        // the full remaining time. For time 5000 the first tick sees about 5249 and shows 00:00:05
        // rather than 00:00:04.
        if (time <= 0) {
            this.mTextView.setText("00:00:00");
            return;
        }
        //总时间，间隔 TIMEINTERVAL
        countDownTimer = new CountDownTimer(time +250, TIMEINTERVAL) {

            @Override
            public void onTick(long time) {

                // Example: 90,061,000 ms gives day 1, hour 1, minute 1 and second 1, shown as "1天
                // 01:01:01". Minute and second use remainders of an hour and of a minute, which
                // already drop whole days because a day is a whole number of hours.
                long day = time / dayTime;
                long hour = (time - (day * dayTime)) / hourTime;
                long minute = (time % hourTime) / minuteTime;
                long second = (time % minuteTime) / secondTime;

                if (day > 0) {
                    String str = day + "天 " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
                    CountDownTimerUtil.this.mTextView.setText(str);
                }else {
                    String str = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
                    CountDownTimerUtil.this.mTextView.setText(str);
                }
            }

            @Override
            public void onFinish() {
                // The listener may be null; the countdown then just stops with the last tick's
                // text.
                if (null != mOnTimeFinishListener) {
                    mOnTimeFinishListener.timeFinishLeistenr();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops any running countdown and drops the TextView; the next countDownTimer call sets a
     * TextView again.
     */
    public void cancel() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (mTextView != null)
            mTextView = null;
    }


    public interface OnTimeFinishListener {
        void timeFinishLeistenr();
    }


    /**
     * @param startTime         开始时间
     * @param endtime           结束时间
     * @param mTextView         显示倒计时的textView
     * @param spanTitle         倒计时前缀
     * @param mOnTimeFinishLisener          倒计时结束后的回调函数
     */
    public void countDownTimer(long startTime,long endtime, TextView mTextView,String spanTitle, OnTimeFinishListener mOnTimeFinishLisener) {
        // Either time being 0 returns without cancelling; time is their difference in
        // milliseconds, so both must be in that unit.
        if (null == mTextView || startTime == 0 || endtime == 0) {
            return;
        }
        cancel();

        this.mTextView = mTextView;

        long time = endtime - startTime;
        if (time <= 0) {
            this.mTextView.setText("00:00:00");
            return;
        }

        countDownTimer = new CountDownTimer(time +250, TIMEINTERVAL) {

            @Override
            public void onTick(long time) {

                long day = time / dayTime;
                long hour = (time - (day * dayTime)) / hourTime;
                long minute = (time % hourTime) / minuteTime;
                long second = (time % minuteTime) / secondTime;

                if (day > 0) {
                    String str = spanTitle + day + "天 " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
                    // Only the exact titles "距结束 " and "距开始 " are coloured: the prefix gets one
                    // colour, and the text from one character past the prefix to the end gets
                    // another. Any other prefix is shown uncoloured.
                    if (ObjectUtils.equals("距结束 ",spanTitle) || ObjectUtils .equals("距开始 ",spanTitle)) {
                        int titleLength = spanTitle.length();
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#312D2F")), 0,titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BA2F52")), titleLength + 1,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        CountDownTimerUtil.this.mTextView.setText(spannableString);
                    }else {
                        CountDownTimerUtil.this.mTextView.setText(str);
                    }
                }else {
                    String str =spanTitle + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);

                    if (ObjectUtils.equals("距结束 ",spanTitle) || ObjectUtils .equals("距开始 ",spanTitle)) {
                        int titleLength = spanTitle.length();
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#312D2F")), 0,titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BA2F52")), titleLength + 1,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        CountDownTimerUtil.this.mTextView.setText(spannableString);
                    }else {
                        CountDownTimerUtil.this.mTextView.setText(str);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (null != mOnTimeFinishLisener) {
                    mOnTimeFinishLisener.timeFinishLeistenr();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Parses both strings with TimeUtils.string2Millis and returns a timer that the caller must
     * start itself; while it runs, ticks store the elapsed time in timerAfter for getTime.
     */
    public CountDownTimer startTimer(String startTime, String endTime){
        long startTimeMillis = TimeUtils.string2Millis(startTime);
        long endTimeMillis = TimeUtils.string2Millis(endTime);
        long time = endTimeMillis - startTimeMillis;
        // (long millisInFuture, long countDownInterval)：总时长为两时间之差，间隔1000毫秒
        final long timeDif = time;
        CountDownTimer timer =  new CountDownTimer(timeDif, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: a 10,000 ms span with 7,000 ms left gives 3,000 ms elapsed.
                timerAfter = timeDif - millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // When the timer finishes, the elapsed time is set to the whole span.
                timerAfter = timeDif;
            }
        };

        return timer;
    }

    public long getTime(){
        return timerAfter;
    }
}
