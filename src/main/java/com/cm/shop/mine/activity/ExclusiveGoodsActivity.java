/*
 * Shows a two-column paged list of channel goods and opens a goods page when a row is tapped.
 * initData requests page 1, and BaseRecyclerView asks for further pages through its load-more or
 * refresh callback. Both paths go through getData, which hands each page's result and the last
 * page number to the list.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.adapter.ExclusiveGoodsAdapter;
import com.cm.shop.mine.bean.ExclusiveGoodsBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

public class ExclusiveGoodsActivity extends BaseActivity {


    @BindView(R.id.rv)
    BaseRecyclerView mRv;

    /**
     * Kept as a field so the click listener can read typed rows without a cast.
     */
    private ExclusiveGoodsAdapter mExclusiveGoodsAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_exclusivegoods;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("示例企业员工专享");
        mExclusiveGoodsAdapter = new ExclusiveGoodsAdapter(null);
        mExclusiveGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExclusiveGoodsBean.ResultBean item = mExclusiveGoodsAdapter.getData().get(position);
                Intent intent = new Intent(ExclusiveGoodsActivity.this, GoodsActivity.class);
                intent.putExtra("goods_id", item.getGoods_id() + "");
                // Unlike CollectionActivity, which sends only goods_id, this also sends a
                // join_type that marks this screen as the entry point.
                intent.putExtra("join_type", UCS.JOIN_TYPE_EXCLUSIVEGOODSACTIVITY);
                startActivity(intent);
            }
        });
        mRv.setLayoutManager(new GridNoBugLayoutManager(this, 2));
        mRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getData(page);
            }
        });
        mRv.setAdapter(mExclusiveGoodsAdapter);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    protected void initData() {
        // Page numbering starts at 1 here.
        getData(1);
    }

    private void getData(int page) {
        ApiUtils.getApiUtils().getChannelGoodsList(getmContext(), page, new CallBack<ExclusiveGoodsBean>() {
            @Override
            public void onSuccess(ExclusiveGoodsBean exclusiveGoodsBean) {
                super.onSuccess(exclusiveGoodsBean);
                // The last page comes from meta.pagination rather than from the result list.
                mRv.onSuccess(exclusiveGoodsBean.getResult(), exclusiveGoodsBean.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // The list receives the error so it can end its loading state.
                mRv.onFailure(msg);
            }
        });
    }
}
