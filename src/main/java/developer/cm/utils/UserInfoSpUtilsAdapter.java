/*
 * Shows each UserInfoSpUtilsBean as a row with its name and value, plus optional left and right
 * labels. A bottom area is shown whenever at least one of those labels is. Tapping either label
 * shows a "修改成功" toast. A long press on the value copies its text to the clipboard.
 */
package developer.cm.utils;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.utils.ClipboardUtils;

import java.util.List;

public class UserInfoSpUtilsAdapter extends BaseQuickAdapter<UserInfoSpUtilsBean, BaseViewHolder> {
    public UserInfoSpUtilsAdapter(List<UserInfoSpUtilsBean> data) {
        super(R.layout.item_developer_user_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoSpUtilsBean item) {
        helper.setText(R.id.item_user_info_name, item.getName());
        helper.setText(R.id.item_user_info_value, item.getValue());
        // Both branches set visibility because row views are recycled, and a row could otherwise
        // keep the state of an earlier item.
        if (item.isShowLeft()) {
            helper.setVisible(R.id.item_user_info_left, true);
            helper.setText(R.id.item_user_info_left,item.getLeftText());
        } else {
            helper.setVisible(R.id.item_user_info_left, false);
        }
        if (item.isShowRight()) {
            helper.setVisible(R.id.item_user_info_right, true);
            helper.setText(R.id.item_user_info_right,item.getRightText());
        } else {
            helper.setVisible(R.id.item_user_info_right, false);
        }
        // The bottom area depends on both flags, so it is hidden only when both labels are hidden.
        if (item.isShowLeft() || item.isShowRight()) {
            helper.setVisible(R.id.item_user_info_bottom, true);
        } else {
            helper.setVisible(R.id.item_user_info_bottom, false);
        }
        //修改
        helper.getView(R.id.item_user_info_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getName()) {
                }
                Tos.showShortToastSafe("修改成功");
            }
        });
        helper.getView(R.id.item_user_info_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getName()) {
                }
                Tos.showShortToastSafe("修改成功");
            }
        });
        //复制
        helper.getView(R.id.item_user_info_value).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If the cast or the copy throws, the method returns false and the long press is
                // left unconsumed; returning true consumes it.
                try {
                    ClipboardUtils.copyText(((TextView) v).getText().toString());
                    Tos.showShortToastSafe("复制成功");
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }
}
