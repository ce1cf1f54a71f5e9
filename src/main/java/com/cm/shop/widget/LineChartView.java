/*
 * A panel showing a current integral number beside an MPAndroidChart line chart of IncomeBean
 * values. The constructor inflates the layout, loads a font from assets and configures the chart
 * once. showLineChart is then called with the data: it builds one entry per bean at x equal to its
 * list index, installs axis formatters that read the same list, and redraws. Touch is disabled, so
 * the chart only displays data.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cm.shop.R;
import com.cm.shop.mine.bean.IncomeBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends RelativeLayout {

    private LineChart lineChart;

    /**
     * createFromAsset throws if the font file is not in the app's assets.
     */
    private Typeface mTf;

    private TextView lineChartIntegral;

    /**
     * The axes are kept as fields because showLineChart replaces their value formatters on each
     * call.
     */
    private XAxis xAxis;

    private YAxis leftYAxis;

    public LineChartView(@NonNull Context context) {
        this(context, null);
    }

    public LineChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.line_chart_view, this);

        lineChart = view.findViewById(R.id.lineChart);
        lineChartIntegral = view.findViewById(R.id.line_chart_integral);

        mTf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Semibold.ttf");
        initChart(lineChart);
    }

    private void initChart(LineChart mLineChart) {
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDescription(null);
        mLineChart.setBorderColor(Color.WHITE);
        mLineChart.setDrawBorders(true);
        // enable/disable dragging in the chart
        mLineChart.setDragEnabled(false);
        mLineChart.setTouchEnabled(false);

        mLineChart.animateY(2500);
        mLineChart.animateX(1500);

        xAxis = mLineChart.getXAxis();
        leftYAxis = mLineChart.getAxisLeft();
        YAxis rightYAxis = mLineChart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis starts at 0 with a step of 1, so labels fall on whole indices, matching entry
        // x values 0..n-1.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTypeface(mTf);

        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setGridColor(Color.WHITE);
        leftYAxis.setTypeface(mTf);
        leftYAxis.setTextSize(10f);

        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setEnabled(false);

        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setDrawInside(false);
    }

    public void showLineChart(final List<IncomeBean> dataList, int currentIntegral) {
        lineChartIntegral.setText(currentIntegral + "");
        List<Entry> entities = new ArrayList<>();
        // The list index becomes x, so list order is the left-to-right order on the chart.
        for (int i = 0; i < dataList.size(); i++) {
            IncomeBean incomeBean = dataList.get(i);
            entities.add(new Entry(i, (float) incomeBean.getValue()));
        }

        LineDataSet mLineDataSet = new LineDataSet(entities, null);
        initLineDataSet(mLineDataSet, dataList);

        LineData lineData = new LineData(mLineDataSet);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis value back to a bean. Example: with 7 beans, 3.0 gives index 3 and
                // that bean's trade date, and the modulo wraps any value past the last index back
                // into the list.
                int index = (int) value % dataList.size();
                IncomeBean incomeBean = dataList.get(index);
                return incomeBean.getTradeDate();
            }
        });


        // The maximum starts at 0, so data with no positive value leaves it at 0 and labels take
        // the plain-integer branch.
        float maxValue = 0f;
        for (int i = 0; i < dataList.size(); i++) {
            double value = dataList.get(i).getValue();
            if (value > maxValue) {
                maxValue = (float) value;
            }
        }

        final float finalMaxValue = maxValue;
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The unit depends on the largest value. If the max is 25000, labels count
                // ten-thousands with "W": 20000 shows "2W" and 5000 shows nothing. If the max is
                // 5000, 3000 shows "3K". Otherwise the whole number is shown.
                if (finalMaxValue > 10000) {
                    int v = (int) (value / 10000);
                    if (v == 0) {
                        return "";
                    }
                    return v + "W";
                } else if (finalMaxValue > 1000) {
                    int v = (int) (value / 1000);
                    if (v == 0) {
                        return "";
                    }
                    return v + "K";
                } else {
                    int v = (int) value;
                    return v + "";
                }

            }
        });

        lineChart.setData(lineData);
        // Redraws so the new data and formatters take effect.
        lineChart.invalidate();
    }

    private void initLineDataSet(LineDataSet mLineDataSet, final List<IncomeBean> dataList) {
        mLineDataSet.setColor(Color.parseColor("#BA2F52"));
        mLineDataSet.setLineWidth(2f);
        mLineDataSet.setDrawCircles(false);
        mLineDataSet.setDrawCircleHole(false);
        mLineDataSet.setValueTextSize(10f);
        mLineDataSet.setDrawFilled(false);
        mLineDataSet.setFormLineWidth(1f);
        mLineDataSet.setFormSize(15.f);
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        mLineDataSet.setValueTextSize(10f);
        mLineDataSet.setValueTypeface(mTf);
        // Point values are printed as whole numbers, truncated toward zero.
        mLineDataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }

            @Override
            public String getPointLabel(Entry entry) {
                // Only the last point is labelled: with 7 beans, the entry at x = 6 passes because
                // 6 + 1 == 7.
                if ((int) entry.getX() + 1 == dataList.size()) {
                    return super.getPointLabel(entry);
                }
                return "";
            }
        });
    }
}
