/*
 * Shows one of two paged two-column goods lists, chosen by the IS_RECOMMEND intent extra: similar
 * products for one goods id, or guess-you-like picks. initConfig reads the flag, then sets the
 * title, adapter and page listener for that mode, and stores the goods id only in recommend mode.
 * initData loads the first page with the same mode. Both loaders use the same callback pattern:
 * rows and last page to the recycler on success, the message to the recycler on failure, and load
 * states to both the recycler and the activity.
 */
package com.cm.shop.index.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.index.adapter.LikeListAdapter;
import com.cm.shop.index.adapter.RecommendListAdapter;
import com.cm.shop.index.bean.RecommendListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

/**
 * 首页 猜你喜欢
 */
public class LikeListActivity extends BaseActivity {
    /**
     * Intent extra key for the goods id; it is read only when recommend mode is on.
     */
    public static final String GOODS_ID = "good_id";
    /**
     * Intent extra key for the boolean that turns on recommend mode.
     */
    public static final String IS_RECOMMEND = "recommend";
    @BindView(R.id.index_select_rv)
    BaseRecyclerView indexSelectRv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_index_select;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Defaults to false, so a caller that sends no extra gets the guess-you-like list.
        mRecommend = intent.getBooleanExtra(IS_RECOMMEND, false);
        if (mRecommend) {
            //相似产品推荐
            getmTitleBar().setTitleText("商品列表");
            // A missing id becomes 0, and the request then sends it as "0".
            mGoodsId = intent.getIntExtra(GOODS_ID, 0);
            RecommendListAdapter recommendListAdapter = new RecommendListAdapter(null);
            // Both branches use the same two-column grid; only the title, the adapter and the
            // loader differ.
            indexSelectRv.setLayoutManager(new GridNoBugLayoutManager(this, 2));
            indexSelectRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
                @Override
                public void OnLoadMoreOronRefresh(int page) {
                    getRecommendGoodsList(page);
                }
            });
            indexSelectRv.setAdapter(recommendListAdapter);
        } else {
            // Guess-you-like mode never reads GOODS_ID, so mGoodsId keeps its default of 0.
            getmTitleBar().setTitleText("猜你喜欢");
            LikeListAdapter likeListAdapter = new LikeListAdapter(null);
            indexSelectRv.setLayoutManager(new GridNoBugLayoutManager(this, 2));
            indexSelectRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
                @Override
                public void OnLoadMoreOronRefresh(int page) {
                    getGuessYouLikeList(page);
                }
            });
            indexSelectRv.setAdapter(likeListAdapter);
        }
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View view) {

    }

    private String id;

    @Override
    protected void initData() {
        // Checks the same flag as initConfig, so the first page comes from the same source as the
        // later pages loaded by the listener.
        if (mRecommend) {
            getRecommendGoodsList(indexSelectRv.getFirstPage());
        } else {
            getGuessYouLikeList(indexSelectRv.getFirstPage());
        }

    }


    /**
     * Read once from the intent in initConfig; it decides both the setup and which loader runs.
     */
    private boolean mRecommend;
    /**
     * Set only in recommend mode and sent with each recommend request.
     */
    private int mGoodsId;

    /*
     **获取相似产品推荐列表
     * @param pageNumber
     */
    private void getRecommendGoodsList(int pageNumber) {
        // String.valueOf turns the int id into decimal text, for example 42 becomes "42"; here the
        // page number comes before the id.
        ApiUtils.getApiUtils().recommendGoodsList(LikeListActivity.this, pageNumber, String.valueOf(mGoodsId), new CallBack<RecommendListBean>() {
            @Override
            public void onSuccess(RecommendListBean bean) {
                super.onSuccess(bean);
                // The last page number from the response limits how far the recycler pages.
                indexSelectRv.onSuccess(bean.getGoodsList().getData(), bean.getGoodsList().getLast_page(), null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                indexSelectRv.onFailure(message);

            }

            @Override
            public void onLoadView(int m) {
                super.onLoadView(m);
                // The load-state code goes to the list and then to the activity's loadView.
                indexSelectRv.onLoadView(m);
                loadView(m);
            }
        });
    }


    /*
     **获取猜你喜欢商品数据
     * @param pageNumber
     */
    private void getGuessYouLikeList(int pageNumber) {
        // Takes no goods id, so the results depend only on the page number.
        ApiUtils.getApiUtils().guessYouLike(LikeListActivity.this, pageNumber, new CallBack<GuessYouLikeBean>() {
            @Override
            public void onSuccess(GuessYouLikeBean bean) {
                super.onSuccess(bean);
                // Reads the goods list from this response type, but the hand-off to the recycler
                // is the same as in recommend mode.
                indexSelectRv.onSuccess(bean.getGoodsList().getData(), bean.getGoodsList().getLast_page(), null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                indexSelectRv.onFailure(message);

            }

            @Override
            public void onLoadView(int m) {
                super.onLoadView(m);
                // Same two-way forwarding of the load-state code as in the recommend loader.
                indexSelectRv.onLoadView(m);
                loadView(m);
            }
        });
    }
}
