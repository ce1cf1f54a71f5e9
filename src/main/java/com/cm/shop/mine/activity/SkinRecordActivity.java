/*
 * Lists the user's past skin tests page by page and opens a web page with the detail of a tapped
 * record. The title bar's right text starts a new test through delayOnclick. Records are fetched
 * again from the first page on every resume, so a test just finished shows up on return, and
 * initData stays empty.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.SkinRecordAdapter;
import com.cm.shop.mine.bean.MySkinTestBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

public class SkinRecordActivity extends BaseActivity {
    @BindView(R.id.skin_rv)
    BaseRecyclerView skinRv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_skin_record;
    }

    @Override
    protected void initViewAndListener() {
    }


    @Override
    protected void initConfig(Bundle mSavedInstanceState) {
        getmTitleBar().setTitleText("皮肤测试记录");
        getmTitleBar().setRightText("开始测试");
        // Taps on the right text reach delayOnclick, which matches the id right_text.
        getmTitleBar().setRightTextOnClickListener(this);

        SkinRecordAdapter skinRecordAdapter = new SkinRecordAdapter(null);
        skinRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySkinTestBean.ResultBean resultBean = (MySkinTestBean.ResultBean) adapter.getData().get(position);
                Intent intent = new Intent(SkinRecordActivity.this, WebUrlactivity.class);
                // The record id is appended as skin_test_id; a record with id 42 loads the detail
                // with skin_test_id=42.
                intent.putExtra("url", "https://www.shop.example/api/SkinTesting/historyDetail?skin_test_id=" + resultBean.getId());
                intent.putExtra("title", "测试结果");
                startActivity(intent);
            }
        });
        skinRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // The list asks for the page it needs on refresh and load-more, and getSkinTestRecord
        // fetches that page.
        skinRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getSkinTestRecord(page);
            }
        });
        skinRv.setAdapter(skinRecordAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after every return from another screen, always restarting at the
        // first page.
        getSkinTestRecord(skinRv.getFirstPage());
    }

    private void getSkinTestRecord(int page) {
        ApiUtils.getApiUtils().skinTestRecord(this, page, new CallBack<MySkinTestBean>() {
            @Override
            public void onSuccess(MySkinTestBean data) {
                super.onSuccess(data);
                // Last page from pagination lets the list stop offering load-more after it.
                skinRv.onSuccess(data.getResult(), data.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                skinRv.onFailure(message);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                // Loading state feeds both the list and the activity's own loading view.
                skinRv.onLoadView(type);
                loadView(type);
            }
        });
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                startActivity(SkinTestActivity.class);
                break;
        }
    }
}
