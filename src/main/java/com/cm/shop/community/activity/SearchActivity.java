/*
 * Lets the user start a product search from typed text, from a hot keyword sent by the server, or
 * from a recently used keyword, and keeps the recent keywords as a JSON list in user preferences.
 * initConfig loads and filters the stored list and binds both tag flows to adapters that hold the
 * same list objects as the fields. initData fills the hot list from the server, and every search
 * path ends in serch. serch opens ClassfySortActivity with the keyword and moves it to the front
 * of the recent list, which is saved right away and redrawn in onResume.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.community.bean.SearchBean;
import com.cm.shop.community.bean.SearchLocaBean;
import com.cm.shop.framwork.api.RequestUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.utils.UserInforSPUtils;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.search_close)
    ImageView searchClose;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_clear_et)
    ImageView searchClearEt;
    @BindView(R.id.search_recent_fl)
    TagFlowLayout searchRecentFl;
    @BindView(R.id.search_clear)
    TextView searchClear;
    @BindView(R.id.search_hot_fl)
    TagFlowLayout mSearchHotFl;
    /**
     * Used by the getView of both tag adapters; initConfig sets it before either adapter is built.
     */
    private LayoutInflater mInflater;
    /**
     * Both adapters wrap the field lists themselves, so the lists are changed in place and
     * followed by notifyDataChanged instead of being replaced.
     */
    private TagAdapter<SearchBean.HotSearchBean> searchBeanTagAdapter;
    private TagAdapter<SearchLocaBean> searchLocaTagAdapter;
    private List<SearchBean.HotSearchBean> mSearchBean = new ArrayList<>();//服务端请求的热门搜索列表
    private List<SearchLocaBean> mSearchLoca = new ArrayList<>();//最近搜索列表对象

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        searchEt.setOnEditorActionListener(this);

        mInflater = LayoutInflater.from(this);//解析器
        // A null parse result leaves mSearchLoca empty; the loop below also drops entries with
        // empty text, so no blank tag is drawn.
        List<SearchLocaBean> localaBeans = RequestUtils.getRequestUtils().parseString2List(UserInforSPUtils.getRecentSearchJson(), SearchLocaBean.class);
        if (localaBeans != null) {
            mSearchLoca.clear();
            for (int i = 0; i < localaBeans.size(); i++) {//去除null对象以及空searchText的对象
                if (localaBeans.get(i) != null && !TextUtils.isEmpty(localaBeans.get(i).getSearchText())) {
                    mSearchLoca.add(localaBeans.get(i));
                }
            }
        }
        searchLocaTagAdapter = initLocaAdapter(searchRecentFl, mSearchLoca);
        searchBeanTagAdapter = initAdapter(mSearchHotFl, mSearchBean);

    }

    @Override
    protected void initData() {
        // Relies on searchBeanTagAdapter from initConfig; a failed request only shows the message
        // and the hot list stays empty.
        ApiUtils.getApiUtils().hotSearch(this,new CallBack<SearchBean>(){

            @Override
            public void onSuccess(SearchBean searchBean) {
                super.onSuccess(searchBean);
                // Clearing before addAll keeps a repeated success from duplicating keywords.
                mSearchBean.clear();
                mSearchBean.addAll(searchBean.getHotSearch());
                searchBeanTagAdapter.notifyDataChanged();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        searchClose.setOnClickListener(this);
        searchClear.setOnClickListener(this);
        searchClearEt.setOnClickListener(this);

    }

    /**
     * Runs for the three views registered in initViewAndListener, matched by id.
     */
    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.search_close:
                finishActivity();
                break;
            case R.id.search_clear_et:
                searchEt.setText("");
                break;
            case R.id.search_clear:
                // Clears the in-memory list, the stored JSON and the drawn tags together so the
                // three stay in step.
                mSearchLoca.clear();
                UserInforSPUtils.putRecentSearchJson("");
                searchLocaTagAdapter.notifyDataChanged();
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * 1、初始化布局
     *
     * @param mFlowLayout
     * @param searchBean
     */
    private TagAdapter<SearchBean.HotSearchBean> initAdapter(TagFlowLayout mFlowLayout, final List<SearchBean.HotSearchBean> searchBean) {
        // Builds the hot-keyword adapter over the given list and attaches it to the flow layout; a
        // tapped tag is looked up by its position in that same list and searched, and returning
        // true marks the tap as handled.
        TagAdapter<SearchBean.HotSearchBean> hotTagAdapter = new TagAdapter<SearchBean.HotSearchBean>(searchBean) {
            @Override
            public View getView(FlowLayout parent, final int position, SearchBean.HotSearchBean bean) {
                LinearLayout mlayout = (LinearLayout) mInflater.inflate(R.layout.item_hortsearch, null);
                TextView mTextView = mlayout.findViewById(R.id.search_flow_green_tv);
                // Caps a tag at nine tenths of the screen: on a 1080 px wide screen that is 1080 *
                // 9 / 10 = 972 px, and setSingleLine keeps longer keywords on one line.
                mTextView.setMaxWidth(ScreenUtils.getScreenWidth() * 9 / 10);
                mTextView.setSingleLine();
                mTextView.setText(bean.getKeywords());
                return mlayout;
            }
        };
        mFlowLayout.setAdapter(hotTagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchBean.HotSearchBean searchBeanTag = searchBean.get(position);
                //执行搜索
                SearchActivity.this.serch(searchBeanTag.getKeywords());
                return true;
            }
        });
        return hotTagAdapter;
    }

    /**
     * 2、初始化布局
     *
     * @param mFlowLayout
     * @param searchLocaBean
     */
    private TagAdapter<SearchLocaBean> initLocaAdapter(TagFlowLayout mFlowLayout, final List<SearchLocaBean> searchLocaBean) {
        // Same layout and width rule as initAdapter, but it shows and searches the saved search
        // text of each recent entry.
        TagAdapter<SearchLocaBean> bestTagAdapter = new TagAdapter<SearchLocaBean>(searchLocaBean) {
            @Override
            public View getView(FlowLayout parent, int position, SearchLocaBean bean) {
                LinearLayout mlayout = (LinearLayout) mInflater.inflate(R.layout.item_hortsearch, null);
                TextView mTextView = mlayout.findViewById(R.id.search_flow_green_tv);
                mTextView.setMaxWidth(ScreenUtils.getScreenWidth() * 9 / 10);
                mTextView.setSingleLine();
                mTextView.setText(bean.getSearchText());
                return mlayout;
            }
        };
        mFlowLayout.setAdapter(bestTagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchLocaBean searchLocaBean1 = searchLocaBean.get(position);
                String s = searchLocaBean1.getSearchText();
                SearchActivity.this.serch(s);
                return true;
            }
        });
        return bestTagAdapter;
    }

    /**
     * 执行搜索：打开商品列表并记录最近搜索
     *
     * @param s
     */
    private void serch(String s) {
        // Rejects empty input with a toast, so nothing is opened or saved for it; text from the
        // search box arrives already trimmed.
        if (TextUtils.isEmpty(s)) {
            Tos.showShortToastSafe("请输入搜索内容");
            return;
        }
        //进行搜索结果内容处理
        Intent intent = new Intent(this, ClassfySortActivity.class);//搜索结果为商品列表
        // The keyword travels in the "search" extra and a fixed title in "title".
        intent.putExtra("title", "商品列表");
        intent.putExtra("search", s);
        startActivity(intent);
        // The new order is saved here but drawn by onResume, when this screen is shown again after
        // the product list.
        saveSPAndRefresh(s);//保存最近搜索
    }

    /**
     * 优化最近搜索排版，存在则放在第一条
     *
     * @param s
     */
    private void saveSPAndRefresh(String s) {
        // Moves s to the front of the recent list: only the first equal entry is removed, then s
        // is inserted at index 0 and the whole list is written back as JSON. Example: with ["b",
        // "a"], searching "a" gives ["a", "b"]; searching "c" gives ["c", "b", "a"].
        for (int i = 0; i < mSearchLoca.size(); i++) {//已存在相同内容则先移除
            if (!TextUtils.isEmpty(mSearchLoca.get(i).getSearchText()) && mSearchLoca.get(i).getSearchText().equals(s)) {
                mSearchLoca.remove(i);
                break;
            }
        }
        mSearchLoca.add(0, new SearchLocaBean(s));
        UserInforSPUtils.putRecentSearchJson(new Gson().toJson(mSearchLoca));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the keyboard's send action or a hardware Enter key; any other action returns
        // false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 软键盘动作可能不带按键事件
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                String s = searchEt.getText().toString().trim();
                SearchActivity.this.serch(s);
            }
            // Enter produces a down and an up event and both are consumed, but only the up event,
            // or a send action with no event, starts the search, so one press searches once.
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the recent tags so that keywords saved by serch before leaving appear on return.
        if (searchLocaTagAdapter != null) {
            searchLocaTagAdapter.notifyDataChanged();

        }
    }
}
