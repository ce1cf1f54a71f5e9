/*
 * Shows integral goods of one type in a two-column grid and opens a goods page when an item is
 * tapped. The goods type arrives through the arguments. initConfig restores it, routes the list
 * view's refresh and load-more callback to getIntegralGoodsList, and sets the adapter; initData
 * then requests the first page. Responses, failures and load states go back to mRv, and load
 * states also go to loadView. The click handler reads the host activity's point balance, so the
 * fragment depends on being hosted by MyIntegralActivity.
 */
package com.cm.shop.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.goods.activity.IntegralGoodsActivity;
import com.cm.shop.mine.activity.MyIntegralActivity;
import com.cm.shop.mine.adapter.MyIntegralAdapter;
import com.cm.shop.mine.bean.MyIntegralBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

/**
 * 功能：个人中心-我的积分
 */
public class MyIntegralFragment extends BaseFragment {

    @BindView(R.id.my_integral_rv)
    BaseRecyclerView mRv;
    /**
     * Goods type sent with every integral goods request; the constructor puts it in the arguments,
     * where initConfig reads it.
     */
    private int integral_type;     //积分商品类型

    public MyIntegralFragment() {
    }

    public MyIntegralFragment(int integral_type) {
        this.integral_type = integral_type;
        // Kept in the arguments too, so the page that the system restores gets it back.
        Bundle args = new Bundle();
        args.putInt("integral_type", integral_type);
        setArguments(args);
    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected void initConfig(Bundle bundle) {
        // Needs arguments that hold "integral_type". With the no-argument constructor and no
        // supplied arguments, getArguments() returns null.
        integral_type = getArguments().getInt("integral_type");
        MyIntegralAdapter mAdapter = new MyIntegralAdapter(null);
        // Two items per row.
        GridNoBugLayoutManager manager = new GridNoBugLayoutManager(getmContext(), 2);
        mRv.setLayoutManager(manager);
        mRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int mCurrentCounter) {
                getIntegralGoodsList(mCurrentCounter);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's data by position and cast to the goods
                // bean, so the adapter's list must hold only that type.
                MyIntegralBean.GoodsListBean.DataBean dataBean = (MyIntegralBean.GoodsListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getmContext(), IntegralGoodsActivity.class);
                // The goods id is sent as a String extra, converted from the bean's id.
                intent.putExtra("goods_id", dataBean.getId() + "");
                // getActivity() is cast to MyIntegralActivity to read mMyPoints; any other host
                // activity would throw ClassCastException here.
                intent.putExtra("integral", ((MyIntegralActivity) getActivity()).mMyPoints);
                startActivity(intent);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getIntegralGoodsList(mRv.getFirstPage());
    }



    //获取积分商品列表
    private void getIntegralGoodsList(int page) {
        // This call takes the type before the page, the reverse of the argument order in
        // myCoupons.
        ApiUtils.getApiUtils().integralGoodsList(getmContext(), integral_type, page, new CallBack<MyIntegralBean>() {
            @Override
            public void onSuccess(MyIntegralBean myIntegralBean) {
                super.onSuccess(myIntegralBean);
                // Rows and last page come from goodsList, not from a meta pagination block as in
                // the coupon and card responses.
                mRv.onSuccess(myIntegralBean.getGoodsList().getData(), myIntegralBean.getGoodsList().getLast_page(), null);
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
                loadView(type);
            }


        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_myintegral;
    }

    @Override
    protected void initViewAndListener() {

    }
}
