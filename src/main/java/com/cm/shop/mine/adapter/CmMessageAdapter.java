/*
 * Lists notice messages with their title, content and send time as shown. Tapping a row passes the
 * message's URL to MatchingUrlUtils.startActivity, which decides which screen to open. The item is
 * final so the click listener can read the item that was bound.
 */
package com.cm.shop.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.MessageCenterBean;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;

import java.util.List;

public class CmMessageAdapter extends BaseQuickAdapter<MessageCenterBean.NoticeMessageBean, BaseViewHolder> {
    public CmMessageAdapter(List<MessageCenterBean.NoticeMessageBean> data) {
        super(R.layout.item_cm_message,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final  MessageCenterBean.NoticeMessageBean item) {
        helper.setText(R.id.message_cm_tv,item.getMessage_title())
                .setText(R.id.message_cm_content,item.getMessage_content())
                .setText(R.id.message_cm_date,item.getSend_time());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchingUrlUtils.startActivity(mContext,item.getMessage_url());
            }

        });
    }
}
