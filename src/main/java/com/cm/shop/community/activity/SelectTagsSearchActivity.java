/*
 * Lets the user search labels by keyword, then either pick an existing label or create a custom
 * tag from the typed text. Nothing is loaded when the screen opens; instead, onResume focuses the
 * search field and raises the keyboard. Each submitted search updates a header row that offers the
 * keyword as a new tag, then fetches matching labels into the list. searchContent is shared by the
 * submit path and the paging callback. Picking a label, creating one and cancelling all exit
 * through setResultData.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.SelectTagsSearchAdapter;
import com.cm.shop.community.bean.SelectTagsSearchBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.navigation.TagsSearchBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * @desc 选择标签-搜索
 */

public class SelectTagsSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.select_tags_bar)
    TagsSearchBar selectTagsBar;
    @BindView(R.id.select_tags_rv)
    BaseRecyclerView selectTagsRv;
    /**
     * Kept as a field because search adds the custom-tag header to it after initConfig.
     */
    private SelectTagsSearchAdapter selectTagsSearchAdapter;
    /**
     * Stays null until the first non-empty keyword is submitted. Once it is non-null, the header
     * is already in the adapter.
     */
    private View customTagsView;//自定义标签view
    private TextView customTagTitle;//自定义标签标题
    /**
     * Last non-empty keyword, or null until the user submits one.
     */
    private String searchContent;  //搜索词

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_tages_search;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        selectTagsBar.setSearchStyle();
        selectTagsBar.getSearchET().setOnEditorActionListener(this);
        selectTagsSearchAdapter = new SelectTagsSearchAdapter(null);
        selectTagsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        selectTagsRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                // Before any search, searchContent is null, so a refresh here only shows the
                // empty-input toast and sends no request.
                search(searchContent, page);
            }
        });
        selectTagsSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectTagsSearchBean.DataBean dataBean = (SelectTagsSearchBean.DataBean) adapter.getData().get(position);
                setResultData(dataBean.getLabel(), dataBean.getType() + "", dataBean.getId());

            }
        });
        selectTagsRv.setAdapter(selectTagsSearchAdapter);
        selectTagsBar.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData("", "-1", 0);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void delayOnclick(View v) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs 500 ms after every resume, including returns from other screens. The isDestroyed
        // check skips it if the activity was destroyed in the meantime.
        selectTagsBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {//显示输入键盘
                    EditText editText = selectTagsBar.getSearchET();
                    // Making the field focusable in both modes before requestFocus lets it take
                    // focus even if the layout marked it otherwise.
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    KeyboardUtils.showSoftInput(SelectTagsSearchActivity.this);
                }
            }
        }, 500);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            search(selectTagsBar.getSearchET().getText().toString().trim(), selectTagsRv.getFirstPage());
            return true;
        }
        return false;
    }

    private void search(String searchContent, int page) {
        if (TextUtils.isEmpty(searchContent)) {
            Tos.showShortToastSafe("请输入搜索内容");
            return;
        }
        this.searchContent = searchContent;
        // The header is added once and afterwards only retitled, so repeated searches never stack
        // header rows. It is updated before the request, so it shows the keyword even if the
        // request fails.
        if (customTagsView == null) {
            selectTagsSearchAdapter.addHeaderView(initCustomTagsView(searchContent));
        } else {
            customTagTitle.setText(searchContent);
        }
        ApiUtils.getApiUtils().dynamicLabelsSearch(this, -1, searchContent, page, new CallBack<SelectTagsSearchBean>() {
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

    private View initCustomTagsView(String str) {
        // Inflated with no parent, so layout params from the XML root are not applied at inflation
        // time.
        customTagsView = getLayoutInflater().inflate(R.layout.head_select_tags_custom, null);
        customTagTitle = customTagsView.findViewById(R.id.tag_title);
        customTagTitle.setText(str);
        customTagsView.findViewById(R.id.create_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the header's current title rather than the original argument, so after a
                // second search it creates the newer keyword. A custom tag returns type "0" and id
                // 0.
                setResultData(customTagTitle.getText().toString().trim(), "0", 0);
            }
        });
        return customTagsView;
    }

    private void setResultData(String name, String type, int id) {
        // Writes name, type and id into the launching intent and finishes with
        // SelectTagsActivity's result code. Cancel sends an empty name with type "-1".
        Intent intent = getIntent();
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        setResult(SelectTagsActivity.RESULT_CODE, intent);
        finishActivity();
    }

}
