/*
 * Builds a scrolling shop home screen by fetching one index payload and turning each part of it
 * into a section view stacked inside indexRv. Some sections load separately through their own
 * requests. getIndex clears the container and adds, in order: the banner, the intro header, the
 * icon grid, an empty flash-sale container, selected goods, hot goods, brand rows and the
 * guess-you-like grid. The flash-sale tabs and guess-you-like pages arrive later through their own
 * callbacks and write into views and lists kept in fields. Pull-to-refresh reruns getIndex, while
 * load-more fetches the next guess-you-like page into a list that survives rebuilds. Banner
 * auto-turning follows onResume and onPause, and showing the fragment again retries loading if the
 * last index request did not succeed.
 */
package com.cm.shop.index.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.activity.SearchActivity;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.adapter.IndexFeaturesAdapter;
import com.cm.shop.index.adapter.IndexHeadBannerAdapter;
import com.cm.shop.index.adapter.IndexRecommendedlAdapter;
import com.cm.shop.index.adapter.IndexSelectedModelAdapter;
import com.cm.shop.index.adapter.IndexSpikeGoodsAdapter;
import com.cm.shop.index.adapter.IndexVipGoodsAdapter;
import com.cm.shop.index.bean.IndexBean;
import com.cm.shop.mine.activity.ChatActivity;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.mine.bean.AcListBean;
import com.cm.shop.mine.bean.FlashSaleListBean;
import com.cm.shop.utils.NullUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import share.cm.utils.login.LoginUtils;

/**
 * Home-page fragment whose sections are all inflated in code at runtime; only the container, the
 * refresh layout and the header buttons come from the fragment layout itself.
 */
public class IndexFragment extends BaseFragment {
    /**
     * The container that getIndex empties and refills with every section view, in a fixed order,
     * on each successful index load.
     */
    @BindView(R.id.index_rv)
    LinearLayout indexRv;
    // 刷新布局
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Banner of the most recent build; it is replaced on every rebuild and stays null until a
     * banner section exists, which is why onResume and onPause check it before starting or
     * stopping auto-turning.
     */
    private ConvenientBanner banner;
    //当前Banner的指示点
    private int mCurrentBannerPos;
    /**
     * Indicator dots in banner order, so index j matches banner page j; it is filled only when
     * there is more than one banner, otherwise onPageSelected loops over an empty list.
     */
    private List<ImageView> mPointList = new ArrayList<>();
    //是否数据已加载过
    protected boolean isLoad;
    // 当前推荐项目的页数
    private int mCurrentRecommendPage;
    // 猜你喜欢的项目列表
    private List<GuessYouLikeBean.GoodsListBean.DataBean> recommendDataList = new ArrayList<>();
    // 猜你喜欢的项目适配器
    private IndexRecommendedlAdapter mIndexRecommendedlAdapter;
    // 猜你喜欢的RecycleView
    private RecyclerView mRecommendRV;
    // 限时购的项目适配器
    private IndexSpikeGoodsAdapter mSpikeGoodsAdapter;
    // 是否打开二楼
    private boolean isOpenTwoLevel;
    /**
     * Flash-sale container created by initSpikeLinearLayout during getIndex; kept in a field so
     * the separate activity-list response can append its tab section into it later.
     */
    private LinearLayout mSpikeLineraLayout;

