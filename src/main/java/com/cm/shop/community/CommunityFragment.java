/*
 * Shows the community feed: a two-column staggered list whose headers hold a horizontal list of
 * recommended items, a tag navigation bar and, once banner data arrives, a banner above them.
 * initData loads banners, recommendations and tags in one request, then setNavigation builds two
 * navigators over the same tags, one inside the list header and one pinned above the list in
 * mNavigationRoot, and loads the first tag's posts through getDynamicList. The scroll listener
 * shows the pinned bar once the in-list bar has scrolled away. Tapping a tag calls selectPoisiton,
 * which reloads that tag from the first page and syncs both navigators when the response arrives.
 */
package com.cm.shop.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.CommunityRecommedAdapter;
import com.cm.shop.community.bean.CommunityBean;
import com.cm.shop.community.bean.DynamicBean;
import com.cm.shop.community.bean.DynamicMainBean;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.adapter.CommunityListAdapter;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;
import com.cm.shop.widget.IndexPagerTitleView;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.StaggeredGridNoBugLayoutManager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.community_rv)
    BaseRecyclerView communityRv;
    @BindView(R.id.navigation_root)
    LinearLayout mNavigationRoot;
    @BindView(R.id.navigation)
    MagicIndicator headNavigation;
    private CommunityRecommedAdapter communityRecommedAdapter;
    private CommunityListAdapter communityListAdapter;
    /**
     * Tags from the last main response; paging and the title views read tags.get(mPosition) and
     * tags.get(index) from it.
     */
    private List<DynamicMainBean.TagsBean> tags;
    private List<DynamicMainBean.RecommendBean> recommend;
    private StaggeredGridNoBugLayoutManager staggeredGridLayoutManager;
    /**
     * Navigator inside the list header; headNavigation is its pinned counterpart outside the list.
     */
    private MagicIndicator rvNavigation;
    /**
     * Index of the tag whose posts are shown; changed only after that tag's first page loads
     * successfully.
     */
    private int mPosition;
    /**
     * 头部广告
     */
    private ImageView image;
    /**
     * 头部广告
     */
    private boolean isAddBanner;
    /**
     * Banners from the latest response; the banner click reads the first entry here, so it follows
     * refreshed data.
     */
    private List<DynamicMainBean.BannerBean> bannerList;
    /**
     * Top of the item at adapter position 1 minus the navigation height, recomputed on each
     * scroll.
     */
    private int top;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // Starts with no posts; they arrive through communityRv.onSuccess in getDynamicList.
        communityListAdapter = new CommunityListAdapter(null);
        // The recommend header is added before the navigation header. All headers, the banner too,
        // share the adapter's one header item at position 0, so position 1, which the scroll code
        // below reads, is the first post just under the navigation.
        communityListAdapter.addHeaderView(initHeadRecommed());
        communityListAdapter.addHeaderView(initNavigation());
        staggeredGridLayoutManager = new StaggeredGridNoBugLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        communityRv.setScrollToPosition(-1);
        communityRv.setLayoutManager(staggeredGridLayoutManager);
        communityRv.getRecyclerView().setItemAnimator(null);
        communityRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                // Page 1 means a refresh: the whole main request reruns, reloading banner,
                // recommendations and tags and then the first tag's first page.
                if (page == 1) {
                    initData();
                    return;
                }
                // Later pages load more of the selected tag; position -1 leaves the navigators and
                // mPosition untouched and no scroll happens.
                if (ObjectUtils.isNotEmpty(tags)) {

                    getDynamicList(tags.get(mPosition).getId(), page,-1,false);
                }

            }
        });
        communityRv.setAdapter(communityListAdapter);
    }

    @Override
    protected void initData() {
        ApiUtils.getApiUtils().dynamicMain(getContext(), new CallBack<DynamicMainBean>() {
            @Override
            public void onSuccess(DynamicMainBean dynamicMainBean) {
                super.onSuccess(dynamicMainBean);
                // Installed on every successful load; setOnScrollListener replaces the previous
                // listener rather than adding another.
                setRvOffsetListener();
                List<DynamicMainBean.BannerBean> banner = dynamicMainBean.getBanner();
                if (ObjectUtils.isNotEmpty(banner)) {
                    setHeadBanner(banner);
                }
                // communityRecommedAdapter exists because initConfig built the recommend header
                // before this request.
                communityRecommedAdapter.setNewData(dynamicMainBean.getRecommend());
                tags = dynamicMainBean.getTags();
                recommend = dynamicMainBean.getRecommend();
                // setNavigation also loads the first tag with position 0, so every refresh selects
                // the first tag again.
                if (ObjectUtils.isNotEmpty(tags) && headNavigation != null) {
                    setNavigation(dynamicMainBean.getTags());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Tos.showShortToastSafe(error);
            }

            @Override
            public void onLoadView(int state) {
                super.onLoadView(state);
                loadView(state);
            }
        });
    }

    /**
     * 查询话题列表
     *
     * @param tagId         标签id
     * @param isScrollToTop 是否滚动到第一个位置
     */
    private void getDynamicList(int tagId, int page,int position,boolean isScrollToTop) {
        // Position -1 keeps the current tab; any other value becomes the selected tab once this
        // request succeeds.
        getmActivity().clearSubject();
        ApiUtils.getApiUtils().dynamicList(getContext(), tagId, page, new CallBack<CommunityBean>() {
            @Override
            public void onSuccess(CommunityBean communityBean) {
                super.onSuccess(communityBean);
                // Responses for a page more than one past the list's current page are dropped;
                // with getPage() at 2, a page-4 response is ignored.
                if (page>communityRv.getPage()+1){
                    return;
                }
                List<DynamicBean> dynamic = communityBean.getDynamic();
                communityRv.onSuccess(dynamic, communityBean.getTotal_page());
                if(position!=-1){
                    // Both navigators move together so the pinned bar and the in-list bar show the
                    // same tag.
                    rvNavigation.onPageSelected(position);
                    headNavigation.onPageSelected(position);
                    mPosition=position;
                }

                if(isScrollToTop){
                    // Jumps to the item at position 1, then scrolls by its top minus the
                    // navigation height so it sits just below the bar; a top of 300 and a bar
                    // height of 100 give scrollBy(0, 200), leaving the top at 100.
                    communityRv.scrollToPosition(1);
                    // post defers the measurement until the jump has been laid out; before that
                    // findViewByPosition(1) may return null.
                    communityRv.post(new Runnable() {
                        @Override
                        public void run() {
                            View view = staggeredGridLayoutManager.findViewByPosition(1);
                            if(view!=null){
                                if(view.getTop()<=0){
                                    communityRv.getRecyclerView().scrollBy(0, view.getTop() - rvNavigation.getHeight());
                                }else {
                                    communityRv.getRecyclerView().scrollBy(0, view.getTop() - rvNavigation.getHeight());
                                }

                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                communityRv.onFailure(error);
                Tos.showShortToastSafe(error);
            }
        });
    }

    /**
     * 设置话题推荐广告
     */
    private void setHeadBanner(List<DynamicMainBean.BannerBean> banners) {
        bannerList = banners;
        // The banner header is added only once; later loads just reload the image into the same
        // ImageView.
        if (isAddBanner) {

            // Only the first banner is shown; initData calls this only with a non-empty list.
            GlideUtils.DisPlayImage(getContext(), banners.get(0).getImg_url(), image);
            return;
        }
        View view = getmActivity().getLayoutInflater().inflate(R.layout.item_community_head_banner, null);
        image = view.findViewById(R.id.head_user_image);
        GlideUtils.DisPlayImage(getContext(), banners.get(0).getImg_url(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads bannerList at click time, so after a refresh the tap opens the newest
                // first banner's module.
                MatchingUrlUtils.startActivity(getContext(), bannerList.get(0).getModule());
            }
        });
        // Index 0 puts the banner above the recommendation and navigation headers added in
        // initConfig.
        communityListAdapter.addHeaderView(view,0);
        isAddBanner=true;
    }

    /**
     * 初始化头部话题推荐
     */
    private View initHeadRecommed() {
        // Inflated without a parent; the adapter starts empty and initData fills it with
        // setNewData.
        View view = getmActivity().getLayoutInflater().inflate(R.layout.item_community_head_recommed, null);
        RecyclerView recyclerView = view.findViewById(R.id.recommed_rv);
        LinearNoBugLayoutManager manager = new LinearNoBugLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        communityRecommedAdapter = new CommunityRecommedAdapter(null);
        recyclerView.setAdapter(communityRecommedAdapter);
        return view;
    }

    /**
     * 初始化导航
     */
    private View initNavigation() {
        View view = getmActivity().getLayoutInflater().inflate(R.layout.item_community_navigation, null);
        // Kept so getDynamicList and the scroll listener can use the in-list navigator and its
        // height.
        rvNavigation = view.findViewById(R.id.navigation);
        return view;
    }

    /**
     * 设置导航
     */
    private void setNavigation(List<DynamicMainBean.TagsBean> list) {

        // Each bar gets its own CommonNavigator built from the same tags field, so both show
        // identical titles and click handling.
        rvNavigation.setNavigator(getCommonNavigator());
        headNavigation.setNavigator(getCommonNavigator());
        // Loads the first page of the first tag and selects tab 0 on success, without scrolling.
        getDynamicList(list.get(0).getId(),communityRv.getFirstPage(),0,false);
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // No titles while tags are empty, so getTitleView never divides by a zero tag
                // count.
                return ObjectUtils.isEmpty(tags) ? 0 : tags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title gets an equal share of the screen width less 30 scaled units; a 1080
                // px screen, proportion 1 and 4 tags give (1080 - 30) / 4 = 262 after the int
                // cast.
                int screenWidth = (int) ((ScreenUtils.getScreenWidth() - 30 * ProportionUtils.getWidthProportion()) / tags.size());
                IndexPagerTitleView indexPagerTitleView = new IndexPagerTitleView(context, screenWidth);
                indexPagerTitleView.setNormalColor(Color.parseColor("#8E6939"));
                indexPagerTitleView.setSelectedColor(Color.parseColor("#312D2F"));
                indexPagerTitleView.setText(tags.get(index).getTag_name());
                indexPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both navigators route taps here, so a tap on either bar selects the same
                        // tag.
                        selectPoisiton(index);
                    }
                });
                return indexPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The indicator line uses the same color as the selected title text.
                linePagerIndicator.setColors(Color.parseColor("#312D2F"));
                return linePagerIndicator;
            }
        });
        return commonNavigator;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initViewAndListener() {

    }


    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
        }
    }

    public void selectPoisiton(int position) {
        // A tap on the tag already shown does nothing; since mPosition changes only on success,
        // tapping another tag twice before the response sends two requests.
        if (mPosition == position) {
            return;
        }
        if(ObjectUtils.isNotEmpty(tags)){

            // Restarts at the list's first page and scrolls so the new tag's posts begin under the
            // bar.
            getDynamicList(tags.get(position).getId(),communityRv.getFirstPage(),position,true);
        }
    }
    /**
     * 获取偏移量
     */
    private void setRvOffsetListener() {
        communityRv.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The item at adapter position 1 decides whether the pinned bar must show.
                View view = staggeredGridLayoutManager.findViewByPosition(1);
                if (view != null) {
                    int height = mNavigationRoot.getHeight();
                    // While the pinned root has no height yet, for example before it has ever been
                    // laid out, the in-list bar's height stands in.
                    if (height == 0) {
                        height = rvNavigation.getHeight();
                    }
                    top = view.getTop() - height;
                    // A top of 0 or less means the item has reached the bar's bottom edge; an item
                    // top of 80 with a height of 100 gives -20 and shows the pinned bar.
                    if (top<=0) {
                        mNavigationRoot.setVisibility(View.VISIBLE);
                    } else {
                        mNavigationRoot.setVisibility(View.GONE);
                    }
                }else {
                    // With position 1 off screen, the pinned bar shows only when position 0 is off
                    // screen too; if position 0 is visible the bar hides.
                    View searchViewByPosition = staggeredGridLayoutManager.findViewByPosition(0);
                    if(searchViewByPosition==null){
                        mNavigationRoot.setVisibility(View.VISIBLE);
                    }else {
                        mNavigationRoot.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result carries which recommended item changed and its new follow state; -1 for
        // either extra means it is absent and nothing changes.
        if (resultCode == UserCenterActivity.RESULT_CODE) {
            if(data!=null){
                if(communityRecommedAdapter!=null){
                    if(ObjectUtils.isNotEmpty(communityRecommedAdapter.getData())){
                        //话题推荐关注部分
                        int position = data.getIntExtra("position", -1);
                        int focus_status = data.getIntExtra("focus_status", -1);
                        if(focus_status!=-1&&position!=-1){
                            // focus_status 0 marks the item with "cancel"; any other value marks
                            // it with "add".
                            if(focus_status==0){
                                communityRecommedAdapter.setPositonFocus("cancel",position);
                            }else {
                                communityRecommedAdapter.setPositonFocus("add",position);
                            }
                        }
                    }
                }


            }
        }
    }
}
