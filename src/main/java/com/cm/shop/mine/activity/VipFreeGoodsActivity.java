/*
 * Shows a vertical list through VipFreeGoodsAdapter, seeded once in initConfig with seven null
 * entries. No request is made: initData is empty, the refresh/load-more callback does nothing, and
 * no click is handled.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.mine.adapter.VipFreeGoodsAdapter;
import com.cm.shop.mine.bean.CollectionBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;

public class VipFreeGoodsActivity extends BaseActivity {


    @BindView(R.id.rv)
    BaseRecyclerView mRv;
    private VipFreeGoodsAdapter mVipFreeGoodsAdapter;

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // Every entry is null, so the adapter receives seven rows that carry no data object.
        ArrayList<CollectionBean.CollectedGoodsBean.DataBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        mVipFreeGoodsAdapter = new VipFreeGoodsAdapter(list);

        mRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // An empty callback, so a refresh or load-more triggers no loading here.
        mRv.setOnLoadMoreOronRefresh(page -> {
        });
        mRv.setAdapter(mVipFreeGoodsAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_vipfreegoods;
    }
}
