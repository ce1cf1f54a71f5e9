/*
 * Renders each developer-menu label as a row and routes a tap by the label text. Most labels open
 * an activity directly through the BaseActivity that hosts the list. Two ask that activity for a
 * permission and leave navigation to its callbacks, and two hand a route name to MatchingUrlUtils.
 */
package developer.cm.utils;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.order.OrderTestActivity;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;

import developer.cm.utils.change.ChangeFormalActivity;
import developer.cm.utils.listPlay.ListPlayActivity;

import java.util.List;

public class DeveloperOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeveloperOptionsAdapter(List<String> data) {
        super(R.layout.item_developer_options, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item) {
        // mContext is cast to BaseActivity, so the adapter only works inside a BaseActivity host;
        // any other context fails with ClassCastException as soon as a row is bound.
        final BaseActivity baseActivity = (BaseActivity) mContext;
        TextView textView = holder.getView(R.id.item_developer_tv);
        textView.setText(item);
        // The listener is set again on every bind, so a recycled row always acts on the label it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item) {
                    case "环境切换":
                        baseActivity.startActivity(ChangeFormalActivity.class);
                        break;
                    case "用户信息":
                        baseActivity.startActivity(UserInfoSpUtilsActivity.class);
                        break;
                    case "视频":
                        baseActivity.startActivity(ListPlayActivity.class);
                        break;
                    case "订单":
                        baseActivity.startActivity(OrderTestActivity.class);
                        break;
                    case "跳转类":
                        baseActivity.startActivity(UrlJumpActivity.class);
                        break;
                    // Permission entries only make the request;
                    // DeveloperOptionsActivity.onLocationPermission and onCameraPermission then
                    // start the target screens.
                    case "门店查询":
                        baseActivity.getLocationPermission(false);
                        break;
                    case "二维码":
                        baseActivity.getCameraPermission();
                        break;
                    case "预售":
                        MatchingUrlUtils.startActivity(mContext,"presell");
                        break;
                    case "拼团":
                        MatchingUrlUtils.startActivity(mContext,"team");
                        break;
                    // Reached by any label that has no case, for example one added to the list but
                    // not here.
                    default:
                        Tos.showShortToastSafe("传入值错误");
                        break;
                }
            }
        });
    }
}
