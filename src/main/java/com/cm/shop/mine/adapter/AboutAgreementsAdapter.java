/*
 * Lists agreement names and opens each agreement in WebUrlactivity when its row is tapped. The
 * "title" and "url" extras are the keys that WebUrlactivity reads. No token extra is passed, so no
 * token query is added to the URL. An item with an empty URL makes the opened screen close at
 * once.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.mine.bean.AboutAgreementsBean;

import java.util.List;

public class AboutAgreementsAdapter extends BaseQuickAdapter<AboutAgreementsBean, BaseViewHolder> {
    public AboutAgreementsAdapter(List<AboutAgreementsBean> data) {
        super(R.layout.item_about_agreements,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AboutAgreementsBean item) {
        helper.setText(R.id.item_agreement,item.getAgreement_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebUrlactivity.class);
                intent.putExtra("title", item.getAgreement_name());
                intent.putExtra("url", item.getAgreement_url());
                mContext.startActivity(intent);
            }
        });
    }
}
