/*
 * Binds each ShareBean to a grid cell showing its icon and label, and on tap runs the checks that
 * decide whether sharing may start. When the checks pass, it hands every share field to a new
 * ShareUtils and then closes the hosting ShareActivity, so this adapter must only be used inside
 * that activity.
 */
package share.cm.utils.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.utils.Tos;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public ShareAdapter(List<ShareBean> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        ImageView imageView=helper.getView(R.id.share_icon);
        imageView.setImageResource(item.getIcos());
        TextView cehpin=helper.getView(R.id.share_name);
        cehpin.setText(item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no link, only the first cell may go on, which is the 微信 entry in the order
                // ShareActivity builds them; every other cell shows a toast and stops.
                if (TextUtils.isEmpty(item.getUrl())){
                    if (helper.getAdapterPosition()!=0) {
                        ToastUtils.showShort("仅限分享微信~");
                        return;
                    }
                }
                // Both WeChat entries need the WeChat client. The label string picks which check
                // runs, matching the names ShareActivity sets.
                if (ObjectUtils.equals("微信",item.getName())||ObjectUtils.equals("朋友圈",item.getName())){
                    if (!CheckAvilibleUtils.isWeixinAvilible(mContext)){
                        Tos.showShortToastSafe("未安装微信客户端");
                        return;
                    }
                }
                if (ObjectUtils.equals("QQ",item.getName())){
                    if (!CheckAvilibleUtils.isQQClientAvailable(mContext)){
                        Tos.showShortToastSafe("未安装QQ客户端");
                        return;
                    }
                }
                //调用分享方法
                new ShareUtils().showShare(item.getName(),item.getTitle(),item.getMsg(),item.getUrl(),item.getWxPath(),item.getImageUrl(),
                        item.getImagePath(),item.getShareType());
                ((ShareActivity)mContext).finishActivity("1");
            }
        });
    }
}
