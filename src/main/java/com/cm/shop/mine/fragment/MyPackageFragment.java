/*
 * Lists cards of one package type, loaded page by page. initConfig restores the type from the
 * arguments and passes it to MyPackageAdapter as well. It also routes the list view's refresh and
 * load-more callback to getMyCardList, and initData asks for the first page. Responses, failures
 * and load states are handed back to mRv, and load states also go to loadView.
 */
package com.cm.shop.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.MyPackageAdapter;
import com.cm.shop.mine.bean.MyCardBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 功能：个人中心-我的卡包
 */
public class MyPackageFragment extends BaseFragment {

    @BindView(R.id.package_rv)
    BaseRecyclerView mRv;
    /**
     * Card package type, given both to the adapter and to every card request; the constructor
     * puts it in the arguments, where initConfig reads it.
     */
    private int package_type;

    public MyPackageFragment() {
    }

    public MyPackageFragment(int package_type) {
        this.package_type = package_type;
        // Kept in the arguments too, so the page that the system restores gets it back.
        Bundle args = new Bundle();
        args.putInt("package_type", package_type);
        setArguments(args);
    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected void initConfig(Bundle bundle) {
        // Needs arguments that hold "package_type"; without them getArguments() returns null and
        // this line fails.
        package_type = getArguments().getInt("package_type");
        mRv.setLayoutManager(new LinearNoBugLayoutManager(getmContext()));
        // The adapter starts without rows and receives the same package type that the requests
        // use.
        MyPackageAdapter mAdapter = new MyPackageAdapter(null,package_type);
        mRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int mCurrentCounter) {
                // Both refresh and load-more arrive here with the page number chosen by the list
                // view.
                getMyCardList(mCurrentCounter);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getMyCardList(mRv.getFirstPage());
    }

    //获取我的卡片列表
    private void getMyCardList(int page) {
        // The request carries the package type and the page; the result comes back asynchronously
        // through the callback.
        ApiUtils.getApiUtils().myCard(getmContext(), package_type, page, new CallBack<MyCardBean>() {
            @Override
            public void onSuccess(MyCardBean myCardBean) {
                super.onSuccess(myCardBean);
                // Rows come from result and the last page from meta pagination, the same shape as
                // the coupon response.
                mRv.onSuccess(myCardBean.getResult(), myCardBean.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                mRv.onLoadView(type);
                // The load-state type is shown both by mRv and by the fragment's own loadView.
                loadView(type);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mypackage;
    }

    @Override
    protected void initViewAndListener() {

    }
}
