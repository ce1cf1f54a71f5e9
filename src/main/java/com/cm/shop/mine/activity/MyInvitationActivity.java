/*
 * Lists the users the current user has invited, page by page, and shares an invitation link.
 * initConfig wires the list and a listener that sends every refresh or load-more to
 * getInvitationData. initData loads the first page. Responses go back to invitaionRv, which keeps
 * the paging state, and loading events also reach loadView. The share view's click reaches
 * delayOnclick because initViewAndListener registers the activity as its listener.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.DesUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.MyInvitationAdapter;
import com.cm.shop.mine.bean.MyInvitationBean;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import share.cm.utils.share.ShareToActivity;

/**
 * 我的邀请
 */

public class MyInvitationActivity extends BaseActivity {

    @BindView(R.id.invitaion_rv)
    BaseRecyclerView invitaionRv;
    @BindView(R.id.invitaion_share)
    TextView invitaionShare;

    private int share_type = 0;


    @Override
    protected void initData() {
        getInvitationData(invitaionRv.getFirstPage());
    }

    @Override
    protected void initViewAndListener() {
        invitaionShare.setOnClickListener(this);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我的邀请");
        invitaionRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Kept only in a local variable, so rows can only change through invitaionRv.
        MyInvitationAdapter adapter = new MyInvitationAdapter(null);
        invitaionRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getInvitationData(page);
            }
        });
        invitaionRv.setAdapter(adapter);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.invitaion_share:
                //分享APP
                String params = "shareapp?from_user_id=" + UserInforSPUtils.getUserId();

                try {
                    String encryptDES = DesUtils.JMLinkEncrypt(params);
                    ShareToActivity.getInstance().setShare(this, "SampleShop", "示例商城-掌心里的好店，专注海外一线化妆品牌", "https://link.example/AA06?module=" + encryptDES, null, "https://shop.example/public/images/app_download.png", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ShareToActivity.getInstance().setShare(this, "SampleShop", "示例商城-掌心里的好店，专注海外一线化妆品牌", "https://link.example/AA06", null, "https://shop.example/public/images/app_download.png", null);
                }
                break;
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitaion;
    }

    /**
     * 获取我的邀请数据
     */
    private void getInvitationData(final int currentPage) {
        // The request page comes from the list, starting at its own first-page value.
        ApiUtils.getApiUtils().mySubordinates(this, currentPage, new CallBack<MyInvitationBean>() {
            @Override
            public void onSuccess(MyInvitationBean t) {
                super.onSuccess(t);
                // last_page from the pagination metadata limits load-more, and result holds this
                // page's rows.
                invitaionRv.onSuccess(t.getResult(), t.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                invitaionRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                invitaionRv.onLoadView(event);
                loadView(event);
            }
        });
    }
}
