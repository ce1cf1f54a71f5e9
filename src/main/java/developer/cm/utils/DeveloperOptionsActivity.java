/*
 * Shows a developer menu: a fixed list of nine labels feeds DeveloperOptionsAdapter, which turns
 * each tap into navigation. Two entries only request a permission from this activity, and the
 * matching callbacks here then open the store query and scan screens.
 */
package developer.cm.utils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.index.activity.StoreQueryActivity;
import com.cm.shop.mine.activity.ScanActivity;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DeveloperOptionsActivity extends BaseActivity {

    @BindView(R.id.developer_options_RV)
    RecyclerView developerOptionsRV;

    private DeveloperOptionsAdapter developerOptionsAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_developer_options;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("开发者选项");
    }

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    @Override
    protected void delayOnclick(View v) {
    }

    /**
     * 功能：开发者选项列表的初始化
     */
    private void initRecyclerView() {
        // Each label must match a case in DeveloperOptionsAdapter's switch character for
        // character; a label added here without a matching case only shows the error toast when
        // tapped.
        developerOptionsRV.setLayoutManager(new LinearNoBugLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("环境切换");
        list.add("用户信息");
        list.add("订单");
        list.add("视频");
        list.add("跳转类");
        list.add("门店查询");
        list.add("二维码");
        list.add("预售");
        list.add("拼团");
        developerOptionsAdapter = new DeveloperOptionsAdapter(list);
        developerOptionsRV.setAdapter(developerOptionsAdapter);
    }


    /**
     * Callback for the location request made by the 门店查询 entry; after the base handling it opens
     * StoreQueryActivity, and isSuccess is passed to the base but not read here.
     */
    @Override
    protected void onLocationPermission(boolean isSuccess) {
        super.onLocationPermission(isSuccess);
        startActivity(StoreQueryActivity.class);
    }

    /**
     * Callback for the camera request made by the 二维码 entry; opens ScanActivity after the base
     * handling.
     */
    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        startActivity(ScanActivity.class);
    }
}
