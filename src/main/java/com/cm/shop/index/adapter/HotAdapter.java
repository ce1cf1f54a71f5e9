/*
 * Lays out hot-sale cells in a row. Each image box is set to a scaled square, and side margin
 * views are shown only at the row ends. The price view is given a strike-through paint flag.
 */
package com.cm.shop.index.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.index.bean.IndexBean;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

/**
 * 热销
 */
public class HotAdapter extends BaseQuickAdapter<IndexBean, BaseViewHolder> {

    private final int width;

    public HotAdapter(List<IndexBean> data) {
        super(R.layout.item_time_buy, data);
        // 165 units scaled by the screen proportion; for example, 1.5 gives 247 after truncation.
        width = (int) (165 * ProportionUtils.getWidthProportion() );
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean item) {

        // setGone(id, true) shows the view here. The first cell shows only its left margin, the
        // last only its right, and middle cells neither. A single-item list takes the first
        // branch, so it shows only the left margin.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.margin_left, true);
            helper.setGone(R.id.margin_right, false);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.margin_left, false);
            helper.setGone(R.id.margin_right, true);
        } else {
            helper.setGone(R.id.margin_left, false);
            helper.setGone(R.id.margin_right, false);
        }

        RelativeLayout item_icon_root = helper.getView(R.id.item_icon_root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_icon_root.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        item_icon_root.setLayoutParams(layoutParams);

        RoundImageView item_icon = helper.getView(R.id.item_icon);
        ImageView item_icon_left = helper.getView(R.id.item_icon_left);
        TextView item_pay_count = helper.getView(R.id.item_pay_count);
        item_pay_count.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
