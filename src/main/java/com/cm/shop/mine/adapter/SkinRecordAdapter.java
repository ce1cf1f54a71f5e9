/*
 * Lists skin-test records as rows of item_skin_record, each showing a date and a score. A year
 * header and its divider appear only on the first row and on any row whose year differs from the
 * row above, so the headers group records correctly only when the data keeps each year's records
 * together.
 */
package com.cm.shop.mine.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.MySkinTestBean;

import java.util.Date;
import java.util.List;

public class SkinRecordAdapter extends BaseQuickAdapter<MySkinTestBean.ResultBean, BaseViewHolder> {

    public SkinRecordAdapter(@Nullable List<MySkinTestBean.ResultBean> data) {
        super(R.layout.item_skin_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySkinTestBean.ResultBean item) {
        TextView skin_test_year = helper.getView(R.id.skin_test_year);
        View skin_test_year_divider = helper.getView(R.id.skin_test_year_divider);
        // Compares with the entry just above in getData(), so the header depends on list order as
        // well as on this item's year.
        if (helper.getAdapterPosition() == 0) {
            skin_test_year.setVisibility(View.VISIBLE);
            skin_test_year_divider.setVisibility(View.VISIBLE);
            skin_test_year.setText(item.getTest_year() + "年");
        } else {
            if (item.getTest_year().equals(getData().get(helper.getAdapterPosition() - 1).getTest_year())) {
                skin_test_year.setVisibility(View.GONE);
                skin_test_year_divider.setVisibility(View.GONE);
            } else {
                skin_test_year.setVisibility(View.VISIBLE);
                skin_test_year_divider.setVisibility(View.VISIBLE);
                skin_test_year.setText(item.getTest_year() + "年");
            }
        }

        // test_time goes to the Date constructor, which reads it as milliseconds since the epoch.
        // Formatted as "MM/dd", for example "03/15".
        SpannableString spannableString = new SpannableString(TimeUtils.date2String(new Date(item.getTest_time()), "MM/dd"));
        // Characters 0–2 are the two month digits, drawn at 20dp. In "03/15", "03" is large and
        // "/15" is drawn at 14dp by the next span.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(20)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(14)), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) helper.getView(R.id.skin_test_date)).setText(spannableString);
        helper.setText(R.id.skin_test_score, item.getTest_score() + "分");

    }
}
