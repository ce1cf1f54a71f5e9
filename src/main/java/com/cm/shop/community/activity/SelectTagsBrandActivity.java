/*
 * Lets the user pick a label. It pages through a label list fetched for the "type" extra the
 * screen was started with, and switches to a keyword search once the user submits text from the
 * search bar. initConfig wires the list, the paging callback and the search bar listener, and
 * initData loads the first page. Both request paths feed their items, errors and loading states
 * into the same BaseRecyclerView. Picking an item and tapping cancel both end in setResultData,
 * which reports the choice back and finishes the screen.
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
import com.cm.shop.community.adapter.SelectTagsBrandAdapter;
import com.cm.shop.community.bean.SelectTagsSearchBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.navigation.TagsSearchBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * @desc 选择标签-品牌
 */

public class SelectTagsBrandActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.select_tags_bar)
    TagsSearchBar selectTagsBar;
    @BindView(R.id.select_tags_rv)
    BaseRecyclerView selectTagsRv;

    /**
     * Label category read from the launching intent's "type" int extra, or 1 when it is absent.
     * Only the unfiltered list request uses it.
     */
    private int type;
    /**
     * Last non-empty keyword submitted. Nothing clears it, so after the first search every refresh
     * and load-more repeats that search instead of loading the plain list.
     */
    private String searchKeyword;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_tages_brand;
    }

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 1);
        selectTagsBar.setSearchStyle();
        selectTagsBar.getSearchET().setOnEditorActionListener(this);
        selectTagsBar.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns an empty name, type "-1" and id 0.
                setResultData("", "-1", 0);
            }
        });
        SelectTagsBrandAdapter selectTagsBrandAdapter = new SelectTagsBrandAdapter(null);
        selectTagsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        selectTagsRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                // Each page request picks its source by whether a search has happened. While
                // searchKeyword is still null it fetches the plain list; after a search for "x",
                // page 2 calls search("x", 2).
                if (TextUtils.isEmpty(searchKeyword)) {
                    getDynamicLabelsList(page);
                } else {
                    search(searchKeyword, page);
                }
            }
        });
        selectTagsBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectTagsSearchBean.DataBean dataBean = (SelectTagsSearchBean.DataBean) adapter.getData().get(position);
                setResultData(dataBean.getLabel(), dataBean.getType() + "", dataBean.getId());

            }
        });
        selectTagsRv.setAdapter(selectTagsBrandAdapter);
    }

    @Override
    protected void initData() {
        getDynamicLabelsList(selectTagsRv.getFirstPage());
    }

    private void getDynamicLabelsList(int page) {
        ApiUtils.getApiUtils().dynamicLabelsList(this, type, page, new CallBack<SelectTagsSearchBean>() {
            @Override
            public void onSuccess(SelectTagsSearchBean data) {
                super.onSuccess(data);
                // Hands the page's items and the reported total page count to the list view.
                selectTagsRv.onSuccess(data.getData(), data.getTotal_page());
            }

            @Override
            public void onFailure(String errInfo) {
                super.onFailure(errInfo);
                selectTagsRv.onFailure(errInfo);
            }

            @Override
            public void onLoadView(int loadView) {
                super.onLoadView(loadView);
                selectTagsRv.onLoadView(loadView);
                loadView(loadView);
            }
        });
    }

    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's send action or a hardware Enter key. Any other action returns
        // false, so the editor handles it normally.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Enter arrives as a down event and then an up event. The down event is consumed
            // without searching, so one key press starts only one search.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            search(selectTagsBar.getSearchET().getText().toString().trim(), selectTagsRv.getFirstPage());
            return true;
        }
        return false;
    }

    private void search(String keyword, int page) {
        // Empty input (already trimmed by the caller) only shows a toast and leaves the current
        // keyword and list as they are.
        if (TextUtils.isEmpty(keyword)) {
            Tos.showShortToastSafe("请输入搜索内容");
            return;
        }
        searchKeyword = keyword;
        ApiUtils.getApiUtils().dynamicLabelsSearch(this, -1, keyword, page, new CallBack<SelectTagsSearchBean>() {
            @Override
            public void onSuccess(SelectTagsSearchBean data) {
                super.onSuccess(data);
                selectTagsRv.onSuccess(data.getData(), data.getTotal_page());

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

    /**
     * Writes the result into the launching intent itself, so the String "type" put here replaces
     * the int "type" extra read in initConfig. The result code comes from SelectTagsActivity.
     */
    private void setResultData(String name, String type, int id) {
        Intent intent = getIntent();
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        setResult(SelectTagsActivity.RESULT_CODE, intent);
        finishActivity();
    }
}
