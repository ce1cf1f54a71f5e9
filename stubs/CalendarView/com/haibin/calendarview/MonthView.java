/*
 * Stand-in for the haibin CalendarView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * One month page of a {@link CalendarView}: six rows of seven day cells, Sunday first. Today's
 * number is drawn in the accent color, the selected day on a filled circle, and days outside the
 * allowed range in grey. A tap on a day is passed to the CalendarView.
 */
class MonthView extends View {

    private final CalendarView mCalendarView;
    private final int mYear;
    private final int mMonth;
    private final int mOffset;
    private final int mDays;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    MonthView(Context context, CalendarView calendarView, int year, int month) {
        super(context);
        mCalendarView = calendarView;
        mYear = year;
        mMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        mOffset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        mDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        mCirclePaint.setColor(CalendarView.ACCENT_COLOR);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    int getYear() {
        return mYear;
    }

    int getMonth() {
        return mMonth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        Calendar selected = mCalendarView.getSelectedDay();
        for (int day = 1; day <= mDays; day++) {
            int cell = mOffset + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            // The look here is fixed, and a day's scheme is never drawn. In the library the page
            // is a subclass of its abstract MonthView, picked by the month_view attribute, that
            // draws scheme marks.
            Calendar c = new Calendar(mYear, mMonth, day);
            boolean inRange = mCalendarView.isInRange(c);
            boolean isSelected = c.equals(selected);
            if (isSelected) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mCirclePaint);
                mTextPaint.setColor(0xFFFFFFFF);
            } else if (!inRange) {
                mTextPaint.setColor(0xFFCCCCCC);
            } else if (c.equals(mCalendarView.getToday())) {
                mTextPaint.setColor(CalendarView.ACCENT_COLOR);
            } else {
                mTextPaint.setColor(0xFF333333);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }

    /**
     * The day at a point of this view, or 0 for an empty cell.
     */
    int dayAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return 0;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 6f));
        if (col < 0 || col > 6 || row < 0 || row > 5) {
            return 0;
        }
        // Leading and trailing cells stay empty here, while the library by default fills them with
        // days of the neighbouring months.
        int day = row * 7 + col - mOffset + 1;
        return day >= 1 && day <= mDays ? day : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int day = dayAt(event.getX(), event.getY());
                    if (day > 0) {
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        mCalendarView.onDayClicked(new Calendar(mYear, mMonth, day));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
