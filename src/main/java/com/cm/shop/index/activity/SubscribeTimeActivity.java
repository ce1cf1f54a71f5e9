/*
 * Lets the user pick a day on a calendar and then a service time slot for that day, and returns
 * both to the caller. Each day selection after the first fetches that day's slots for the shop_id
 * and service_id from the intent and shows them in a four-column grid. The chosen slot's time
 * travels in the Calendar's scheme field. selectDay holds the incoming or current day and its
 * time, and tapping a slot writes that time into it. The confirm button compares selectDay with
 * the calendar's selection to decide whether to return a result.
 */
package com.cm.shop.index.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.index.adapter.SubscribeTimeAdapter;
import com.cm.shop.index.bean.SelectServiceBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

public class SubscribeTimeActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {


    public static final int REQUEST_CODE = 2533;
    /**
     * Used as the result code only when a slot is chosen. The result carries the Calendar under
     * "data" and the slot id under "service_time_id".
     */
    public static final int RESULT_CODE = 2534;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.time_rv)
    BaseRecyclerViewNoRefresh timeRv;
    private String shop_id;
    private String service_id;
    private SubscribeTimeAdapter subscribeTimeAdapter;
    /**
     * Index of the chosen slot in the adapter's current list, or -1 for none. It is reset on each
     * fetch because the list is replaced.
     */
    private int selectPosition = -1;
    /**
     * The day and time to match against. It comes from the "data" extra, or is today with an empty
     * scheme. Its scheme holds a slot's service_time string, not a calendar mark.
     */
    private Calendar selectDay;
    private boolean is_edit_time;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setRightText("确定");
        getmTitleBar().setRightTextOnClickListener(this);
        shop_id = getIntent().getStringExtra("shop_id");
        service_id = getIntent().getStringExtra("service_id");
        timeRv.setLayoutManager(new GridNoBugLayoutManager(this, 4));
        subscribeTimeAdapter = new SubscribeTimeAdapter(null);
        subscribeTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one slot stays selected: the previous one is cleared before the tapped one
                // is flagged, and the whole list is redrawn.
                if (selectPosition != -1)
                    subscribeTimeAdapter.getData().get(selectPosition).setSelect(false);
                subscribeTimeAdapter.getData().get(position).setSelect(true);
                selectPosition = position;
                // Records the tapped time in selectDay's scheme, so the confirm check compares
                // against the newly chosen time.
                selectDay.setScheme(subscribeTimeAdapter.getData().get(position).getService_time());
                subscribeTimeAdapter.notifyDataSetChanged();
            }
        });
        timeRv.setAdapter(subscribeTimeAdapter);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_subscribe_time;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndListener() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        final int year = mCalendarView.getCurYear();
        final int month = mCalendarView.getCurMonth();
        final int day = mCalendarView.getCurDay();
        getmTitleBar().setTitleText(year + "年" + month + "月");
        // Days before today can't be selected, and the range ends at a fixed day.
        mCalendarView.setRange(year, month, day, 2030, 10, 1);

        // An earlier choice passed back in via "data" is reopened at its day. Otherwise today is
        // built with an empty scheme, so selectDay is never null after this method.
        selectDay = (Calendar) getIntent().getSerializableExtra("data");
        if (selectDay != null)
            mCalendarView.scrollToCalendar(selectDay.getYear(), selectDay.getMonth(), selectDay.getDay(), true, true);
        else {
            selectDay = new Calendar();
            selectDay.setYear(year);
            selectDay.setMonth(month);
            selectDay.setDay(day);
            selectDay.setScheme("");
            mCalendarView.scrollToCalendar(year, month, day, true, true);
        }

    }


    /**
     * 选择点击确定监听
     */
    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
                // The same day and the same time as selectDay means nothing changed, so the screen
                // closes with no result. It also closes with no result when no slot is chosen.
                // Only the last branch returns data.
                if (selectedCalendar.getYear() == selectDay.getYear()
                        && selectedCalendar.getMonth() == selectDay.getMonth()
                        && selectedCalendar.getDay() == selectDay.getDay()
                        && TextUtils.equals(
                        selectedCalendar.getScheme(),
                        selectDay.getScheme())) {
                    finishActivity();
                } else if (selectPosition == -1) {
                    finishActivity();
                } else {
                    selectedCalendar.setScheme(subscribeTimeAdapter.getData().get(selectPosition).getService_time());
                    // putExtra returns the incoming intent itself, so the result also carries the
                    // original extras such as shop_id and service_id.
                    Intent result = getIntent().putExtra("data", selectedCalendar);
                    result.putExtra("service_time_id", subscribeTimeAdapter.getData().get(selectPosition).getId());
                    setResult(RESULT_CODE, result);
                    finishActivity();
                }

                break;
        }
    }

    boolean isFirst = true;

    /**
     * 改变日期
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The first select callback is dropped without a request. Every later one fetches slots
        // for the picked day.
        if (isFirst) {
            isFirst = false;
            return;
        }
        final int year = calendar.getYear();
        final int month = calendar.getMonth();
        final int day = calendar.getDay();
        // Month and day are not zero-padded: year Y, month 3, day 5 gives "Y-3-5".
        String date = year + "-" + month + "-" + day;
        ApiUtils.getApiUtils().selectService(SubscribeTimeActivity.this, shop_id, service_id, date, new CallBack<List<SelectServiceBean>>() {
            @Override
            public void onSuccess(List<SelectServiceBean> data) {
                super.onSuccess(data);
                selectPosition = -1;
                // Pre-selects the slot matching selectDay's time, but only when the fetched day is
                // selectDay's day; a null scheme counts as "". If several slots share that time,
                // each is flagged but selectPosition keeps the last index.
                if (ObjectUtils.isNotEmpty(selectDay) && ObjectUtils.isNotEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (year == selectDay.getYear()
                                && month == selectDay.getMonth()
                                && day == selectDay.getDay()
                                && TextUtils.equals(
                                selectDay.getScheme() == null ? "" : selectDay.getScheme(),
                                data.get(i).getService_time())) {
                            data.get(i).setSelect(true);
                            selectPosition = i;
                        }

                    }
                }
                timeRv.onSuccessNewData(data);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On failure the list widget shows its error state and the message is also
                // toasted. selectPosition is left as it was.
                timeRv.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the title showing the visible month, in the same format set in
        // initViewAndListener.
        getmTitleBar().setTitleText(year + "年" + month + "月");
    }

}