    /**
     * Wires the refresh layout: load-more asks for the next guess-you-like page, and refresh
     * rebuilds the whole page, including a restart of the recommendations at page 1.
     */
    @Override
    protected void initConfig(Bundle bundle) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 升级当前的页数
                mCurrentRecommendPage++;
                // The counter is incremented before the call, so after page 1 the first load-more
                // requests page 2; getRecommendGoods then stores that same value back.
                getRecommendGoods(mCurrentRecommendPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getIndex();
                // The refresh indicator is closed right after the request starts, not when the
                // index response arrives; the getIndex callback never touches it.
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initViewAndListener() {

    }

    /**
     * Requests the index data and, on success, rebuilds indexRv from scratch. Banner, icons,
     * selected goods, hot goods and brand sections are added only when their data is present,
     * while the intro header, flash-sale container and guess-you-like grid are always added. A
     * null bean leaves the current views and isLoad unchanged.
     */
    private void getIndex() {
        ApiUtils.getApiUtils().index(getContext(), new CallBack<IndexBean>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(IndexBean bean) {
                super.onSuccess(bean);
                if (bean == null) {
                    return;
                }
                // 清除所有子View
                indexRv.removeAllViews();
                //广告轮播图
                if (NullUtils.isNotNull(bean.getBanner())) {
                    indexRv.addView(initBannerHead(bean.getBanner()));
                }
                //简介
                indexRv.addView(initDescHead());
                //图标
                if (NullUtils.isNotNull(bean.getNav())) {
                    indexRv.addView(initFeatures(bean.getNav()));
                }
                //限时抢购
                indexRv.addView(initSpikeLinearLayout());
                //更新活动列表
                getAcList();
                //新人免税购
                if (bean.getSelectedGoods() != null && bean.getSelectedGoods().getGoods() != null && NullUtils.isNotNull(bean.getSelectedGoods().getGoods().getData())) {
                    // getAcList was started just before this, after the flash-sale container was
                    // added, so its callback finds mSpikeLineraLayout already pointing at this
                    // build's container.
                    indexRv.addView(initVipGoods(bean.getSelectedGoods()));
                }

                //热门免税商品
                if (bean.getHotGoods() != null && bean.getHotGoods().getGoods() != null && NullUtils.isNotNull(bean.getHotGoods().getGoods().getData())) {
                    indexRv.addView(initHotGoods(bean.getHotGoods()));
                }
                //精选品牌
                if (NullUtils.isNotNull(bean.getSelectedBrand())) {
                    indexRv.addView(initSeleced(bean.getSelectedBrand()));
                }
                //猜你喜欢
                indexRv.addView(initRecommendGoods());
                // Set only after all sections are added; onHiddenChanged reads it to decide
                // whether to reload.
                isLoad = true;
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A failed load leaves isLoad false, so the next time the fragment is shown,
                // initData retries.
                isLoad = false;
            }

            @Override
            public void onLoadView(int flag) {
                super.onLoadView(flag);
                // Passes the loading-state flag on to BaseFragment's loadView.
                loadView(flag);
            }

        });
    }

    /**
     * Fetches the flash-sale activities and, only when the list is non-null and non-empty, builds
     * the tab section and appends it into the container added by getIndex; with no activities that
     * container stays empty.
     */
    private void getAcList() {
        ApiUtils.getApiUtils().getAcList(getActivity(), new CallBack<AcListBean>() {
            @Override
            public void onSuccess(AcListBean bean) {
                super.onSuccess(bean);
                if(NullUtils.isNotNull(bean,bean.getAcList())&&bean.getAcList().size()>0) {
                    mSpikeLineraLayout.addView(initSpikeTop(bean.getAcList()));
                }
            }
        });
    }

    /**
     * Loads the goods for one flash-sale activity id and replaces the items of the shared spike
     * adapter; a null or empty result leaves whatever the previously chosen tab showed.
     */
    private void getFlashSaleList(String id) {
        ApiUtils.getApiUtils().flashSaleListById(getActivity(), id, new CallBack<FlashSaleListBean>() {
            @Override
            public void onSuccess(FlashSaleListBean bean) {
                super.onSuccess(bean);
                if (bean != null && bean.getFlashSaleList() != null && NullUtils.isNotNull(bean.getFlashSaleList().getData())) {
                    mSpikeGoodsAdapter.setNewData(bean.getFlashSaleList().getData());
                }
            }
        });
    }

