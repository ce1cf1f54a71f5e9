/*
 * Stand-in for the haibin CalendarView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A month calendar: a week-day bar over pages of months (swipe to change month) within an allowed
 * range of days. Exactly one day is selected, today at first. Tapping a day in range selects it and
 * reports it with isClick true; tapping one outside the range reports
 * {@link OnCalendarSelectListener#onCalendarOutOfRange}. Setting the select listener reports the
 * current selection once (isClick false), and so does {@link #scrollToCalendar} when asked to.
 * Paging to another month reports {@link OnMonthChangeListener#onMonthChange}.
 */
public class CalendarView extends LinearLayout {

    static final int ACCENT_COLOR = 0xFFBA2F52;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mToday;
    private Calendar mSelected;
    private Calendar mMin = new Calendar(1971, 1, 1);
    private Calendar mMax = new Calendar(2055, 12, 31);
    private final ViewPager mPager;
    private final MonthAdapter mAdapter = new MonthAdapter();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private int mReportedMonthIndex = -1;
    /** True while the pages are rebuilt for a new range, when page moves are not month changes. */
    private boolean mRebuilding;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Layout attributes reach only LinearLayout here. The library reads its own calendar
        // attributes from them, such as colors, heights and week start. This stub instead uses
        // fixed colors, a fixed Sunday-first week bar and a fixed page height.
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = copy(mToday);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(0xFF666666);
            weekBar.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));

        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reportMonth(position);
            }
        });
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (6 * 46 * density)));
        mReportedMonthIndex = monthIndex(mSelected);
        mPager.setCurrentItem(mReportedMonthIndex, false);
    }

    public interface OnCalendarSelectListener {
        /** A day tapped outside the allowed range. */
        void onCalendarOutOfRange(Calendar calendar);

        /** The selected day; isClick is true when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** The month now shown (1..12). */
        void onMonthChange(int year, int month);
    }

    /**
     * Reports the current selection to the listener at once (isClick false).
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && mSelected != null) {
            listener.onCalendarSelect(copy(mSelected), false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /**
     * Limits the days that can be picked and the months that can be paged to (both ends
     * included). The shown month stays where it was when it is still in range.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        Calendar min = new Calendar(minYear, minMonth, minDay);
        Calendar max = new Calendar(maxYear, maxMonth, maxDay);
        if (min.compareTo(max) > 0) {
            return;
        }
        int[] shown = monthOf(mPager.getCurrentItem());
        mMin = min;
        mMax = max;
        int index = monthIndex(new Calendar(shown[0], shown[1], 1));
        index = Math.max(0, Math.min(mAdapter.getCount() - 1, index));
        mRebuilding = true;
        mAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(index, false);
        mRebuilding = false;
        if (shown[0] * 12 + shown[1] != monthKey(index)) {
            // The shown month had to move into the new range.
            mReportedMonthIndex = -1;
            reportMonth(index);
        }
        mReportedMonthIndex = index;
        refreshPages();
    }

    /**
     * Selects a day in range and pages to its month; invokeListener reports it (isClick false).
     * Days outside the range are ignored.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar c = new Calendar(year, month, day);
        if (!isInRange(c)) {
            return;
        }
        mSelected = c;
        mPager.setCurrentItem(monthIndex(c), smoothScroll);
        refreshPages();
        if (invokeListener && mSelectListener != null) {
            mSelectListener.onCalendarSelect(copy(c), false);
        }
    }

    /**
     * A copy of the selected day.
     */
    public Calendar getSelectedCalendar() {
        return copy(mSelected);
    }

    Calendar getSelectedDay() {
        return mSelected;
    }

    Calendar getToday() {
        return mToday;
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(mMin) >= 0 && c.compareTo(mMax) <= 0;
    }

    void onDayClicked(Calendar c) {
        if (!isInRange(c)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(copy(c));
            }
            return;
        }
        mSelected = c;
        refreshPages();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(copy(c), true);
        }
    }

    private static Calendar copy(Calendar c) {
        Calendar out = new Calendar(c.getYear(), c.getMonth(), c.getDay());
        out.setScheme(c.getScheme());
        return out;
    }

    private int monthIndex(Calendar c) {
        return (c.getYear() * 12 + c.getMonth() - 1) - (mMin.getYear() * 12 + mMin.getMonth() - 1);
    }

    /**
     * {year, month} of a page.
     */
    private int[] monthOf(int index) {
        int m = mMin.getYear() * 12 + mMin.getMonth() - 1 + index;
        return new int[]{m / 12, m % 12 + 1};
    }

    private int monthKey(int index) {
        int[] ym = monthOf(index);
        return ym[0] * 12 + ym[1];
    }

    private void reportMonth(int position) {
        if (mRebuilding || position == mReportedMonthIndex) {
            return;
        }
        mReportedMonthIndex = position;
        if (mMonthChangeListener != null) {
            int[] ym = monthOf(position);
            mMonthChangeListener.onMonthChange(ym[0], ym[1]);
        }
    }

    private void refreshPages() {
        for (int i = 0; i < mPager.getChildCount(); i++) {
            mPager.getChildAt(i).invalidate();
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return monthIndex(mMax) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int[] ym = monthOf(position);
            MonthView view = new MonthView(container.getContext(), CalendarView.this, ym[0], ym[1]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt when the range (and so the first month) changes.
            return POSITION_NONE;
        }
    }
}
