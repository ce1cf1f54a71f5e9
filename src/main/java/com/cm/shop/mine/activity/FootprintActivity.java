/*
 * Shows the user's browsing history for one calendar day as a paged list, with a calendar above it
 * for picking the day. Loading starts with today in initData, and every page request goes through
 * getVisitLog, whose callback replaces the list on page 1, appends on later pages and then
 * advances mPage. Tapping a day up to today resets mPage to 1 and reloads. Reaching the list end
 * calls onLoadMoreRequested, which after a short delay either ends the list or fetches mPage for
 * the stored year, month and day. Tapping a row opens the goods detail screen for that row.
 */
package com.cm.shop.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.adapter.FootPrintAdapter;
import com.cm.shop.mine.bean.FootPrintBean;
import com.cm.shop.widget.recyclerview.CustomTextLoadMoreView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

/**
 * 足迹页面
 */
public class FootprintActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, BaseQuickAdapter.RequestLoadMoreListener ,CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private FootPrintAdapter footPrintAdapter;

    /**
     * Next page to request: it starts at 1 and is set to the fetched page plus one after each
     * successful load, so getVisitLog's callback treats it as 1 only before the first page of a
     * day arrives.
     */
    private int mPage = 1 ;
    /**
     * Last page number reported by the server for the current day; load more stops once mPage goes
     * past it.
     */
    private int mTotalPage = 1;
    private Runnable runnable;
    /**
     * Set in onDestroy so that a delayed load-more runnable that still runs returns without
     * requesting.
     */
    private boolean isOnDestroy;
    //记录选中时间
    private int year;
    private int month;
    private int day;
    /**
     * Today's date, which onCalendarSelect compares against to reject taps on future days.
     */
    private Calendar toDay;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearNoBugLayoutManager(this));
        footPrintAdapter = new FootPrintAdapter(null);
        footPrintAdapter.setLoadMoreView(new CustomTextLoadMoreView());
        // Load more stays off until the first request reports its view state in onLoadView.
        footPrintAdapter.setEnableLoadMore(false);
        footPrintAdapter.setAutoLoadMoreSize(8);
        footPrintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FootPrintBean.VisitListBean.DataBean item = (FootPrintBean.VisitListBean.DataBean) adapter.getData().get(position);
                Intent goodsDetail = new Intent(FootprintActivity.this, GoodsActivity.class);
                // The goods id is sent as a string, made by appending an empty string to it.
                goodsDetail.putExtra("goods_id", item.getGoods_id()+"");
                startActivity(goodsDetail);
            }
        });
        // Makes this activity's onLoadMoreRequested the handler that is called when this
        // RecyclerView nears its end.
        footPrintAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setAdapter(footPrintAdapter);
    }

    @Override
    protected void initData() {
        // 初始按今天查询，并记录为选中日期，供加载更多使用
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        // mPage is still 1 here, so the callback treats this as a first page and replaces the
        // list.
        getVisitLog(mPage,year,month,day);
    }

    /**
     *
     * @param page 页码
     * @param year 年
     * @param month 月份
     * @param day 日期
     */
    public void getVisitLog(int page,int year,int month ,int day){
        clearSubject();
        ApiUtils.getApiUtils().visitLog(this,page,year,month,day, new CallBack<FootPrintBean>() {
            @Override
            public void onSuccess(FootPrintBean bean) {
                super.onSuccess(bean);
                // Installs the empty view only once, on a first-page load while the list has no
                // items, with a no-data image and hint and the submit button hidden.
                if(mPage == 1  && null == footPrintAdapter.getEmptyView() &&footPrintAdapter.getData().size() == 0){
                    footPrintAdapter.setEmptyView(R.layout.view_allorder_empty);
                    ((ImageView)footPrintAdapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(R.mipmap.ic_new_no);
                    ((TextView)footPrintAdapter.getEmptyView().findViewById(R.id.empty_Hint)).setText("没有更多数据");
                    ((Button)footPrintAdapter.getEmptyView().findViewById(R.id.empty_submit)).setVisibility(View.GONE);
                }
                // If the response has no list, the method returns here and leaves mPage,
                // mTotalPage and the load-more footer unchanged.
                List<FootPrintBean.VisitListBean.DataBean> data = bean.getVisitList().getData();
                if(data == null || data.size() <0){
                    return;
                }

                mTotalPage = bean.getVisitList().getLast_page();

                // Page 1 replaces what is shown, so switching days drops the previous day's items,
                // while later pages append to them.
                if (mPage == 1){
                    footPrintAdapter.setNewData(bean.getVisitList().getData());
                }else {
                    footPrintAdapter.addData(bean.getVisitList().getData());
                }

                // Example: after page 2 loads mPage becomes 3, and if last_page is 2 the next
                // load-more request ends the list instead of fetching.
                mPage = page + 1;
                footPrintAdapter.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // mPage is not advanced on failure, so the next load-more attempt requests the
                // same page again.
                footPrintAdapter.loadMoreFail();
            }

            @Override
            public void onLoadView(int viewType) {
                super.onLoadView(viewType);
                loadView(viewType);
                // Load more is first enabled here, after a request has reported its view state.
                footPrintAdapter.setEnableLoadMore(true);
            }
        });
    }


    @Override
    protected void initViewAndListener() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        toDay = new Calendar();
        toDay.setYear(year);
        toDay.setMonth(month);
        toDay.setDay(day);
        // The title shows the year and month, and onMonthChange keeps it current as the calendar
        // is paged.
        getmTitleBar().setTitleText(year+"年"+month+"月");
        // Only days from the fixed start through today can be selected.
        mCalendarView.setRange(2019,7,1,year,month,day);
        mCalendarView.scrollToCalendar(year,month,day,true,false);
    }


    @Override
    protected void delayOnclick(View v) {

    }



    @Override
    public void onMonthChange(int year, int month) {
        getmTitleBar().setTitleText(year+"年"+month+"月");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            // A result of zero or less means the tapped day is today or earlier; later days only
            // show a toast and trigger no request.
            if (calendar.compareTo(toDay) <=0) {
                // Paging is reset before the query, so the callback replaces the list rather than
                // appending to the old day's items.
                mPage =1;
                year = calendar.getYear();
                month = calendar.getMonth();
                day = calendar.getDay();
                getVisitLog(mPage,year,month,day);
            }else {
                Tos.showShortToastSafe("天机不可泄露!");
            }

        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Each request stores a new runnable in the field, so onDestroy can remove only the latest
        // one, and the isOnDestroy check covers any older one that still runs.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isOnDestroy){
                    return;
                }

                if(footPrintAdapter != null){
                    if(mPage > mTotalPage ){
                        footPrintAdapter.loadMoreEnd(false);
                    }
                    else{
                        getVisitLog(mPage,year,month,day);
                    }
                }
            }
        };
        mRecyclerView.postDelayed(runnable,200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isOnDestroy is set only if a load-more runnable was ever posted.
        if (runnable != null && mRecyclerView != null){
            isOnDestroy = true;
            mRecyclerView.removeCallbacks(runnable);
        }
    }
}
