/*
 * Draws a parcel's route as a timeline in which each row is grouped with the row above it. convert
 * first has setDataAndTime decide whether the row starts a new day, then passes that to
 * setSateText, which labels the row and stores the label on its bean so the next row can compare
 * against it. The result of setSateText picks the large group marker or the small step marker.
 * Rows depend on the row above having been bound first, since stateText is written only during
 * binding.
 */
package com.cm.shop.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.mine.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.ResultBean.RouteBean, BaseViewHolder> {
    /**
     * Marker sides in pixels scaled by screen proportion; proportion 3 gives 51 for a labelled row
     * and 27 for others.
     */
    private final int mGroupWidth = (int) (ProportionUtils.getWidthProportion() * 17);
    private final int mTeamWidth = (int) (ProportionUtils.getWidthProportion() * 9);

    public LogisticsAdapter(@Nullable List<LogisticsBean.ResultBean.RouteBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.ResultBean.RouteBean item) {
        TextView dateTv = helper.getView(R.id.item_date);
        TextView timeTv = helper.getView(R.id.item_time);
        TextView stateTv = helper.getView(R.id.item_state);
        ImageView imageView = helper.getView(R.id.item_state_image);
        // The view R.id.view appears only on the first row and is hidden on all others, which also
        // resets recycled rows.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
        boolean isState = setSateText(setDataAndTime(dateTv, timeTv, item.getAccept_time(), helper.getAdapterPosition()), stateTv, item.getOpcode(),
                helper.getAdapterPosition(), item.getRemark());
        // A row gets the large marker only when its state label is shown; a new date alone does
        // not enlarge it.
        if (isState) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = mGroupWidth;
            params.width = mGroupWidth;
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.mipmap.logistics_group);
        } else {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = mTeamWidth;
            params.width = mTeamWidth;
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.mipmap.logistics_team);
        }
        // The divider is hidden only on the last row.
        if (helper.getAdapterPosition() == (getData().size() - 1))
            helper.setVisible(R.id.item_divider, false);
        else
            helper.setVisible(R.id.item_divider, true);
        helper.setText(R.id.item_content, item.getRemark());
    }

    /**
     * acceptTime must have the form yyyy-MM-dd HH:mm:ss; it is split on the space and then on -
     * and : to give MM/dd and HH:mm, and fewer parts throw ArrayIndexOutOfBoundsException. Returns
     * whether the date label is shown.
     */
    private boolean setDataAndTime(TextView dateText, TextView timeText, String acceptTime, int position) {
        String[] dateTime = acceptTime.split(" ");
        String[] dateParts = dateTime[0].split("-");
        String date = dateParts[1] + "/" + dateParts[2];
        String[] timeParts = dateTime[1].split(":");
        String time = timeParts[0] + ":" + timeParts[1];
        if (position == 0) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(date);
            timeText.setText(time);
            return true;
        } else {
            // The same day is found by the row above's full time string containing this row's date
            // part; a match hides the date and returns false.
            if (getData().get(position - 1).getAccept_time().contains(dateTime[0])) {
                dateText.setVisibility(View.GONE);
                timeText.setText(time);
                return false;
            } else {
                dateText.setVisibility(View.VISIBLE);
                dateText.setText(date);
                timeText.setText(time);
                return true;
            }
        }
    }

    /**
     * Maps the opcode to a state label, saves it on the row's bean, then shows it only when it is
     * non-empty and differs from the row above's saved label; returns whether it is shown.
     */
    private boolean setSateText(boolean isDataColumns, TextView stateText, String opcode, int position, String remark) {
        String text = "";
        if (TextUtils.equals("80", opcode) || TextUtils.equals("8000", opcode)) {
            text = "已签收";
        } else if (TextUtils.equals("204", opcode) || TextUtils.equals("44", opcode) || TextUtils.equals("125", opcode)) {
            // For these three codes the label comes from keywords in the remark, with 派送 checked
            // before 签收; a remark with neither leaves the label empty, and remark must be non-null
            // here.
            if (remark.contains("派送")) {
                text = "派送中";
            } else if (remark.contains("签收")) {
                text = "已签收";
            }
        } else if (TextUtils.equals("50", opcode)) {
            text = "已揽件";
        } else if (TextUtils.equals("54", opcode)) {
            text = "已下单";
        } else if (TextUtils.equals("10000", opcode)) {
            text = "海关状态";
        } else {
            // Any other opcode reads 运送中 only on the first row or on a row that starts a new date;
            // otherwise the label stays empty and is hidden.
            if (position == 0) {
                text = "运送中";
            } else if (isDataColumns) {
                text = "运送中";
            }
        }
        // The label is saved before the visibility checks, empty text included, so the next row
        // compares against this row's real outcome.
        getData().get(position).setStateText(text);
        if (ObjectUtils.isNotEmpty(text)) {
            if (position == 0) {
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(text);
                return true;
            } else {
                String stateText0 = getData().get(position - 1).getStateText();
                // Consecutive rows with the same label show it once: for two 派送中 steps the second
                // hides its label and gets the small marker.
                if (ObjectUtils.equals(text, stateText0)) {
                    stateText.setVisibility(View.GONE);
                    return false;
                } else {
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(text);
                    return true;
                }
            }
        } else {
            stateText.setVisibility(View.GONE);
            return false;
        }
    }

}
