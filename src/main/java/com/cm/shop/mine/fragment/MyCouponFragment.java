/*
 * Shows coupons for one filter type, loaded page by page into a list. The filter type comes in
 * through the arguments. initConfig reads it back, builds the adapter and a linear layout, and
 * routes the list view's refresh and load-more callback to getmyCoupons. initData then requests
 * the list view's first page. Every response, failure and load-state change goes back to couponRv,
 * which holds the paging; load states also reach the fragment's own loadView.
 */
package com.cm.shop.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.MyCouponAdapter;
import com.cm.shop.mine.bean.MyCouponBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 功能：个人中心-我的优惠券
 */
public class MyCouponFragment extends BaseFragment {

    @BindView(R.id.coupon_rv)
    BaseRecyclerView couponRv;

    /**
     * Filter type sent with every coupon request; the constructor puts it in the arguments, where
     * initConfig reads it.
     */
    private int selectType;//筛选的类型
    private MyCouponAdapter myCouponAdapter;

    public MyCouponFragment() {
    }

    public MyCouponFragment(int selectType) {
        this.selectType = selectType;
        // Kept in the arguments too, so the page that the system restores gets it back.
        Bundle args = new Bundle();
        args.putInt("selectType", selectType);
        setArguments(args);
    }


    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected void initConfig(Bundle bundle) {
        // Needs arguments that hold "selectType". The no-argument constructor sets none, so
        // getArguments() would return null here unless a caller supplies arguments.
        selectType = getArguments().getInt("selectType");
        // The adapter starts without data. The fragment never adds rows to it directly; results
        // are handed to couponRv instead.
        myCouponAdapter = new MyCouponAdapter(null);

        couponRv.setLayoutManager(new LinearNoBugLayoutManager(getmContext()));
        // The list view supplies the page number for both pull-to-refresh and load-more, and this
        // fragment only forwards it.
        couponRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int mCurrentCounter) {
                getmyCoupons(mCurrentCounter);
            }
        });
        myCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        couponRv.setAdapter(myCouponAdapter);
    }

    @Override
    protected void initData() {
        // The first load uses the page number the list view reports as its first, so the paging
        // base is defined in one place.
        getmyCoupons(couponRv.getFirstPage());
    }

    //获取优惠券列表
    private void getmyCoupons(int page) {
        // The request carries the page and the filter type. Results arrive later through the
        // callback, so each call only starts a request.
        ApiUtils.getApiUtils().myCoupons(getmContext(), page, selectType, new CallBack<MyCouponBean>() {
            @Override
            public void onSuccess(MyCouponBean myCouponBean) {
                super.onSuccess(myCouponBean);
                // Passes this page's rows and the server's last page number, taken from the meta
                // pagination block; the third argument is null.
                couponRv.onSuccess(myCouponBean.getResult(), myCouponBean.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                couponRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                couponRv.onLoadView(type);
                // The load-state type goes to both couponRv and the fragment's own loadView.
                loadView(type);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_myoupon;
    }

    @Override
    protected void initViewAndListener() {

    }
}
