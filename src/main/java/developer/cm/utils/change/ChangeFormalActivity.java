/*
 * Developer screen that switches the API base URL between a formal and a test environment. It
 * shows the stored URL and environment type from UserInforSPUtils. It also lists two ConfigBean
 * entries and, from the change button, offers a popup with the one opposite option. Both paths end
 * in changeConfig, which asks for confirmation, stores the chosen URL, and exits the app 300 ms
 * later.
 */
package developer.cm.utils.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ChangeFormalActivity extends BaseActivity {

    @BindView(R.id.baixiu) TextView baixiu;
    @BindView(R.id.change) TextView change;
    @BindView(R.id.currenturl) TextView currenturl;
    @BindView(R.id.rec_config) RecyclerView rec_config;
    /**
     * Labels for the popup, filled in initViewAndListener with one entry for type 0 or 1; for any
     * other stored type the list stays empty.
     */
    private ArrayList<String> changes;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("环境切换");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_formal;
    }

    @Override
    protected void initViewAndListener() {
        currenturl.setText("当前地址:   " + UserInforSPUtils.getApiUrl());
        // The activity itself is the click listener here, and the change id is handled in
        // delayOnclick.
        change.setOnClickListener(this);
        changes = new ArrayList<>();
        // Type 0 means formal and 1 means test; for example, type 0 sets the label to formal and
        // offers "切换到测试环境" as the popup option.
        switch (UserInforSPUtils.getChangeFormalType()) {
            case 0:
                baixiu.setText("当前正式环境");
                changes.add("切换到测试环境");
                break;
            case 1:
                baixiu.setText("当前测试环境");
                changes.add("切换到正式环境");
                break;
        }

        ChangeFormalAdapter adapter = new ChangeFormalAdapter();
        rec_config.setLayoutManager(new LinearNoBugLayoutManager(this, RecyclerView.VERTICAL, false));
        rec_config.setAdapter(adapter);
        // Taps on these list rows call changeConfig directly and leave the stored environment type
        // unchanged, unlike the popup path.
        adapter.setNewData(getConfigList());
        adapter.setChildViewClickListener(new ItemChildViewClickListener<ConfigBean>() {
            @Override
            public void childViewClicked(View v, int position, ConfigBean data) {
                changeConfig(data);
            }
        });
    }


    @Override
    protected void initData() {

    }


    /**
     * Both entries use type 1, which changeConfig acts on. The des value is what delayOnclick
     * compares against "正式环境", and the content is the URL that gets stored.
     */
    private List<ConfigBean> getConfigList() {
        List<ConfigBean> config = new ArrayList<>();
        config.add(new ConfigBean(1, "API地址切换", "正式环境", "https://www.shop-api.example/"));
        config.add(new ConfigBean(1, "API地址切换", "测试环境", "http://203.0.113.10:8084/"));
        return config;
    }

    private void changeConfig(final ConfigBean selectData) {
        // Only type 1 is handled; a bean with any other type is ignored.
        switch (selectData.getType()) {
            case 1://api环境切换
                new TextDialog(ChangeFormalActivity.this).showDialog(selectData.getTitle(), selectData.getContent(), "OK", "Cancle", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        // The URL is saved before the delayed exit, so it is already stored when
                        // the app closes.
                        UserInforSPUtils.putApiUrl(selectData.getContent());
                        getmHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check keeps appExit from running if the app is already
                                // exiting.
                                if (!getmActivityManager().isAppExit()) {
                                    getmActivityManager().appExit(ChangeFormalActivity.this);
                                }
                            }
                        }, 300);
                    }
                });
                break;
        }
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.change:
                ChangeFormalWindow formalWindow = new ChangeFormalWindow(this, changes, new ItemChildViewClickListener<ConfigBean>() {
                    @Override
                    public void childViewClicked(View v, int position, ConfigBean data) {
                        // Any des other than "正式环境" maps to type 1. The type is stored here,
                        // before the confirmation dialog, so it stays saved even if the user
                        // cancels.
                        if (TextUtils.equals("正式环境", data.getDes())) {
                            UserInforSPUtils.putChangeFormalType(0);
                        } else {
                            UserInforSPUtils.putChangeFormalType(1);
                        }
                        changeConfig(data);
                    }
                });
                formalWindow.showAsDropDown(change);
                break;
        }
    }


}
