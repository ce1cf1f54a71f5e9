/*
 * Shows the user's income as a line chart above a paged list of income details. initConfig wires
 * the list's layout manager, adapter and a refresh or load-more listener that calls
 * getLineChartData with the page the list asks for. initData then makes two separate requests: the
 * chart data once, and the first page of the list. Each list request passes its success, failure
 * and loading events back to lineChartRv, which keeps the paging state. Loading events also go to
 * the activity's own loadView.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.LineChartDetailsAdapter;
import com.cm.shop.mine.bean.IncomeBean;
import com.cm.shop.mine.bean.IncomeTable;
import com.cm.shop.mine.bean.MyIncomeListBean;
import com.cm.shop.widget.LineChartView;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */

public class MyEarningsActivity extends BaseActivity {

    /**
     * Created with null data, so rows only arrive later through lineChartRv.onSuccess.
     */
    private LineChartDetailsAdapter lineChartDetailsAdapter;
    @BindView(R.id.line_chart_view)
    LineChartView lineChartView;
    @BindView(R.id.line_chart_rv)
    BaseRecyclerView lineChartRv;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我的收益");
        lineChartRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        lineChartDetailsAdapter = new LineChartDetailsAdapter(null);
        // Every page request after the first, whether refresh or load-more, comes through here
        // with the page number chosen by the list.
        lineChartRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getLineChartData(page);
            }
        });
        lineChartRv.setAdapter(lineChartDetailsAdapter, false);
    }

    @Override
    protected void initData() {
        // The chart request always asks for page 1 and is never repeated when the list refreshes.
        ApiUtils.getApiUtils().myIncomeTable(this, 1, new CallBack<IncomeTable>() {
            @Override
            public void onSuccess(IncomeTable incomeTable) {
                super.onSuccess(incomeTable);
                // x holds the labels and y the values. They are paired by index, so y needs at
                // least as many entries as x.
                List<String> month = incomeTable.getX();
                List<Integer> value = incomeTable.getY();
                ArrayList<IncomeBean> incomeBeans = new ArrayList<>();
                // For example, x ["1月","2月"] and y [30,45] give two beans, ("1月",30) and
                // ("2月",45), plotted in that order.
                for (int i = 0; i < month.size(); i++) {
                    incomeBeans.add(new IncomeBean(month.get(i), value.get(i)));
                }
                lineChartView.showLineChart(incomeBeans, incomeTable.getCount_points());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
        // Starts the first list page right away, without waiting for the chart response.
        getLineChartData(lineChartRv.getFirstPage());
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {
    }

    /**
     * Fetches one page of income details and hands the outcome to lineChartRv, so the list can
     * append or replace rows and update its loading footer.
     */
    private void getLineChartData(final int currentPage) {
        // 加载收益明细列表
        ApiUtils.getApiUtils().myIncome(this, currentPage, new CallBack<MyIncomeListBean>() {
            @Override
            public void onSuccess(MyIncomeListBean t) {
                super.onSuccess(t);
                // last_page from the pagination metadata tells the list when to stop asking for
                // more pages.
                lineChartRv.onSuccess(t.getResult(), t.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                lineChartRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                lineChartRv.onLoadView(event);
                loadView(event);
            }
        });
    }

}
