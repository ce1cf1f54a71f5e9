/*
 * Shows each label,link entry as a two-line row; a tap copies the link into the host's text field
 * and then opens it through MatchingUrlUtils.
 */
package developer.cm.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;

import java.util.List;

public class UrlJumpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UrlJumpAdapter(List<String> data) {
        super(R.layout.item_developer_options, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // After the comma split, arr[0] is the label and arr[1] the link; any third piece is
        // dropped.
        String[] arr = item.split("\\,");
        final String text = arr[0];
        final String url = arr[1];
        holder.setText(R.id.item_developer_tv, text + "\n" + url);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UrlJumpActivity) mContext).setEtText(url);
                MatchingUrlUtils.startActivity(mContext, url);
            }
        });
    }
}
