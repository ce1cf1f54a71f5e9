/*
 * Shows each ConfigBean as a row with its title, its description followed by a colon, and its
 * content. A tap on the lay_click area passes the row's current position and the item to
 * childViewClickListener, if one is set.
 */
package developer.cm.utils.change;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;

public class ChangeFormalAdapter extends BaseQuickAdapter<ConfigBean, BaseViewHolder> {

    public ChangeFormalAdapter() {
        super(R.layout.item_changeformal);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConfigBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.des, item.getDes() + ":");
        helper.setText(R.id.content, item.getContent());
        helper.getView(R.id.lay_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setChildViewClickListener is called, taps are ignored.
                if (childViewClickListener != null) {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects any moves since the row was bound.
                    childViewClickListener.childViewClicked(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public ItemChildViewClickListener<ConfigBean> childViewClickListener;

    public void setChildViewClickListener(ItemChildViewClickListener<ConfigBean> childViewClickListener) {
        this.childViewClickListener = childViewClickListener;
    }
}
