/*
 * Shows a paged list of notices. BaseRecyclerView drives paging by asking getNoticeMessage for a
 * page on refresh or load-more, and each API success, failure or loading state is passed back to
 * the list so it can fill in content or show its status. initConfig sets up the adapter and paging
 * callback, and initData requests the list's first page.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.CmMessageAdapter;
import com.cm.shop.mine.bean.MessageCenterBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * cm先生消息
 */
public class CmMessageActivity extends BaseActivity {
    @BindView(R.id.cm_message_rv)
    BaseRecyclerView rv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_cm_message;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        // The starting page number comes from the list itself, so paging stays consistent with the
        // numbers it passes to the load callback.
        getNoticeMessage(rv.getFirstPage());
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("CM先生");
        // The adapter starts with no data; the list fills it through rv.onSuccess.
        CmMessageAdapter cmMessageAdapter = new CmMessageAdapter(null);
        rv.setLayoutManager(new LinearNoBugLayoutManager(this));
        rv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int mCurrentPage) {
                getNoticeMessage(mCurrentPage);
            }
        });
        rv.setAdapter(cmMessageAdapter);
    }

    /**
     * CM先生消息
     */
    private void getNoticeMessage(int mCurrentPage) {
        ApiUtils.getApiUtils().noticeMessage(this, mCurrentPage, new CallBack<MessageCenterBean>() {
            @Override
            public void onSuccess(MessageCenterBean data) {
                super.onSuccess(data);
                // Only the notice_message part of the response is handed to the list.
                rv.onSuccess(data.getNotice_message(),1,null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
                // Failures are shown as a toast and also reported to the list, so it can end its
                // refresh or load-more state.
                rv.onFailure(msg);
            }

            @Override
            public void onLoadView(int loadViewType) {
                super.onLoadView(loadViewType);
                rv.onLoadView(loadViewType);
                // The loading state is sent both to the list and to the activity's own loading
                // view.
                loadView(loadViewType);
            }
        });
    }

    @Override
    protected void delayOnclick(View view) {

    }
}
