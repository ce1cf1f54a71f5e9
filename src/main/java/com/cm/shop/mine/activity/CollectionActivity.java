/*
 * Shows the user's collected goods in a two-column paged list and lets them open or un-collect
 * each one. initData loads the list's first page, and BaseRecyclerView calls back with a page
 * number whenever it needs more or a refresh. Both paths go through collectedGoods, whose callback
 * hands the rows and the last page number to the list. Tapping a row opens GoodsActivity for that
 * goods id. A child-view click sends a cancel request and, once it succeeds, drops the row locally
 * without reloading.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.adapter.CollectionAdapter;
import com.cm.shop.mine.bean.CollectionBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

public class CollectionActivity extends BaseActivity {


    /**
     * Paged list that drives loading: its page callbacks start the requests, and the request
     * results are handed back to it.
     */
    @BindView(R.id.mine_collection_rv)
    BaseRecyclerView mineCollectionRv;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("收藏");

        // Created with no data; rows arrive later through mineCollectionRv.onSuccess. The
        // listeners below read rows through their adapter argument, so a local variable is enough.
        BaseQuickAdapter mCollectionAdapter = new CollectionAdapter(null);
        mineCollectionRv.setLayoutManager(new GridNoBugLayoutManager(this, 2));
        mineCollectionRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                collectedGoods(page);
            }
        });
        mCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast back to the bean type the collection request returns. The
                // listener's position counts data rows only, so it indexes getData directly.
                CollectionBean.CollectedGoodsBean.DataBean item = (CollectionBean.CollectedGoodsBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(CollectionActivity.this, GoodsActivity.class);
                // The id is sent as a String built by concatenation, so goods id 42 becomes "42".
                intent.putExtra("goods_id", "" + item.getGoods_id());
                startActivity(intent);
            }
        });
        mCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CollectionBean.CollectedGoodsBean.DataBean item = (CollectionBean.CollectedGoodsBean.DataBean) adapter.getData().get(position);
                // "cancel" selects un-collecting in addCancelCollect; the item and position
                // captured here are used when the answer comes back.
                ApiUtils.getApiUtils().addCancelCollect(CollectionActivity.this, "cancel", item.getGoods_id(), new CallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        //通知adapter更新界面,同时刷新列表数据
                        adapter.getData().remove(item);
                        // Adapter positions include header views, so the data index is shifted by
                        // the header count: data index 3 with one header is adapter position 4.
                        // The range change then rebinds the rows that moved up.
                        adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
                        adapter.notifyItemRangeChanged(position + adapter.getHeaderLayoutCount(), adapter.getData().size());
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // On failure the list is left unchanged and only the message is shown.
                        Tos.showShortToastSafe(message);
                    }
                });
            }
        });
        mineCollectionRv.setAdapter(mCollectionAdapter);

    }

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void delayOnclick(View v) {
    }

    @Override
    protected void initData() {
        // The first load asks the list which page number it starts from.
        collectedGoods(mineCollectionRv.getFirstPage());
    }

    private void collectedGoods(int page) {
        ApiUtils.getApiUtils().collectedGoods(this, page, new CallBack<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean collectionBean) {
                super.onSuccess(collectionBean);
                // Hands this page's rows and the server's last page number to the list, which
                // keeps the paging state; the third argument is left null.
                mineCollectionRv.onSuccess(collectionBean.getCollectedGoods().getData(), collectionBean.getCollectedGoods().getLast_page(), null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // The list receives the error as well, so it can end its loading or refresh state.
                mineCollectionRv.onFailure(message);
            }

            @Override
            public void onLoadView(int showView) {
                super.onLoadView(showView);
                // The load state goes both to the list and to the activity's own loadView.
                mineCollectionRv.onLoadView(showView);
                loadView(showView);
            }
        });
    }
}