    // 热门商品
    private View initHotGoods(IndexBean.HotGoodsBean dataBeans) {
        // Builds the hot-goods block: the header name and description, a more button opening the
        // module link, and one row per item added straight into the inner LinearLayout, so every
        // item is inflated at once. The caller has already checked that getGoods().getData() is
        // non-null and non-empty.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_hot_goods, null);
        TextView cnNameTv = (TextView) inflate.findViewById(R.id.cn_name_tv);
        TextView enNameTv = (TextView) inflate.findViewById(R.id.en_name_tv);
        cnNameTv.setText(dataBeans.getName());
        enNameTv.setText(dataBeans.getDesc());
        //更多
        inflate.findViewById(R.id.hot_more_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty module means the more button does nothing.
                if (!TextUtils.isEmpty(dataBeans.getModule())) {
                    MatchingUrlUtils.startActivity(getContext(), dataBeans.getModule());
                }
            }
        });
        LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);
        List<IndexBean.HotGoodsBean.GoodsBean.DataBean> data = dataBeans.getGoods().getData();
        // This starting value is overwritten on every pass by the switch below.
        int imgs = R.mipmap.ic_label_1;
        for (int i = 0; i < data.size(); i++) {
            // Captured per iteration so each row's click opens its own goods_id.
            IndexBean.HotGoodsBean.GoodsBean.DataBean dataBean = data.get(i);
            View view = getmActivity().getLayoutInflater().inflate(R.layout.item_index_hot_goods, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GoodsActivity.class);
                    intent.putExtra("goods_id", dataBean.getGoods_id());
                    startActivity(intent);
                }
            });
            ImageView goodsIv = (ImageView) view.findViewById(R.id.goods_iv);
            ImageView goodsDesIv = (ImageView) view.findViewById(R.id.goods_des_iv);
            TextView goodsDescTv = (TextView) view.findViewById(R.id.goods_desc_tv);
            TextView enNameTv1 = (TextView) view.findViewById(R.id.en_name_tv);
            TextView goodsPriceTv = (TextView) view.findViewById(R.id.goods_price_tv);
            // Rank badge by position: the first item gets label 1, the second label 2, and every
            // later item label 3; for example, with five items, positions 2 to 4 all show label 3.
            switch (i) {
                case 0:
                    imgs = R.mipmap.ic_label_1;
                    break;
                case 1:
                    imgs = R.mipmap.ic_label_2;
                    break;
                default:
                    imgs = R.mipmap.ic_label_3;
                    break;

            }
            goodsDesIv.setImageResource(imgs);
            GlideUtils.DisPlayImage(getActivity(), dataBean.getOriginal_img(), goodsIv, false);//商品图片

            goodsDescTv.setText(dataBean.getGoods_name());//商品名
            // Brand is optional; without it, the English name view keeps its layout text.
            if (dataBean.getBrand() != null) {
                enNameTv1.setText(dataBean.getBrand().getName_en());//品牌
            }
            // The price text is the price_rmb string resource followed directly by vip_price.
            goodsPriceTv.setText(getResources().getString(R.string.price_rmb) + dataBean.getVip_price());//商品免税价格
            ll.addView(view);
        }
        return inflate;

    }

    // 功能
    private View initFeatures(List<IndexBean.NavBean> nav) {
        // Icon grid of four columns over the nav list; taps open the item's module link.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_features, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.features_rv);
        IndexFeaturesAdapter mIndexFeaturesAdapter = new IndexFeaturesAdapter(nav);
        recyclerView.setLayoutManager(new GridLayoutManager(getmContext(), 4));
        mIndexFeaturesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads nav directly, the same list the adapter was built from, so the tapped
                // position lines up with the entry.
                IndexBean.NavBean navBean = nav.get(position);
                // Null, empty or whitespace-only module links are ignored.
                if (!TextUtils.isEmpty(navBean.getModule())&&!TextUtils.isEmpty(navBean.getModule().trim())) {
                    String url = navBean.getModule();
                    // Links containing token=1 need a signed-in user; without login, the login
                    // flow for URL.TYPE_MINE starts and navigation stops.
                    if (navBean.getModule().contains("token=1")) {
                        if (!UserInforSPUtils.getUserLogin()) {
                            LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                            return;
                        }
                        // Every token=1 is replaced by the Authorization_Wbsocket value stored in
                        // the cdfs preferences, so a link ending in token=1 ends in token=
                        // followed by that value; a missing key concatenates the null default as
                        // text.
                        url = navBean.getModule().replace("token=1","token="+SPUtils.getInstance("cdfs").getString("Authorization_Wbsocket",null));
                    }
                    MatchingUrlUtils.startActivity(getContext(), url);
                }
            }

        });
        recyclerView.setAdapter(mIndexFeaturesAdapter);

        return inflate;
    }

    // 秒杀
    private View initSpikeLinearLayout() {
        // Inflated empty; its content arrives later from getAcList, which appends into this field.
        mSpikeLineraLayout = (LinearLayout) getmActivity().getLayoutInflater().inflate(R.layout.item_index_spike_ll, null);
        return mSpikeLineraLayout;
    }

    // 秒杀
    private View initSpikeTop(List<AcListBean.AcListInfo> acList) {
        // Builds the flash-sale tab strip, with one custom tab per activity showing its start time
        // and title, plus a horizontal goods list that getFlashSaleList fills for the chosen tab.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_spikegoods, null);
        TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.tl);
        for (int i = 0; i < acList.size(); i++) {
            AcListBean.AcListInfo infos = acList.get(i);
            TabLayout.Tab tab2 = tabLayout.newTab().setCustomView(getmActivity().getLayoutInflater().inflate(R.layout.item_index_tabitem, null));
            TextView dateTv = (TextView) tab2.getCustomView().findViewById(R.id.item_tab_date_tv);
            TextView titleTv = (TextView) tab2.getCustomView().findViewById(R.id.item_tab_title_tv);
            // The first tab gets the selected styling by hand (20 sp, white) and the rest the
            // unselected one (16 sp, grey). The selection listener below is attached only after
            // the tabs exist, so it never fires for the initial selection.
            if (i == 0) {
                dateTv.setTextSize(20);
                dateTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.FFFFFF));
                titleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.FFFFFF));
            } else {
                dateTv.setTextSize(16);
                dateTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_808080));
                titleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_808080));
            }
            dateTv.setText(infos.getStart_time_f());
            titleTv.setText(infos.getAc_title());
            tabLayout.addTab(tab2);
        }

        RecyclerView spikeGoodsRv = (RecyclerView) inflate.findViewById(R.id.spike_goods_rv);
        // Created with no data and kept in a field, so getFlashSaleList callbacks can swap its
        // items whenever a tab is chosen.
        mSpikeGoodsAdapter = new IndexSpikeGoodsAdapter(null);
        LinearNoBugLayoutManager linearLayoutManager = new LinearNoBugLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        spikeGoodsRv.setLayoutManager(linearLayoutManager);
        mSpikeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position refers to the goods of
                // the tab now shown.
                FlashSaleListBean.FlashSaleListInfo.DataBean data = mSpikeGoodsAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                // goods_id is sent as a String by appending an empty string.
                intent.putExtra("goods_id", data.getGoods_id() + "");
                startActivity(intent);
            }
        });
        spikeGoodsRv.setAdapter(mSpikeGoodsAdapter);
        //tab选择事件监听
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the newly chosen tab to match the initial first tab and loads that
                // activity's goods; the tab position equals the index in acList because tabs were
                // added in list order.
                TextView dateTv = (TextView) tab.getCustomView().findViewById(R.id.item_tab_date_tv);
                dateTv.setTextSize(20);
                dateTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.FFFFFF));
                TextView titleTv = (TextView) tab.getCustomView().findViewById(R.id.item_tab_title_tv);
                titleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.FFFFFF));
                getFlashSaleList(acList.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the tab being left to the unselected size and colour.
                TextView dateTv = (TextView) tab.getCustomView().findViewById(R.id.item_tab_date_tv);
                dateTv.setTextSize(16);
                dateTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_808080));
                TextView titleTv = (TextView) tab.getCustomView().findViewById(R.id.item_tab_title_tv);
                titleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_808080));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Loads the first activity's goods directly, since the listener does not report the
        // initial selection; for example, with three activities, the goods for acList index 0 are
        // shown until another tab is tapped.
        if (acList.size()>0){
            getFlashSaleList(acList.get(0).getId());
        }
        return inflate;
    }

    // 新人免税购
    private View initVipGoods(IndexBean.SelectedGoodsBean bean) {
        // Horizontal list of the selected goods under the section name and description; the caller
        // has already checked that the goods data is non-empty.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_vipgoods, null);
        TextView cnNameTv = (TextView) inflate.findViewById(R.id.cn_name_tv);
        TextView enNameTv = (TextView) inflate.findViewById(R.id.en_name_tv);
        cnNameTv.setText(bean.getName());
        enNameTv.setText(bean.getDesc());
        RecyclerView vipGoodsRv = (RecyclerView) inflate.findViewById(R.id.vip_goods_rv);
        IndexVipGoodsAdapter vipGoodsAdapter = new IndexVipGoodsAdapter(bean.getGoods().getData());
        LinearNoBugLayoutManager linearLayoutManager = new LinearNoBugLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipGoodsRv.setLayoutManager(linearLayoutManager);
        vipGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's data at the tapped position, and its
                // goods_id is passed on as a String.
                IndexBean.SelectedGoodsBean.GoodsBean.DataBean data = vipGoodsAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra("goods_id", data.getGoods_id() + "");
                startActivity(intent);
            }
        });
        vipGoodsRv.setAdapter(vipGoodsAdapter);
        return inflate;
    }

    // 精选品牌
    private View initSeleced(List<IndexBean.SelectedBrandBean> list) {
        // One row per brand inside the section's LinearLayout, each with a logo, a more button to
        // the brand's module link and its own horizontal goods list.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_selected, null);
        LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);
        for (int i = 0; i < list.size(); i++) {
            IndexBean.SelectedBrandBean selectedBrandBean = list.get(i);
            View view = getmActivity().getLayoutInflater().inflate(R.layout.item_selected, null);
            ImageView titleIv = (ImageView) view.findViewById(R.id.title_iv);
            GlideUtils.DisPlayImage(getActivity(), selectedBrandBean.getLogo_mobile(), titleIv, false);//商品图片
            view.findViewById(R.id.more_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(selectedBrandBean.getModule())) {
                        MatchingUrlUtils.startActivity(getContext(), selectedBrandBean.getModule());
                    }
                }
            });
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
            IndexSelectedModelAdapter adapter = new IndexSelectedModelAdapter(selectedBrandBean.getGoods().getData());
            // Each brand row gets its own adapter and layout manager, since a RecyclerView layout
            // manager can belong to only one list.
            LinearNoBugLayoutManager linearLayoutManager = new LinearNoBugLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(linearLayoutManager);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener's own adapter parameter hides the local of the same name; it is
                    // the adapter of the tapped row, so the cast item belongs to that brand.
                    IndexBean.SelectedBrandBean.GoodsBean.DataBean data = (IndexBean.SelectedBrandBean.GoodsBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), GoodsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id() + "");
                    startActivity(intent);
                }
            });

            rv.setAdapter(adapter);

            ll.addView(view);
        }
        return inflate;
    }

    // 推荐项目
    private View initRecommendGoods() {
        // Two-column guess-you-like grid backed by the long-lived recommendDataList. It then
        // requests page 1, which clears that list and resets the page counter, so each index
        // rebuild starts the recommendations over.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_recommendgoods, null);
        mRecommendRV = (RecyclerView) inflate.findViewById(R.id.recommend_rv);
        mIndexRecommendedlAdapter = new IndexRecommendedlAdapter(recommendDataList);
        GridLayoutManager layoutManager = new GridLayoutManager(getmContext(), 2);
        mRecommendRV.setLayoutManager(layoutManager);
        mIndexRecommendedlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                // Reads recommendDataList by position, relying on the adapter showing that same
                // list instance.
                intent.putExtra("goods_id", recommendDataList.get(position).getGoods_id() + "");
                startActivity(intent);
            }
        });
        mRecommendRV.setAdapter(mIndexRecommendedlAdapter);
        getRecommendGoods(1);
        return inflate;
    }

    /**
     * Requests one guess-you-like page and merges it into recommendDataList, driving the load-more
     * footer state of the refresh layout.
     */
    private void getRecommendGoods(int page) {
        // 将页数赋值给当前页数
        mCurrentRecommendPage = page;
        // Storing page before the request keeps mCurrentRecommendPage equal to the last requested
        // page, both for the initial call with 1 and for load-more.
        ApiUtils.getApiUtils().guessYouLike(getmContext(), page, new CallBack<GuessYouLikeBean>() {
            @Override
            public void onSuccess(GuessYouLikeBean bean) {
                super.onSuccess(bean);
                // Page 1 replaces the list, while later pages append; clearing happens before the
                // empty check, so an empty first page shows no items.
                if (page == 1) {
                    recommendDataList.clear();
                }
                // An empty page ends paging. On page 1 the adapter is refreshed to show the
                // cleared list, and the footer switches to no more data; for example, if page 3
                // comes back empty, load-more stops asking for page 4.
                if (bean.getGoodsList().getData() == null || bean.getGoodsList().getData().size() == 0) {
                    if (page == 1) {//如果当前的页数等于1的时候刷新
                        mIndexRecommendedlAdapter.notifyDataSetChanged();
                    }
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Only non-empty pages reach here; the load-more footer is closed, then the goods
                // are appended.
                mSmartRefreshLayout.finishLoadMore();
                mIndexRecommendedlAdapter.addData(bean.getGoodsList().getData());
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A failure closes the footer without lowering mCurrentRecommendPage, so the next
                // load-more asks for the page after the failed one.
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        // Entry point for the first load, and for retries from onHiddenChanged when the last index
        // load did not succeed.
        getIndex();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_index;
    }


    /**
     * Handles the header's search, message and sign-in buttons; the message and sign-in buttons
     * require login and start the login flow for URL.TYPE_MINE instead when the user is signed
     * out.
     */
    @Override
    @OnClick({R.id.index_search_bg_iv, R.id.index_notice_right_iv, R.id.index_sign_iv})
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.index_search_bg_iv:
                startActivity(SearchActivity.class);
                break;
            case R.id.index_notice_right_iv:
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                    return;
                }
                startActivity(ChatActivity.class);
                break;
            case R.id.index_sign_iv://签到
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                    return;
                }
                String url = "web?url=https://h5.mall.example/h5/#/qian&token=1";
                // Same token substitution as the icon grid: token=1 in the fixed sign-in link
                // becomes token= plus the stored Authorization_Wbsocket value.
                String s = url.replace("token=1","token="+SPUtils.getInstance("cdfs").getString("Authorization_Wbsocket",null));
                MatchingUrlUtils.startActivity(getContext(), s);
                break;
        }
    }


    protected View initDescHead() {
        // The decor view is passed only as the inflation parent, with attachToRoot false, so the
        // header's root layout attributes become layout params without attaching it there; the
        // other sections inflate with a null parent and drop those attributes.
        ViewGroup decorView=(ViewGroup) getActivity().getWindow().getDecorView();

        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_desc, decorView,false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the intro header opens a web page with a fixed title and address.
                Intent intent = new Intent(getContext(), WebUrlactivity.class);
                intent.putExtra("title", "Mall免税店");
                intent.putExtra("url", "http://mall.example/api/company_intro/index");
                startActivity(intent);
            }
        });
        return inflate;
    }

    protected View initBannerHead(final List<IndexBean.BannerBean> banners) {
        // Builds the banner section: indicator dots, the paged banner, tap handling for module
        // links and page tracking that keeps the dots and mCurrentBannerPos in step.
        View inflate = getmActivity().getLayoutInflater().inflate(R.layout.head_index_banner, null);
        banner = (ConvenientBanner) inflate.findViewById(R.id.head_index_banner);
        LinearLayout point_ll= (LinearLayout) inflate.findViewById(R.id.banner_point_ll);


        // Dots are built only for two or more banners; the list is cleared first because each
        // rebuild makes new dots, and stale ones would break the index match with pages.
        if (banners.size()>1){
            mPointList.clear();
            //点的布局添加
            for (int j = 0; j < banners.size(); j++) {
                ImageView imageView = (ImageView) View.inflate(getmContext(), R.layout.banner_point, null);
                //当前位置的指示点
                if (j == mCurrentBannerPos ){
                    imageView.setImageResource(R.mipmap.ic_page_indicator);
                }else {
                    imageView.setImageResource(R.mipmap.ic_page_indicator_focused);

                }
                RelativeLayout.LayoutParams mRelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT);
                // The left margin is in pixels.
                mRelativeLayoutParams.leftMargin = 15 ;
                mPointList.add(imageView);
                point_ll.addView(imageView, mRelativeLayoutParams);
            }
        }
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public IndexHeadBannerAdapter createHolder(View itemView) {
                return new IndexHeadBannerAdapter(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.index_head_banner_item;
            }
        }, banners).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banners with an empty or blank module do nothing when tapped.
                if (!TextUtils.isEmpty(banners.get(position).getModule())&&!TextUtils.isEmpty(banners.get(position).getModule().trim())) {
                    MatchingUrlUtils.startActivity(getContext(), banners.get(position).getModule());
                }
            }
        })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Remembered so that a rebuild after refresh starts on the same page and
                        // highlights the same dot.
                        mCurrentBannerPos=position;
                        for (int j = 0; j < mPointList.size(); j++) {
                            if (position == j) {
                                mPointList.get(j).setImageResource(R.mipmap.ic_page_indicator);
                            } else {
                                mPointList.get(j).setImageResource(R.mipmap.ic_page_indicator_focused);
                            }
                        }
                    }
                });
        // Looping is on only for more than one banner. Auto-turning every 3000 ms starts at once,
        // and the first item is set to mCurrentBannerPos, so a refresh while on the third banner
        // (position 2) starts the new banner there.
        banner.setCanLoop(banners.size()>1?true:false);
        //设置自动播放
        banner.startTurning(3000);
        //设置当前的Banner位置
        banner.setFirstItemPos(mCurrentBannerPos);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning restarts on resume with the same 3000 ms interval used when the banner was
        // built.
        if(banner!=null) {
            banner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while the fragment is paused.
        if(banner!=null) {
            banner.stopTurning();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again and the last index load did not succeed, loading
        // is retried.
        if (!hidden) {
            if (!isLoad) {
                initData();
            }
        }
    }

    /**
     * Resets isOpenTwoLevel to false when it is set.
     */
    public void finishTwoLevel() {
        if (isOpenTwoLevel) {
            isOpenTwoLevel = false;
        }
    }
}
