/*
 * Lets the user pick a place name as a tag, using coordinates from the launching intent. It pages
 * through results of gaodeAroundMap requests built from those coordinates, and adds a keyword to
 * the request once the user submits one. searchContent is shared by the submit path and the paging
 * callback, so later pages keep the last submitted keyword. Choosing an entry and tapping cancel
 * both end in setResultData, which reports back and closes the screen.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.SelectTagsAdapter;
import com.cm.shop.community.bean.GaodeBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.navigation.TagsSearchBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * @desc 选择标签-位置
 */

public class SelectTagsPlaceActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.select_tags_bar)
    TagsSearchBar selectTagsBar;
    @BindView(R.id.select_tags_rv)
    BaseRecyclerView selectTagsRv;

    /**
     * Starts empty, so the first request and any request before a search send no keyword.
     */
    private String searchContent = "";
    private double latitude; //纬度
    private double longitude; //经度

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_tages_place;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        latitude = getIntent().getDoubleExtra("latitude", 0d);
        longitude = getIntent().getDoubleExtra("longitude", 0d);
        // Only both values being exactly 0 counts as missing; for example, latitude 0 with
        // longitude 113.2 still loads. When both are 0, the screen finishes before any view is
        // wired.
        if (latitude == 0d && longitude == 0d) {//未获取到经纬度
            Tos.showShortToastSafe("获取地理位置失败！");
            finishActivity();
            return;
        }
        getmTitleBar().setVisibility(View.GONE);
        selectTagsBar.setSearchStyle();
        selectTagsBar.getSearchET().setOnEditorActionListener(this);
        selectTagsBar.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData("", "-1", 0);
            }
        });
        SelectTagsAdapter selectTagsAdapter = new SelectTagsAdapter(null);
        selectTagsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        selectTagsRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                gaodeAroundMap(page, searchContent);
            }
        });
        selectTagsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GaodeBean.MapBean mapBean = (GaodeBean.MapBean) adapter.getData().get(position);
                // A chosen entry always comes back with type "3" and id 0, carrying only its name.
                setResultData(mapBean.getName(), "3", 0);
            }
        });
        selectTagsRv.setAdapter(selectTagsAdapter);
    }

    @Override
    protected void initData() {
        // initConfig may already have called finishActivity for missing coordinates. This check
        // stops a request from being sent for a screen that is closing.
        if (isFinishing()) return;
        gaodeAroundMap(selectTagsRv.getFirstPage(), searchContent);
    }

    @Override
    protected void delayOnclick(View v) {

    }

    private void gaodeAroundMap(int page, String searchContent) {
        // Longitude goes before latitude in this call.
        ApiUtils.getApiUtils().gaodeAroundMap(this, longitude, latitude, page, searchContent, new CallBack<GaodeBean>() {
            @Override
            public void onSuccess(GaodeBean data) {
                super.onSuccess(data);
                selectTagsRv.onSuccess(data.getMap(), data.getTotal_page());
            }

            @Override
            public void onFailure(String errInfo) {
                super.onFailure(errInfo);
                selectTagsRv.onFailure(errInfo);
            }

            @Override
            public void onLoadView(int loadView) {
                super.onLoadView(loadView);
                loadView(loadView);
                selectTagsRv.onLoadView(loadView);
            }
        });
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Consumes the Enter key's down event, so only the up event triggers a search.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            search(selectTagsBar.getSearchET().getText().toString().trim(), selectTagsRv.getFirstPage());
            return true;
        }
        return false;
    }

    private void search(String searchContent, int page) {
        // An empty keyword only shows a toast. It cannot clear an earlier keyword, because
        // searchContent keeps its last value.
        if (TextUtils.isEmpty(searchContent)) {
            Tos.showShortToastSafe("请输入搜索内容");
            return;
        }
        // Stored before the request so that refresh and load-more reuse the keyword.
        this.searchContent = searchContent;
        gaodeAroundMap(page, searchContent);
    }



    private void setResultData(String name, String type, int id) {
        // The result goes into the launching intent, which still holds the latitude and longitude
        // extras, under SelectTagsActivity's result code.
        Intent intent = getIntent();
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        setResult(SelectTagsActivity.RESULT_CODE, intent);
        finishActivity();
    }

}
