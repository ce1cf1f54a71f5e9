package com.cm.shop.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.goods.MyTagFlowLayout;
import com.cm.shop.goods.bean.GoodsIBean;
import com.cm.shop.widget.dialog.SelectSpecDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Spec dialog list. Each group row inflates a title and tag flow block and puts it in the row's
 * own LinearLayout, in place of the block of an earlier bind.
 */
public class GoodsSpecItemDialogAdapter extends BaseQuickAdapter<GoodsIBean.GoodsSpecItemBean, BaseViewHolder> {
    /**
     * Holds entry i for spec group i; a row that is bound again replaces its entry. It is public so
     * the dialog side can read it.
     */
    public List<MyTagFlowLayout> mtflList = new ArrayList<>();
    private SelectSpecDialog mSelectSpecDialog;

    public GoodsSpecItemDialogAdapter(List<GoodsIBean.GoodsSpecItemBean> data, SelectSpecDialog selectSpecDialog) {
        super(R.layout.item_spec_dialog, data);
        mSelectSpecDialog = selectSpecDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsIBean.GoodsSpecItemBean item) {
        LinearLayout item_dialog = (LinearLayout) helper.itemView;
        MyTagFlowLayout oldTagflowlayout = item_dialog.findViewById(R.id.tagflowlayout);
        if (oldTagflowlayout != null) {
            item_dialog.removeView((View) oldTagflowlayout.getParent());
        }
        View inflate = View.inflate(item_dialog.getContext(), R.layout.item_spec_text_adapter, null);
        TextView title_tv = inflate.findViewById(R.id.title_tv);
        MyTagFlowLayout tagflowlayout = inflate.findViewById(R.id.tagflowlayout);
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (position < mtflList.size()) {
            mtflList.set(position, tagflowlayout);
        } else {
            mtflList.add(tagflowlayout);
        }

        title_tv.setText(item.getName());
        // Show type picks how MyTagAdapter renders the values: 1 for text tags, 3 for color
        // swatches.
        MyTagAdapter myTagAdapter = new MyTagAdapter(item.getShow_type(),
                item.getGoods_tpl_spec_item(), mSelectSpecDialog);

        tagflowlayout.setAdapter(myTagAdapter);

        item_dialog.addView(inflate);
    }
}
