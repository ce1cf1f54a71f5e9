/*
 * Popup with a single option whose label is the first element of the given list. Tapping it builds
 * a ConfigBean for one environment, chosen by the label text, and passes it to the listener with
 * position 0. The caller is expected to supply the label for the opposite environment.
 */
package developer.cm.utils.change;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cm.shop.R;
import com.cm.shop.widget.popupwindows.BasePopWindow;

import java.util.ArrayList;

public class ChangeFormalWindow extends BasePopWindow implements View.OnClickListener {

    private final ItemChildViewClickListener<ConfigBean> childViewClickListener;
    private TextView change1;
    public ChangeFormalWindow(Context context, ArrayList<String>list, ItemChildViewClickListener<ConfigBean> childViewClickListener) {
        // change1 is assigned in initView, so the next line relies on the superclass constructor
        // having already called initView.
        super(context);
        // The list must contain at least one element.
        change1.setText(list.get(0));
        this.childViewClickListener = childViewClickListener;
    }

    @Override
    protected void initView(View contentView, Context context) {
        change1 = contentView.findViewById(R.id.change_formal_change1);
        change1.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.pop_change_formal_select;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_formal_change1:
                // Only an exact match of "切换到正式环境" picks the formal URL; any other label picks the
                // test URL.
                if (TextUtils.equals("切换到正式环境",change1.getText().toString())){
                    childViewClickListener.childViewClicked(v, 0, new ConfigBean(1, "API地址切换", "正式环境", "https://www.shop-api.example/"));
                }else {
                    childViewClickListener.childViewClicked(v, 0, new ConfigBean(1, "API地址切换", "测试环境", "http://203.0.113.10:8084/"));
                }
                break;
        }
    }
}
