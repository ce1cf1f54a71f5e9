/*
 * Shows every brand in one flat list, grouped by first letter, with a side bar of letters.
 * getBrandData fetches the brand groups, flattens them into mData, marks the first brand of each
 * group, and records each group's letter and starting position as WaveBean entries. It then hands
 * those entries to the side bar and refreshes the adapter built over mData. Picking a letter
 * scrolls that group's first row to the top. Scrolling moves the side bar's highlight to the first
 * visible row's letter. Tapping a brand opens ClassfySortActivity with the brand's name and id.
 */
package com.cm.shop.classfy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.classfy.adapter.ClassfyBrandAdapter;
import com.cm.shop.classfy.bean.ClassfyBrandBean;
import com.cm.shop.classfy.bean.WaveBean;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.widget.WaveSideBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ClassfyBrandFragment extends BaseFragment {
    @BindView(R.id.classfy_rv)
    BaseRecyclerView classfyRv;
    @BindView(R.id.wsb)
    WaveSideBar mWaveSideBar;
    private ClassfyBrandAdapter mClassfyAdapter;
    /**
     * Handed to the adapter in initConfig. getBrandData refills it in place and then calls
     * notifyDataSetChanged. The scroll listener also indexes it by adapter position.
     */
    List<ClassfyBrandBean.BrandListBean.BrandInfoBean> mData = new ArrayList<>();
    /**
     * One entry per letter group, rebuilt together with mData.
     */
    List<WaveBean> mWaveBeans = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_classfy_brand;
    }

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        classfyRv.setLayoutManager(new LinearNoBugLayoutManager(getContext()));
        mClassfyAdapter = new ClassfyBrandAdapter(mData);
        mClassfyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, since the rows have no extra
                // headers.
                ClassfyBrandBean.BrandListBean.BrandInfoBean brandInfo= mClassfyAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ClassfySortActivity.class);
                intent.putExtra("title",brandInfo.getName());
                // The id is passed as a String under "brand_id". Category pages pass "type" and an
                // int "id" instead.
                intent.putExtra("brand_id",String.valueOf(brandInfo.getId()));
                startActivity(intent);
            }
        });
        mClassfyAdapter.loadMoreComplete();
        // Refresh only ends the refresh state. The brand list is not fetched again.
        classfyRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                classfyRv.finishRefresh();
            }
        });
        classfyRv.setAdapter(mClassfyAdapter);
        // Load more stays off because one response carries every brand.
        classfyRv.setLoadMoreEnabled(false);
        mWaveSideBar.setLazyRespond(false);
        mWaveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(WaveBean bean) {
                // The scroll brings the row into view, and the offset call below pins it to the
                // top.
                classfyRv.scrollToPosition(bean.getPostion());
                LinearLayoutManager mLayoutManager =(LinearLayoutManager) classfyRv.getRecyclerView().getLayoutManager();
                //将选中的item置于RecyclerView的顶部
                mLayoutManager.scrollToPositionWithOffset(bean.getPostion(),0);
            }
        });
        // Keeps the side bar's highlighted letter in step with the first visible row.
        classfyRv.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;

                    int pos = linearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the
                    // range check skips that case.
                    if(pos >= 0 && pos < mData.size())
                    mWaveSideBar.setCurrentItem(mData.get(pos).getFirst_chr());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int yDelta = dy - 0;
                // A callback that moves 50 pixels or less does not update the letter. In a slow
                // scroll, the letter changes when the scroll state next changes.
                if(Math.abs(yDelta) > 50) {//纵向滑动距离大于50
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                        int pos = linearLayoutManager.findFirstVisibleItemPosition();
                        if(pos >= 0 && pos < mData.size())
                            mWaveSideBar.setCurrentItem(mData.get(pos).getFirst_chr());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Fetching here means the list starts empty and fills when the response arrives.
        getBrandData();
    }

    @Override
    protected void delayOnclick(View v) {

    }
    /**
     * Requests the brand groups and rebuilds mData and mWaveBeans from them. Results go only to
     * the adapter and side bar, not to any return value.
     */
    public void getBrandData(){
        ApiUtils.getApiUtils().catBrandMadeNew(getContext(), new CallBack<ClassfyBrandBean>() {
            @Override
            public void onSuccess(ClassfyBrandBean classfyBrandBean) {
                super.onSuccess(classfyBrandBean);
                // Both lists are cleared first, so a repeated call does not duplicate rows. A null
                // response leaves the list and side bar empty.
                mData.clear();
                mWaveBeans.clear();
                if(classfyBrandBean != null && classfyBrandBean.getBrandList() != null) {
                    // pos counts only brands actually added, so it always equals the brand's index
                    // in mData.
                    int pos = 0;
                    for (int i = 0; i < classfyBrandBean.getBrandList().size(); i++) {
                        ClassfyBrandBean.BrandListBean brandListBean = classfyBrandBean.getBrandList().get(i);
                        if (brandListBean != null && brandListBean.getBrand_info() != null) {
                            for(int j = 0; j < brandListBean.getBrand_info().size(); j++) {
                                ClassfyBrandBean.BrandListBean.BrandInfoBean brandInfoBean = brandListBean.getBrand_info().get(j);
                                if (brandInfoBean != null) {
                                    // Only index 0 of a group is marked. If that entry is null,
                                    // the group gets neither a header nor a side-bar entry. For
                                    // groups A with 2 brands and B with 3, mData holds 5 rows and
                                    // the letters map A to 0 and B to 2.
                                    if (j == 0) {
                                        brandInfoBean.setFirst(true);
                                        WaveBean waveBean = new WaveBean();
                                        waveBean.setFirst_char(brandInfoBean.getFirst_chr());
                                        waveBean.setPostion(pos);
                                        mWaveBeans.add(waveBean);
                                    }
                                    mData.add(brandInfoBean);
                                    pos++;
                                }
                            }
                        }
                    }
                }
                // The side bar gets its letters before the list refreshes. Both come from the same
                // pass, so their positions agree.
                mWaveSideBar.setWBIndexItems(mWaveBeans);
                mClassfyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure, the lists keep whatever they held before.
                super.onFailure(msg);
            }

            @Override
            public void onLoadView(int request) {
                super.onLoadView(request);
                // Passes the request state on to the base fragment's loadView.
                loadView(request);
            }
        });
    }
}
