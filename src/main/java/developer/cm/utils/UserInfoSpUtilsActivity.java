/*
 * Lists the stored user fields as label-value rows. getData reads each value once from
 * UserInforSPUtils into UserInfoSpUtilsBean objects in a fixed order, and initRecyclerView hands
 * that list to UserInfoSpUtilsAdapter. The rows are not refreshed if the stored values change
 * while the screen is open.
 */
package developer.cm.utils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSpUtilsActivity extends BaseActivity {
    @BindView(R.id.developer_user_info_RV)
    RecyclerView mBaseRv;
    private UserInfoSpUtilsAdapter mUserInfoSpUtilsAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_developer_user_info;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("用户信息");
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

    private void initRecyclerView() {
        mBaseRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        List<UserInfoSpUtilsBean> list = new ArrayList<>();
        // getData fills the list in place before the adapter receives it, so the adapter starts
        // with all eight rows.
        getData(list);
        mUserInfoSpUtilsAdapter = new UserInfoSpUtilsAdapter(list);
        mBaseRv.setAdapter(mUserInfoSpUtilsAdapter);
    }

    private void getData(List<UserInfoSpUtilsBean> list) {

        // The order of the adds is the display order, with Authorization first and the VIP flag
        // last.
        UserInfoSpUtilsBean authorization = new UserInfoSpUtilsBean("Authorization", UserInforSPUtils.getAuthorization());
        list.add(authorization);
        UserInfoSpUtilsBean heaPic = new UserInfoSpUtilsBean("头像地址", UserInforSPUtils.getHeaPic());
        list.add(heaPic);
        UserInfoSpUtilsBean userName = new UserInfoSpUtilsBean("用户名", UserInforSPUtils.getUserName());
        list.add(userName);
        UserInfoSpUtilsBean nickName = new UserInfoSpUtilsBean("昵称", UserInforSPUtils.getNickName());
        list.add(nickName);
        // Appending an empty string turns the id, login state and push id values into text for the
        // bean.
        UserInfoSpUtilsBean userId = new UserInfoSpUtilsBean("id", UserInforSPUtils.getUserId() + "");
        list.add(userId);
        UserInfoSpUtilsBean userLogin = new UserInfoSpUtilsBean("登陆状态", UserInforSPUtils.getUserLogin() + "");
        list.add(userLogin);
        UserInfoSpUtilsBean pushId = new UserInfoSpUtilsBean("极光ID", UserInforSPUtils.getPushId() + "");
        list.add(pushId);
        UserInfoSpUtilsBean userVip = new UserInfoSpUtilsBean("是否是会员", String.valueOf(UserInforSPUtils.getUserVip(true)));
        list.add(userVip);
    }
}
