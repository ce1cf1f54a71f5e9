/*
 * Shows a paged list of community posts matching a tag id and a title, both passed in the
 * launching intent. initConfig reads the extras and wires the paging list to searchDynamic, and
 * initData asks for the first page. Each later refresh or load-more calls searchDynamic again with
 * the page number the list supplies, and results, errors and loading state are all handed back to
 * that list. onActivityResult keeps the like and follow flags of a row in step with changes made
 * on the detail screen or the user center screen.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.CommunityAdapter;
import com.cm.shop.community.bean.CommunityBean;
import com.cm.shop.community.bean.DynamicBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

/**
 * 圈子tag搜索
 */
public class CommunitySearchActivity extends BaseActivity {
    /**
     * This is 0 when the launching intent has no "tag_id" extra; it is sent with the title in
     * every search request.
     */
    private int tag_id;
    private String title;

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_community_search;
    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected void initData() {
        searchDynamic(communitySearchRv.getFirstPage());
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tag_id = getIntent().getIntExtra("tag_id", 0);

        // The title extra serves both as the screen heading and as a search parameter, so a
        // missing extra yields a null heading and a null search title.
        getmTitleBar().setTitleText(title);

        // The adapter starts empty and is filled through the paging list's onSuccess.
        communityAdapter = new CommunityAdapter(null);

        communitySearchRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // With no item animator, like and follow updates from onActivityResult redraw their rows
        // without the default change animation.
        communitySearchRv.getRecyclerView().setItemAnimator(null);

        // The same callback serves pull-to-refresh and load-more; the list picks the page number
        // and searchDynamic just forwards it.
        communitySearchRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                searchDynamic(page);
            }
        });
        communitySearchRv.setAdapter(communityAdapter);
    }

    private CommunityAdapter communityAdapter;
    private void searchDynamic(int page){
        ApiUtils.getApiUtils().searchDynamic(this, tag_id, title, page, new CallBack<CommunityBean>() {
            @Override
            public void onSuccess(CommunityBean bean) {
                super.onSuccess(bean);
                communitySearchRv.onSuccess(bean.getDynamic(),bean.getTotal_page(),null);
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                // A failure is reported twice: once to the list, so it can end its refresh or
                // load-more state, and once as a toast.
                communitySearchRv.onFailure(s);
                Tos.showShortToastSafe(s);
            }

            @Override
            public void onLoadView(int d) {
                // The loading state goes both to the list and to the activity's own loadView.
                super.onLoadView(d);
                communitySearchRv.onLoadView(d);
                loadView(d);
            }
        });
    }

    /**
     * 接收返回的点赞和关注状态，同步到列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the detail screen, a position is used only when it lies inside the current list, and
        // each flag is applied only when present (not -1) and different from the row's value. For
        // example, like_status 1 on a row whose like status is 0 calls addLike, while 1 on a row
        // already at 1 does nothing. Any value other than 0 counts as liked or followed.
        if (resultCode == CommunityDetailsActivity.RESULT_CODE) {
            if (data == null || communityAdapter == null || ObjectUtils.isEmpty(communityAdapter.getData()))
                return;
            int position = data.getIntExtra("position", -1);
            List<DynamicBean> list = communityAdapter.getData();
            if (position != -1 && position < list.size()) {
                DynamicBean dynamicBean = list.get(position);
                int like_status = data.getIntExtra("like_status", -1);
                if (like_status != -1 && like_status != dynamicBean.getLike_status()) {
                    if (like_status == 0) {
                        communityAdapter.cancelLike(position);
                    } else {
                        communityAdapter.addLike(position);
                    }
                }
                int focus_status = data.getIntExtra("focus_status", -1);
                if (focus_status != -1 && focus_status != dynamicBean.getFocus_status()) {
                    // The boolean passed to setPositonFocus is true for results from the detail
                    // screen and false for results from the user center.
                    if (focus_status == 0) {
                        //取消关注
                        communityAdapter.setPositonFocus("cancel", true, position);
                    } else {
                        //关注
                        communityAdapter.setPositonFocus("add", true, position);
                    }
                }

            }
        }
        // For the user center, the focus flag is applied whenever both extras are present, without
        // comparing it to the row's current value; only -1 is screened out for position and
        // status.
        if (resultCode == UserCenterActivity.RESULT_CODE) {
            if (data == null || communityAdapter == null || ObjectUtils.isEmpty(communityAdapter.getData()))
                return;
            int position = data.getIntExtra("position", -1);
            int focus_status = data.getIntExtra("focus_status", -1);
            if (focus_status == -1 || position == -1) return;
            if (focus_status == 0) {
                //取消关注
                communityAdapter.setPositonFocus("cancel", false, position);
            } else {
                //关注
                communityAdapter.setPositonFocus("add", false, position);
            }
        }
    }

    @BindView(R.id.community_search_rv)
    BaseRecyclerView communitySearchRv;
}
