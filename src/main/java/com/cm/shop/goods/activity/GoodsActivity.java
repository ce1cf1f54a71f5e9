/*
 * Shows the detail page for one goods item. initConfig builds one RecyclerView: its adapter holds
 * pages of comments, fixed footer views (spec chooser, recommendation strip, parameter table and
 * comment title), and a header that is rebuilt for each loaded goods. initData calls getInfoData,
 * which fires the channel-price, goods-info, recommendation and collect-status requests without
 * waiting on one another. The goods-info callback stores mGoodsIBean, rebuilds the header through
 * setHeadData for team, presell or common goods, fills the footers and then loads the first
 * comment page. Most click handlers and the spec dialog read mGoodsIBean, so they can act only
 * after that first success. A limited-time countdown runs on an Rx interval that reloads the page
 * when it reaches zero and is disposed in onDestroy.
 */
package com.cm.shop.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.adapter.BannerAdapter;
import com.cm.shop.goods.adapter.GoodSpecAdapter;
import com.cm.shop.goods.adapter.GoodsCommentAdpater;
import com.cm.shop.goods.adapter.GoodsRecommendAdpater;
import com.cm.shop.goods.bean.ChannelGoodsPriceBean;
import com.cm.shop.goods.bean.CollectionStatusBean;
import com.cm.shop.goods.bean.GoodsCommentImageBean;
import com.cm.shop.goods.bean.GoodsDetailBannerBean;
import com.cm.shop.goods.bean.GoodsIBean;
import com.cm.shop.index.activity.LikeListActivity;
import com.cm.shop.index.bean.RecommendListBean;
import com.cm.shop.mine.activity.MemberActivity;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.utils.StatisticsUtils;
import com.cm.shop.utils.TextViewUtil;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.cm.shop.widget.BagToast;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.dialog.SelectShareDialog;
import com.cm.shop.widget.dialog.SelectSpecDialog;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import share.cm.utils.login.LoginUtils;
import share.cm.utils.share.CheckAvilibleUtils;
import share.cm.utils.share.ShareBean;
import share.cm.utils.share.ShareUtils;

public class GoodsActivity extends BaseActivity {
    /**
     * Main list. Its load-more callback asks for further comment pages, and goodsComment reports
     * each page back to it together with the total page count.
     */
    @BindView(R.id.goods_rv)
    BaseRecyclerViewNoRefresh Rvgoods;
    /**
     * The icon reflects collectedStatus and is updated only by the checkCollectStatus callback.
     */
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    /**
     * Null until the first goods-info success; replaced on every reload. openSpecDialog, the share
     * handler, the collect handler and the recommendation "more" button check it for null before
     * reading it.
     */
    private GoodsIBean             mGoodsIBean;
    private GoodsCommentAdpater    goodsCommentAdpater;
    private LinearNoBugLayoutManager     linearLayoutManager;
    private GoodSpecAdapter          goodSpecAdapter;
    /**
     * Starts as the "goods_id" intent extra and is overwritten with the server's id, as a decimal
     * string, once goods info arrives. Later visit, collect, recommendation, statistics and
     * try-colour requests use that value.
     */
    private String goods_id;
    /**
     * Requested only when the page was opened with the exclusive join type, so it stays null
     * otherwise. The spec dialog receives whatever is stored here at the moment the dialog is
     * built.
     */
    private ChannelGoodsPriceBean mChannelGoodsPriceBean;
    /**
     * Footer filled by setParameterView after each goods-info success.
     */
    private View parameterView;
    // 活动
    @BindView(R.id.presale_left_tv)
    TextView mPresaleLeftTv;
    @BindView(R.id.presale_right_tv)
    TextView mPresaleRightTv;
    @BindView(R.id.team_left_tv)
    TextView mTeamLeftTv;
    /**
     * Header views are inflated anew by their init methods on every reload. These fields point at
     * the latest one, which onSpecChoose uses to find the banner.
     */
    private View mPresellHeadView;
    private View mTeamHeadView;
    /**
     * Bottom-bar groups for each goods type. setHeadData first sets only the limited-time group to
     * GONE, then makes one group visible according to the goods type.
     */
    @BindView(R.id.type_limit_group)
    Group mTypeLimitGroup;
    @BindView(R.id.type_team_group)
    Group mTypeTeamGroup;
    @BindView(R.id.type_presale_group)
    Group mTypePresaleGroup;
    @BindView(R.id.type_comm_group)
    Group mTypeCommGroup;
    private  View mCommonHeadView;
    /**
     * Choose-spec footer and its title. getGoodsInfo hides or shows the footer and sets the title
     * to the first spec group's name.
     */
    private  View         mChooseSpecView;
    private  TextView     mChoose_spec_title_tv;
    /**
     * Read from the "join_type" extra with -1 when absent, and compared against
     * UCS.JOIN_TYPE_EXCLUSIVEGOODSACTIVITY in getInfoData.
     */
    private  int    mJoinType; //1是渠道进入
    // 推荐列表
    private View                          mCommonRecommend;
    private GoodsRecommendAdpater         mCommonRecommendAdapter;
    /**
     * The recommendation adapter is built over this same list, so getRecommendList appends to it
     * and only needs to notify the adapter.
     */
    private List<RecommendListBean.GoodsListBean.DataBean> mRecommendBeanList = new ArrayList<>();
    /**
     * Last status read from the server. The collect button sends "cancel" when true and "add" when
     * false.
     */
    private boolean                       collectedStatus;
    private SelectSpecDialog              mMSelectLimSpecDialog;
    /**
     * Seconds left in the limited-time sale when the countdown started. Each tick subtracts the
     * elapsed tick count from it.
     */
    private long                          mCountTime;
    private Disposable                    mCountDownSubscribe;
    /**
     * One list shared by every banner. setHeadData and onSpecChoose clear and refill it, and
     * initBanner hands it to the banner, so the banner always shows the latest contents.
     */
    private List<GoodsDetailBannerBean>   bannerList        = new ArrayList<GoodsDetailBannerBean>();
    private TextView mCommentTv;
    /**
     * Entry time taken in initConfig. finish uses it to compute how long the page was open.
     */
    private long     mComeInTimeMillis;
    /**
     * Milliseconds from entry to the first goods-info success, set only while still zero. For
     * example, entering at 1000 ms and succeeding at 1450 ms stores 450, and later reloads keep
     * 450.
     */
    private long     mLoadingTimeMillis;
    /**
     * Created on the first tap of the service button and reused afterwards.
     */
    private TextDialog textDialog;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // The shared title bar is hidden because this layout draws its own back, share and collect
        // controls. The title text is still set on it.
        getmTitleBar().setVisibility(View.GONE);
        getmTitleBar().setTitleText("商品详情");
        //当前时间
        mComeInTimeMillis = System.currentTimeMillis();
        goods_id = getIntent().getStringExtra("goods_id");
        mJoinType = getIntent().getIntExtra("join_type", -1);
        // The adapter starts with no comment data. The footers are added once here, in display
        // order: spec chooser, recommendations, parameters, then the comment title. Reloads clear
        // only the data and the headers, so these footers persist.
        goodsCommentAdpater = new GoodsCommentAdpater(null);
        goodsCommentAdpater.addFooterView(initChooseSpec());
        goodsCommentAdpater.addFooterView(initRecommendList());
        goodsCommentAdpater.addFooterView(initParameterView());
        goodsCommentAdpater.addFooterView(initIssueView());

        linearLayoutManager = new LinearNoBugLayoutManager(this);
        Rvgoods.setLayoutManager(linearLayoutManager);
        // The list supplies the page number. goodsComment needs mGoodsIBean, which is set before
        // the first comment request is made.
        Rvgoods.setOnLoadMore(new BaseRecyclerViewNoRefresh.onLoadMore() {
            @Override
            public void OnLoadMore(int page) {
                goodsComment(page);
            }
        });
        Rvgoods.setAdapter(goodsCommentAdpater);
    }

    /**
     * 选择规格
     */
    private View initChooseSpec() {
        // Inflated without a parent, like every header and footer here. Only the title text view
        // takes the click, which opens the spec dialog with TYPE_1.
        mChooseSpecView=getLayoutInflater().inflate(R.layout.item_choose_spec, null);
        mChoose_spec_title_tv=mChooseSpecView.findViewById(R.id.choose_spec_title_tv);
        mChooseSpecView.findViewById(R.id.choose_spec_title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpecDialog(SelectSpecDialog.SelectSpecDialogButtonStatus.TYPE_1);
            }
        });
        return mChooseSpecView;
    }

    /**
     * Builds the recommendation footer. Tapping an item opens another GoodsActivity with just that
     * item's goods id, so the new page has no join type and does not request channel prices.
     */
    private View initRecommendList() {
        mCommonRecommend = getLayoutInflater().inflate(R.layout.item_common_recommend, null);
        RecyclerView goodsRecommendRv = mCommonRecommend.findViewById(R.id.goods_recommend_rv);
        mCommonRecommendAdapter = new GoodsRecommendAdpater(mRecommendBeanList);
        goodsRecommendRv.setLayoutManager(new LinearNoBugLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsRecommendRv.setAdapter(mCommonRecommendAdapter);
        mCommonRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendListBean.GoodsListBean.DataBean dataBean = mCommonRecommendAdapter.getData().get(position);
                Intent intent = new Intent(GoodsActivity.this, GoodsActivity.class);
                intent.putExtra("goods_id", "" + dataBean.getGoods_id());
                GoodsActivity.this.startActivity(intent);
            }
        });
        mCommonRecommend.findViewById(R.id.go_recommend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before goods info has loaded, the "more" button does nothing. Afterwards it
                // opens the like list in recommend mode for the loaded goods id.
                if (mGoodsIBean != null && mGoodsIBean.getGoodsInfo() != null) {
                    Intent intent = new Intent(GoodsActivity.this, LikeListActivity.class);
                    intent.putExtra("recommend", true);
                    intent.putExtra("good_id", mGoodsIBean.getGoodsInfo().getGoods_id());
                    GoodsActivity.this.startActivity(intent);
                }
            }
        });
        return mCommonRecommend;
    }



    /**
     * Requests one page of comments for the loaded goods id, which is why it is first called from
     * the goods-info callback. The rest are requested by the list's load-more.
     */
    private void goodsComment(final int page) {
        ApiUtils.getApiUtils().goodsComment(this, page, "" + mGoodsIBean.getGoodsInfo().getGoods_id(), 1, new CallBack<GoodsCommentImageBean>() {
            @Override
            public void onSuccess(GoodsCommentImageBean activityListBean) {
                super.onSuccess(activityListBean);
                // The list appends the page and uses the total page count to decide whether more
                // pages can be loaded.
                Rvgoods.onSuccess(activityListBean.getComment_list(), activityListBean.getTotal_page());
                // Only the first page decides whether the comment title hides. With zero comments
                // on page 1 it goes INVISIBLE; any later page, or a first page with items, makes
                // it VISIBLE.
                if ((page == 1) && (activityListBean == null || activityListBean.getComment_list() == null || activityListBean.getComment_list().size() == 0)) {
                    mCommentTv.setVisibility(View.INVISIBLE);
                } else {
                    mCommentTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String emsg) {
                super.onFailure(emsg);
                // The list is told of the failure so it can end its loading state. The title is
                // hidden only when the first page fails, and a failed later page leaves it as it
                // was.
                Rvgoods.onFailure(emsg);
                Tos.showShortToastSafe(emsg);
                if ((page == 1)) {
                    mCommentTv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    private View initIssueView() {
        // Holds the comment-section title that goodsComment shows or hides.
        View ll = getLayoutInflater().inflate(R.layout.item_goods_issue, null);
        mCommentTv = ll.findViewById(R.id.goods_comment_tv);
        return ll;
    }

    private View initParameterView() {
        parameterView = getLayoutInflater().inflate(R.layout.item_goods_parameter, null);
        return parameterView;
    }

    /**
     * Requires loaded goods info with a non-null origin nation and store house, because each text
     * is read through those beans without checks. The price is prefixed with "¥", and the shipping
     * line names the store house.
     */
    private void setParameterView() {
        ((TextView) parameterView.findViewById(R.id.goods_parameter_origin)).setText(mGoodsIBean.getGoodsInfo().getGoods_origin_nation().getNation());
        ((TextView) parameterView.findViewById(R.id.goods_parameter_number)).setText(mGoodsIBean.getGoodsInfo().getGoods_sn());
        ((TextView) parameterView.findViewById(R.id.goods_parameter_price)).setText("¥" + mGoodsIBean.getGoodsInfo().getShop_price());
        ((TextView) parameterView.findViewById(R.id.address_ship_tv)).setText("本商品由" + mGoodsIBean.getGoodsInfo().getStore_house().getName() + "七天内发出");
    }

    /**
     * Builds the presell header. Its logistics row opens a fixed web page in WebUrlactivity, as
     * the team and common headers do.
     */
    private View initPresellHeadView() {
        mPresellHeadView = getLayoutInflater().inflate(R.layout.item_preshell_goods_header, null);
        mPresellHeadView.findViewById(R.id.logisticsinfo_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsActivity.this, WebUrlactivity.class);
                intent.putExtra("title", "示例商城");
                intent.putExtra("url", "http://shop.example/api/company_intro/index");
                GoodsActivity.this.startActivity(intent);
            }
        });
        return mPresellHeadView;
    }

    /**
     * Builds the team header. It is added to the adapter only by the team branch of setHeadData.
     */
    private View initTeamHeadView() {
        mTeamHeadView = getLayoutInflater().inflate(R.layout.item_team_goods_header, null);
        mTeamHeadView.findViewById(R.id.logisticsinfo_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsActivity.this, WebUrlactivity.class);
                intent.putExtra("title", "示例商城");
                intent.putExtra("url", "http://shop.example/api/company_intro/index");
                GoodsActivity.this.startActivity(intent);
            }
        });
        return mTeamHeadView;
    }

    /**
     * Builds the header used for common, limited-time and new-user goods, that is, every type that
     * is neither team nor presell.
     */
    private View initCommonHeadView() {
        mCommonHeadView = getLayoutInflater().inflate(R.layout.item_common_goods_header, null);
        mCommonHeadView.findViewById(R.id.logisticsinfo_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsActivity.this, WebUrlactivity.class);
                intent.putExtra("title", "示例商城");
                intent.putExtra("url", "http://shop.example/api/company_intro/index");
                GoodsActivity.this.startActivity(intent);
            }
        });
        return mCommonHeadView;
    }

    @Override
    protected void initData() {
        // Loading starts only here and again when the countdown finishes.
        getInfoData();
    }

    /**
     * Fires all page requests at once; their responses can arrive in any order. Channel prices are
     * requested only for the exclusive join type. When the countdown calls this again,
     * recommendations are fetched again and appended to mRecommendBeanList.
     */
    public void getInfoData() {
        if (mJoinType == UCS.JOIN_TYPE_EXCLUSIVEGOODSACTIVITY) {
            getChannelGoodsPrice();
        }
        getGoodsInfo();
        getRecommendList();
        checkCollectStatus();
    }

    /**
     * 渠道下单价格集合
     */
    private void getChannelGoodsPrice() {
        // Only success is handled; the price bean is stored for the spec dialog to pick up when it
        // is next built.
        ApiUtils.getApiUtils().getChannelGoodsPrice(this, goods_id, new CallBack<ChannelGoodsPriceBean>() {
            @Override
            public void onSuccess(ChannelGoodsPriceBean channelGoodsPriceBean) {
                super.onSuccess(channelGoodsPriceBean);
                mChannelGoodsPriceBean = channelGoodsPriceBean;
            }
        });
    }

    /**
     * 添加浏览记录
     */
    private void addVisit(String cat_id, String brand_id) {
        // Records a visit with category and brand ids, and passes no callback. getGoodsInfo calls
        // it only for logged-in users.
        ApiUtils.getApiUtils().addVisit(this, goods_id, cat_id, brand_id, null);
    }

    /**
     * 收藏的状态
     */
    private void checkCollectStatus() {
        // Guests never query the status, so the icon keeps its layout default. After an add or
        // cancel, this runs again to read the server's state instead of flipping it locally.
        if (UserInforSPUtils.getUserLogin()) {
            ApiUtils.getApiUtils().checkCollectStatus(this, goods_id, new CallBack<CollectionStatusBean>() {
                @Override
                public void onSuccess(CollectionStatusBean collectionStatusBean) {
                    super.onSuccess(collectionStatusBean);
                    collectedStatus = collectionStatusBean.isCollectedStatus();
                    collectIv.setImageResource(collectedStatus ? R.mipmap.ic_collect_h : R.mipmap.ic_detail_collect);
                }
            });
        }
    }

    private void getRecommendList() {
        // Fetches page 1 of recommendations for the current goods id and appends the items.
        ApiUtils.getApiUtils().recommendGoodsList(this, 1, goods_id, new CallBack<RecommendListBean>() {
            @Override
            public void onSuccess(RecommendListBean recommendListBean) {
                super.onSuccess(recommendListBean);
                mRecommendBeanList.addAll(recommendListBean.getGoodsList().getData());
                mCommonRecommendAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsInfo() {
        // Loads the goods and rebuilds everything that depends on them. A reload replaces the
        // stored bean, the spec dialog, the headers and the comment list.
        ApiUtils.getApiUtils().goodsInfo(this, goods_id, new CallBack<GoodsIBean>() {
            @Override
            public void onSuccess(GoodsIBean goodsIBean) {
                super.onSuccess(goodsIBean);
                // Only the first success is timed. For example, entering at 1000 ms and succeeding
                // at 1450 ms stores 450, and later reloads keep 450.
                if (mLoadingTimeMillis == 0) {
                    mLoadingTimeMillis = System.currentTimeMillis() - mComeInTimeMillis;
                }
                mGoodsIBean = goodsIBean;
                // The spec dialog takes goods only when it is built, so after a reload the next
                // open builds it again.
                mMSelectLimSpecDialog = null;
                // From here on the server's id replaces the intent extra, so later requests and
                // the share path use it.
                goods_id = "" + goodsIBean.getGoodsInfo().getGoods_id();
                // The comments and the old header are cleared first because setHeadData adds
                // exactly one new header. Without the removal, each reload would stack another
                // header above the list.
                goodsCommentAdpater.setNewData(null);
                goodsCommentAdpater.removeAllHeaderView();
                setHeadData(goodsIBean, mGoodsIBean.getGoodsInfo().getProm_type());
                // The chooser is hidden only when there is exactly one spec group holding at most
                // one item. For example, one group with 1 item becomes GONE, while one group with
                // 3 items or two groups stay VISIBLE with the first group's name. If the spec list
                // is null, the chooser stays visible and its title is left unchanged.
                if (mGoodsIBean.getGoodsSpecItem() != null && mGoodsIBean.getGoodsSpecItem().size() == 1
                        && mGoodsIBean.getGoodsSpecItem().get(0) != null
                        && mGoodsIBean.getGoodsSpecItem().get(0).getGoods_tpl_spec_item() != null &&
                        mGoodsIBean.getGoodsSpecItem().get(0).getGoods_tpl_spec_item().size() <= 1) {
                    mChooseSpecView.setVisibility(View.GONE);
                } else {
                    mChooseSpecView.setVisibility(View.VISIBLE);
                    if(mGoodsIBean.getGoodsSpecItem()!=null&&mGoodsIBean.getGoodsSpecItem().size()>0){
                        mChoose_spec_title_tv.setText("选择"+mGoodsIBean.getGoodsSpecItem().get(0).getName());
                    }
                }
                // The parameter footer is filled after the header, from the same bean.
                setParameterView();

                if (UserInforSPUtils.getUserLogin()) {
                    addVisit(String.valueOf(goodsIBean.getGoodsInfo().getCat_id()), String.valueOf(goodsIBean.getGoodsInfo().getBrand_id()));
                }
                // Comments are loaded only after the header and footers are rebuilt, starting from
                // whatever page the list reports as its first.
                goodsComment(Rvgoods.getFirstPage());
            }

            @Override
            public void onFailure(String emsg) {
                super.onFailure(emsg);
                Tos.showShortToastSafe(emsg);
            }

            @Override
            public void onLoadView(int load_type) {
                super.onLoadView(load_type);
                // Passes the request's load state to the base activity's loadView so it can show
                // the matching state view.
                loadView(load_type);
            }
        });
    }


    @Override
    public void finish() {
        // super.finish runs first. Statistics then record the goods id, the total time since entry
        // and the first-load time kept in mLoadingTimeMillis.
        super.finish();
        StatisticsUtils.statisticsGoodsActivity(goods_id, System.currentTimeMillis() - mComeInTimeMillis, mLoadingTimeMillis);
    }

    /**
     * Fills the shared banner list, then builds exactly one header for the goods type. Team and
     * presell headers read activityInfo and its first goods entry without null checks, so those
     * types need activity data from the server. The common branch also covers limited-time and
     * new-user goods.
     */
    private void setHeadData(GoodsIBean headBean, int activityType) {
        GoodsIBean.GoodsInfoBean goodsInfo = headBean.getGoodsInfo();
        GoodsIBean.ActivityInfoBean activityInfo = headBean.getActivityInfo();
        bannerList.clear();
        mTypeLimitGroup.setVisibility(View.GONE);
        // The original image is always the first page, followed by each gallery image. For
        // example, 3 gallery images give 4 pages, so initBanner turns looping on.
        GoodsDetailBannerBean goodsDetailBannerBean = new GoodsDetailBannerBean();
        goodsDetailBannerBean.setImg(goodsInfo.getOriginal_img());
        bannerList.add(goodsDetailBannerBean);
        for (int index = 0; index < goodsInfo.getGoods_images().size(); index++) {
            goodsDetailBannerBean = new GoodsDetailBannerBean();
            goodsDetailBannerBean.setImg(goodsInfo.getGoods_images().get(index).getImage_url());
            bannerList.add(goodsDetailBannerBean);
        }
        // Team goods: the bottom bar shows the group size, and the header shows the team price
        // from the first activity goods entry.
        if (activityType == UCS.GOODS_PROM_TYPE_TEAM) {  //拼团
            mTypeTeamGroup.setVisibility(View.VISIBLE);
            mTeamLeftTv.setText(activityInfo.getNeeder() + "人成团");
            goodsCommentAdpater.addHeaderView(initTeamHeadView());
            initBanner((ConvenientBanner) mTeamHeadView.findViewById(R.id.common_goods_cb));
            ((TextView) mTeamHeadView.findViewById(R.id.team_count_tv)).setText(activityInfo.getNeeder() + "人成团，每单限购1件");
            ((Group) mTeamHeadView.findViewById(R.id.stock_group)).setVisibility(goodsInfo.getStore_count() <= 0 ? View.VISIBLE : View.GONE);
            Group priceType1Group = mTeamHeadView.findViewById(R.id.price_type_1_group);
            TextView vipPriceTv = mTeamHeadView.findViewById(R.id.vip_price_tv);
            TextView originalPriceTv = mTeamHeadView.findViewById(R.id.original_price_tv);
            Group priceType2Group = mTeamHeadView.findViewById(R.id.price_type_2_group);
            TextView originalPriceType2Tv = mTeamHeadView.findViewById(R.id.original_price_type2_tv);
            // Prefixes the English brand name and a dot when a brand exists; otherwise only the
            // goods name shows.
            String brandName = "";
            if (goodsInfo.getBrand() != null) {
                brandName = goodsInfo.getBrand().getName_en() + "·";
            }
            ((TextView) mTeamHeadView.findViewById(R.id.goods_name_tv)).setText(brandName + goodsInfo.getGoods_name());

            // Non-VIP users see the member price and an estimated saving, worked out as a float
            // from shop price minus the first activity price. Both strings must parse as floats.
            // For example, "199" and "159" give 40.0, shown as "40.0".
            if (UserInforSPUtils.getUserVip() == 0) {  //no vip
                mTeamHeadView.findViewById(R.id.unvip_group).setVisibility(View.VISIBLE);
                ((TextView) mTeamHeadView.findViewById(R.id.unvip_vip_price_tv)).setText(getResources().getString(R.string.price_rmb) + activityInfo.getGoods().get(0).getPrice());
                float shenShengPrice = (Float.parseFloat(goodsInfo.getShop_price()) - Float.parseFloat(activityInfo.getGoods().get(0).getPrice()));
                ((TextView) mTeamHeadView.findViewById(R.id.unvip_tv)).setText("开卡下单预计省" + shenShengPrice + "元，还享优惠券满减");
                // Tapping the member prompt sends guests to login and logged-in users to the
                // member page. The same handler appears in all three header branches.
                mTeamHeadView.findViewById(R.id.unvip_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserInforSPUtils.getUserLogin()) { //no login
                            LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                        } else {  //login
                            Intent intentMember = new Intent(GoodsActivity.this, MemberActivity.class);
                            GoodsActivity.this.startActivity(intentMember);
                        }
                    }
                });
                // Non-VIP layout: type-2 group showing the shop price. The VIP branch instead
                // shows the type-1 group, with the activity price and the shop price passed
                // through TextViewUtil.setMidLine.
                priceType1Group.setVisibility(View.GONE);
                priceType2Group.setVisibility(View.VISIBLE);
                originalPriceType2Tv.setText(getResources().getString(R.string.price_rmb) + goodsInfo.getShop_price());


            } else {  //vip
                priceType1Group.setVisibility(View.VISIBLE);
                priceType2Group.setVisibility(View.GONE);
                vipPriceTv.setText(getResources().getString(R.string.price_rmb) + activityInfo.getGoods().get(0).getPrice());
                originalPriceTv.setText(getResources().getString(R.string.price_rmb) + goodsInfo.getShop_price());
                TextViewUtil.setMidLine(originalPriceTv);
            }

        } else if (activityType == UCS.GOODS_PROM_TYPE_PRESELL) {  //预售
            mTypePresaleGroup.setVisibility(View.VISIBLE);
            mPresaleLeftTv.setText(activityInfo.getEnd_time_f() + "结束" + "\n" + "付尾款后七天内发货");
            goodsCommentAdpater.addHeaderView(initPresellHeadView());
            initBanner((ConvenientBanner) mPresellHeadView.findViewById(R.id.common_goods_cb));
            ((Group) mPresellHeadView.findViewById(R.id.stock_group)).setVisibility(goodsInfo.getStore_count() <= 0 ? View.VISIBLE : View.GONE);
            Group priceType1Group = mPresellHeadView.findViewById(R.id.price_type_1_group);
            TextView vipPriceTv = mPresellHeadView.findViewById(R.id.vip_price_tv);
            TextView originalPriceTv = mPresellHeadView.findViewById(R.id.original_price_tv);
            Group priceType2Group = mPresellHeadView.findViewById(R.id.price_type_2_group);
            TextView originalPriceType2Tv = mPresellHeadView.findViewById(R.id.original_price_type2_tv);
            String brandName = "";
            if (goodsInfo.getBrand() != null) {
                brandName = goodsInfo.getBrand().getName_en() + "·";
            }
            ((TextView) mPresellHeadView.findViewById(R.id.goods_name_tv)).setText(brandName + goodsInfo.getGoods_name());
            TextView presell_area_tv = mPresellHeadView.findViewById(R.id.presell_area_tv);
            // A flag value of 1 means full payment, so the button reads "pay now". Any other value
            // shows the first entry's deposit price and the balance-payment window.
            if (activityInfo.getIs_full_payment() == 1) {  //全额预售
                mPresaleRightTv.setText("立即支付");
                presell_area_tv.setText("全款预售");
            } else {
                mPresaleRightTv.setText("立即付定金" + "\n" + "¥" + activityInfo.getGoods().get(0).getDeposit_price());
                presell_area_tv.setText("支付尾款时间：" + activityInfo.getPay_start_time_f() + "~" + activityInfo.getPay_end_time_f());
            }
            if (UserInforSPUtils.getUserVip() == 0) {  //no vip
                mPresellHeadView.findViewById(R.id.unvip_group).setVisibility(View.VISIBLE);
                ((TextView) mPresellHeadView.findViewById(R.id.unvip_vip_price_tv)).setText(getResources().getString(R.string.price_rmb) + activityInfo.getGoods().get(0).getPrice());
                float shenShengPrice = (Float.parseFloat(goodsInfo.getShop_price()) - Float.parseFloat(activityInfo.getGoods().get(0).getPrice()));
                ((TextView) mPresellHeadView.findViewById(R.id.unvip_tv)).setText("开卡下单预计省" + shenShengPrice + "元，还享优惠券满减");
                mPresellHeadView.findViewById(R.id.unvip_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserInforSPUtils.getUserLogin()) { //no login
                            LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                        } else {  //login
                            Intent intentMember = new Intent(GoodsActivity.this, MemberActivity.class);
                            GoodsActivity.this.startActivity(intentMember);
                        }
                    }
                });
                priceType1Group.setVisibility(View.GONE);
                priceType2Group.setVisibility(View.VISIBLE);
                originalPriceType2Tv.setText(getResources().getString(R.string.price_rmb) + goodsInfo.getShop_price());


            } else {  //vip
                priceType1Group.setVisibility(View.VISIBLE);
                priceType2Group.setVisibility(View.GONE);
                vipPriceTv.setText(getResources().getString(R.string.price_rmb) + activityInfo.getGoods().get(0).getPrice());
                originalPriceTv.setText(getResources().getString(R.string.price_rmb) + goodsInfo.getShop_price());
                TextViewUtil.setMidLine(originalPriceTv);
            }
        } else { //普通商品
            // The common header carries the banner, the name, the stock notice and the price area
            // for every type except team and presell.
            goodsCommentAdpater.addHeaderView(initCommonHeadView());
            initBanner((ConvenientBanner) mCommonHeadView.findViewById(R.id.common_goods_cb));
            String brandName = "";
            if (goodsInfo.getBrand() != null) {
                brandName = goodsInfo.getBrand().getName_en() + "·";
            }
            ((TextView) mCommonHeadView.findViewById(R.id.goods_name_tv)).setText(brandName + goodsInfo.getGoods_name());
            ((Group) mCommonHeadView.findViewById(R.id.stock_group)).setVisibility(goodsInfo.getStore_count() <= 0 ? View.VISIBLE : View.GONE);
            Group priceType1Group = mCommonHeadView.findViewById(R.id.price_type_1_group);
            TextView vipPriceTv = mCommonHeadView.findViewById(R.id.vip_price_tv);
            TextView originalPriceTv = mCommonHeadView.findViewById(R.id.original_price_tv);
            Group priceType2Group = mCommonHeadView.findViewById(R.id.price_type_2_group);
            TextView vipTextTv = mCommonHeadView.findViewById(R.id.vip_text_tv);
            TextView originalPriceType2Tv = mCommonHeadView.findViewById(R.id.original_price_type2_tv);
            // The price defaults to "0". Limited-time goods take the first activity price when one
            // exists; other goods take the VIP price. For example, a limited-time goods with shop
            // price 99 and no activity entries shows ¥0 and a saving of 99.0.
            String goodsPrice = "0";
            if (goodsInfo.getProm_type() == UCS.GOODS_PROM_TYPE_LIMITEDTIME) {
                //秒杀价格
                if(activityInfo!=null&&activityInfo.getGoods()!=null&&activityInfo.getGoods().size()>0){
                    goodsPrice=activityInfo.getGoods().get(0).getPrice();
                }
            } else {
                //普通价格
                goodsPrice = goodsInfo.getVip_price();
            }
            if (UserInforSPUtils.getUserVip() == 0) {  //no vip
                mCommonHeadView.findViewById(R.id.unvip_group).setVisibility(View.VISIBLE);
                TextView unvipPriceDesTv= mCommonHeadView.findViewById(R.id.unvip_price_des_tv);
                ((TextView) mCommonHeadView.findViewById(R.id.unvip_vip_price_tv)).setText(getResources().getString(R.string.price_rmb) + goodsPrice);
                float shenShengPrice = (Float.parseFloat(goodsInfo.getShop_price()) - Float.parseFloat(goodsPrice));
                ((TextView) mCommonHeadView.findViewById(R.id.unvip_tv)).setText("开卡下单预计省" + shenShengPrice + "元，还享优惠券满减");
                mCommonHeadView.findViewById(R.id.unvip_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserInforSPUtils.getUserLogin()) { //no login
                            LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                        } else {  //login
                            Intent intentMember = new Intent(GoodsActivity.this, MemberActivity.class);
                            GoodsActivity.this.startActivity(intentMember);
                        }
                    }
                });
                if(goodsInfo.getProm_type()==UCS.GOODS_PROM_TYPE_LIMITEDTIME){
                    unvipPriceDesTv.setText("秒杀价格");
                }else{
                    unvipPriceDesTv.setText("价格");
                }
                priceType1Group.setVisibility(View.GONE);
                priceType2Group.setVisibility(View.VISIBLE);
                originalPriceType2Tv.setText(getResources().getString(R.string.price_rmb) + goodsInfo.getShop_price());
                // The new-user discount applies only to non-VIP users whose consumption flag is 0.
                // For them the label changes and the type-2 price view shows the first activity
                // price instead of the shop price.
                if (activityType == UCS.GOODS_PROM_TYPE_FORNEW) {
                    //用户是否开通过会员，开通过无法再使用体验折扣价
                    if ((UserInforSPUtils.getHasConsum() == 0)) {
                        vipTextTv.setText("体验折扣价");
                        if (activityInfo != null && activityInfo.getGoods() != null && activityInfo.getGoods().size() != 0) {
                            originalPriceType2Tv.setText(getResources().getString(R.string.price_rmb) + activityInfo.getGoods().get(0).getPrice());
                        }
                    }
                }
            } else {  //vip
                priceType1Group.setVisibility(View.VISIBLE);
                priceType2Group.setVisibility(View.GONE);
                TextView vipPriceDesTv= mCommonHeadView.findViewById(R.id.vip_price_des_tv);
                if(goodsInfo.getProm_type()==UCS.GOODS_PROM_TYPE_LIMITEDTIME){
                    vipPriceDesTv.setText("秒杀价格");
                }else{
                    vipPriceDesTv.setText("价格");
                }
                vipPriceTv.setText(getResources().getString(R.string.price_rmb) + goodsPrice);
                originalPriceTv.setText(getResources().getString(R.string.price_rmb) + goodsInfo.getShop_price());
                TextViewUtil.setMidLine(originalPriceTv);
            }
            // Limited-time goods show the bottom-bar limit group and, while the sale is running,
            // the countdown row in the header.
            if(goodsInfo.getProm_type()==UCS.GOODS_PROM_TYPE_LIMITEDTIME){
                mTypeLimitGroup.setVisibility(View.VISIBLE);
                Group group = mCommonHeadView.findViewById(R.id.limitedtime_top_ll);
                group.setVisibility(View.VISIBLE);
                final TextView spike_h_tv = mCommonHeadView.findViewById(R.id.spike_h_tv);
                final TextView spike_m_tv = mCommonHeadView.findViewById(R.id.spike_m_tv);
                final TextView spike_s_tv = mCommonHeadView.findViewById(R.id.spike_s_tv);
                // Server times are in seconds and are turned into milliseconds. The countdown uses
                // the server's "now", not the device clock.
                long now_time=activityInfo.getNow_time()*1000;
                long start_time=activityInfo.getStart_time()*1000;
                long end_time=activityInfo.getEnd_time()*1000;
                // 存在一些情况，当前活动还没开始
                if (now_time < start_time) {
                    group.setVisibility(View.GONE);
                } else if (now_time >= end_time) {
                    group.setVisibility(View.GONE);
                } else {
                    // Remaining seconds. For example, end minus now of 3,725,000 ms gives 3725.
                    mCountTime = (end_time - now_time) / 1000;
                    // Emits 0, 1, 2 and so on, one per second, starting one second after
                    // subscribing. Ticks are timed on the io scheduler and delivered to the main
                    // thread, so the text views can be updated directly.
                    mCountDownSubscribe = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Splits the remaining seconds into fields. For example, l = 3725
                            // gives m = 62, h = 1, s = 5, then m = 2, shown as "1", "02", "05".
                            // Hours are not zero-padded.
                            long l = mCountTime - aLong;
                            long m = l / 60;
                            long h = m / 60;
                            long s = l % 60;
                            m = m % 60;
                            spike_h_tv.setText(h + "");
                            spike_m_tv.setText(m > 9 ? m + "" : "0" + m);
                            spike_s_tv.setText(s > 9 ? s + "" : "0" + s);
                            // At zero the subscription is disposed before reloading, so this timer
                            // stops ticking. getInfoData then refetches everything, and the new
                            // goods data decides whether another countdown starts.
                            if (l <= 0) {
                                mCountDownSubscribe.dispose();
                                //倒计时结束，刷新页面
                                getInfoData();
                            }
                        }
                    });
                }
            }else{
                // Goods without a limited-time sale show the ordinary bottom-bar group.
                mTypeCommGroup.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Binds a banner to the shared bannerList with BannerAdapter pages. It loops only when there
     * is more than one page and turns every 3000 ms. A single page, as set by onSpecChoose,
     * therefore does not loop.
     */
    private void initBanner(ConvenientBanner headCb) {
        headCb.setPages(new CBViewHolderCreator() {
            @Override
            public BannerAdapter createHolder(View itemView) {
                return new BannerAdapter(itemView, GoodsActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.index_head_banner_item;
            }
        }, bannerList);
        headCb.setCanLoop(bannerList.size() > 1);
        headCb.startTurning(3 * 1000);
    }



    /**
     * ButterKnife routes these ids to delayOnclick. The buy, share, spec and collect branches
     * depend on mGoodsIBean as described on each branch.
     */
    @OnClick({R.id.collect_iv,
            R.id.shopping_bag_settlement, R.id.left_image_iv, R.id.share_iv,
            R.id.goods_message, R.id.goods_buy, R.id.goods_bag_ll,
            R.id.limit_buy_tv, R.id.team_buy_tv, R.id.presale_buy_tv,})
    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.left_image_iv:
                // Uses the base activity's finishActivity to leave the page.
                finishActivity();
                break;
            case R.id.collect_iv:
                // Guests are sent to login. Logged-in users act only once goods are loaded, and
                // success re-reads the status so the icon follows the server.
                if (!UserInforSPUtils.getUserLogin()) { //no login
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                } else if (mGoodsIBean != null) {
                    ApiUtils.getApiUtils().addCancelCollect(this, collectedStatus ? "cancel" : "add", mGoodsIBean.getGoodsInfo().getGoods_id(), new CallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            super.onSuccess(baseBean);
                            checkCollectStatus();
                        }

                        @Override
                        public void onFailure(String emsg) {
                            super.onFailure(emsg);
                            Tos.showShortToastSafe(emsg);
                        }
                    });
                }
                break;
            case R.id.shopping_bag_settlement://商品规格购物车
                // The same spec dialog opens for the bag-settlement, add-to-bag and choose-spec
                // actions; only the button status passed in differs: TYPE_3, TYPE_2 and TYPE_1.
                openSpecDialog(SelectSpecDialog.SelectSpecDialogButtonStatus.TYPE_3);
                break;
            case R.id.goods_bag_ll:  //购物车
                // Opening the bag needs login; guests go to login with the "cart" target instead.
                if (UserInforSPUtils.getUserLogin()) {
                    startActivity(ShoppingBagsActivity.class);
                } else {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MATCH, "cart");
                }
                break;
            case R.id.goods_buy:   //  加入购物车
                openSpecDialog(SelectSpecDialog.SelectSpecDialogButtonStatus.TYPE_2);
                break;
            case R.id.goods_message:  //在线客服
                // Confirming asks the base activity for the call-phone permission, and cancelling
                // just dismisses the dialog.
                if(textDialog==null){
                    textDialog= new TextDialog(this);
                }
                textDialog.showDialog(null,"现在就拨打电话\n400-123-4567 咨询","呼叫", "取消", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        getCallPhonePermission();
                    }

                    @Override
                    public void doselectNo() {
                        super.doselectNo();
                        textDialog.dismiss();
                    }
                });

                break;
            case R.id.share_iv: {
                // Sharing does nothing until goods info has loaded.
                if (mGoodsIBean == null) {
                    return;
                }
                String imageUrl;
                if (ObjectUtils.isEmpty("")) {
                    imageUrl = mGoodsIBean.getGoodsInfo().getOriginal_img();
                } else {
                    imageUrl = "";
                }
                // The mini-program path uses the goods_id field, and the web link uses the loaded
                // goods id. After a load these are equal, because getGoodsInfo copies the server
                // id into goods_id.
                String wxPath = "pages/shop/shop?id=" + goods_id;
                String url = "https://www.shop.example/mobile/Goods/goodsInfo/id/" + mGoodsIBean.getGoodsInfo().getGoods_id() + ".html";
                String title;
                // The share title is the English brand name, a space and the goods name, or the
                // goods name alone when there is no brand.
                if (mGoodsIBean.getGoodsInfo().getBrand() != null) {
                    title = mGoodsIBean.getGoodsInfo().getBrand().getName_en() + " " + mGoodsIBean.getGoodsInfo().getGoods_name();
                } else {
                    title = mGoodsIBean.getGoodsInfo().getGoods_name();
                }
                SelectShareDialog selectShareDialog = new SelectShareDialog(this);
                selectShareDialog.setOnClickListenerWithCancelAndConfirm(new SelectShareDialog.OnClickShareDialogListener() {
                    @Override
                    public void onConfirmListener(int selectPosition) {
                        String shareName = null;
                        // Positions 0 to 3 choose the share target. Positions 0 and 1 stop with a
                        // toast when CheckAvilibleUtils.isWeixinAvilible fails, position 3 stops
                        // when the QQ client is missing, and position 2 has no client check.
                        switch (selectPosition) {
                            case 0:
                                if (!CheckAvilibleUtils.isWeixinAvilible(getmContext())) {
                                    Tos.showShortToastSafe("未安装微信客户端");
                                    return;
                                }
                                shareName = "微信";
                                break;
                            case 1:
                                if (!CheckAvilibleUtils.isWeixinAvilible(getmContext())) {
                                    Tos.showShortToastSafe("未安装微信客户端");
                                    return;
                                }
                                shareName = "朋友圈";
                                break;
                            case 2:
                                shareName = "微博";
                                break;
                            case 3:
                                if (!CheckAvilibleUtils.isQQClientAvailable(getmContext())) {
                                    Tos.showShortToastSafe("未安装QQ客户端");
                                    return;
                                }
                                shareName = "QQ";
                                break;
                        }
                        // The bean bundles the share fields, with the goods name as the message,
                        // and its getters feed ShareUtils.showShare.
                        ShareBean shareBean = new ShareBean(shareName, 0, title, mGoodsIBean.getGoodsInfo().getGoods_name(), url, wxPath, imageUrl, null, 0);
                        ShareUtils shareUtils = new ShareUtils();
                        shareUtils.showShare(shareBean.getName(), shareBean.getTitle(), shareBean.getMsg(), shareBean.getUrl(), shareBean.getWxPath(), shareBean.getImageUrl(), shareBean.getImagePath(), shareBean.getShareType());
                    }
                });
                selectShareDialog.show();
            }
            break;
            case R.id.limit_buy_tv://立即购买 秒杀
                // Direct buy buttons order one unit through OrderUtils, using the id of the first
                // goods_spec entry as item_id, so that list must hold at least one entry. Guests
                // are sent to login instead.
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                } else {
                    OrderUtils.startOrder(this, OrderBaseActivity.BUY_NOW, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", "1","item_id", String.valueOf(mGoodsIBean.getGoodsInfo().getGoods_spec().get(0).getId())});
                }
                break;
            case R.id.team_buy_tv://立即参团
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                } else {
                    // Same as the limited-time buy button, but opens the team order type.
                    OrderUtils.startOrder(this, OrderBaseActivity.OPEN_TEAM, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", "1","item_id", String.valueOf(mGoodsIBean.getGoodsInfo().getGoods_spec().get(0).getId())});
                }
                break;
            case R.id.presale_buy_tv://立即预售
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                } else {
                    // Same again, with the presell payment order type.
                    OrderUtils.startOrder(this, OrderBaseActivity.PRESELL_PAY, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", "1","item_id", String.valueOf(mGoodsIBean.getGoodsInfo().getGoods_spec().get(0).getId())});
                }
                break;
        }
    }

    /**
     * The dialog is built once for each goods load and reused. Later opens only change the button
     * status, and nothing opens before the goods have loaded.
     */
    private void openSpecDialog(SelectSpecDialog.SelectSpecDialogButtonStatus status) {
        if (mGoodsIBean == null) {
            return;
        }
        if (mMSelectLimSpecDialog != null) {
            mMSelectLimSpecDialog.setButtonStatus(status);
            mMSelectLimSpecDialog.show();
            return;
        }
        // The channel price bean is bound here, at the moment the dialog is first built.
        mMSelectLimSpecDialog = new SelectSpecDialog(this, mChannelGoodsPriceBean);
        mMSelectLimSpecDialog.setOnSpecClickListener(new SelectSpecDialog.OnSpecClickListener() {
            @Override
            public void onBuyNow(int status, int specId, int count) {
                // Every purchase from the dialog first checks login, and guests are sent to the
                // login flow without ordering.
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                    return;
                }
                // Status 0 and status 1 both start a BUY_NOW order. The presell and team codes
                // start their own order types, and any other status does nothing. The quantity and
                // the spec id come from the dialog.
                switch (status) {
                    case 0: // 立即秒杀
                        OrderUtils.startOrder(GoodsActivity.this, OrderBaseActivity.BUY_NOW, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", String.valueOf(count),"item_id", String.valueOf(specId)});
                        break;
                    case 1://立即购买
                        OrderUtils.startOrder(GoodsActivity.this, OrderBaseActivity.BUY_NOW, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", String.valueOf(count),"item_id", String.valueOf(specId)});
                        break;
                    case UCS.GOODS_PROM_TYPE_PRESELL: //立即预售
                        OrderUtils.startOrder(GoodsActivity.this, OrderBaseActivity.PRESELL_PAY, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", String.valueOf(count),"item_id", String.valueOf(specId)});
                        break;
                    case UCS.GOODS_PROM_TYPE_TEAM:// 立即拼团
                        OrderUtils.startOrder(GoodsActivity.this, OrderBaseActivity.OPEN_TEAM, new String[]{"goods_id", mGoodsIBean.getGoodsInfo().getGoods_id() + "", "goods_num", String.valueOf(count),"item_id", String.valueOf(specId)});
                        break;
                }
            }

            @Override
            public void onBagsNow(int count, int selectPriceId) {
                if (!UserInforSPUtils.getUserLogin()) {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MINE);
                    return;
                }
                // Adds the chosen price item and quantity to the cart. A BagToast confirms
                // success, and failures show the server message.
                ApiUtils.getApiUtils().addCart(GoodsActivity.this, mGoodsIBean.getGoodsInfo().getGoods_id(), selectPriceId, count, new CallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        new BagToast(GoodsActivity.this).show();
                    }
                    @Override
                    public void onFailure(String emsg) {
                        super.onFailure(emsg);
                        Tos.showShortToastSafe(emsg);
                    }
                });
            }

            /**
             * 选择规格之后，动态切换banner
             * @param name  规格
             * @param url  图片地址
             */
            @Override
            public void onSpecChoose(String name, String url) {
              // Picks the banner inside the header that matches the current goods type. It then
              // replaces the shared list with a single page that carries the spec name, so
              // initBanner stops looping.
              if(mGoodsIBean!=null&&mGoodsIBean.getGoodsInfo()!=null){
                  ConvenientBanner commonGoodsCb;
                  if(mGoodsIBean.getGoodsInfo().getProm_type()==UCS.GOODS_PROM_TYPE_TEAM){
                      commonGoodsCb = (ConvenientBanner) mTeamHeadView.findViewById(R.id.common_goods_cb);
                  }else if(mGoodsIBean.getGoodsInfo().getProm_type()==UCS.GOODS_PROM_TYPE_PRESELL){
                      commonGoodsCb = (ConvenientBanner) mPresellHeadView.findViewById(R.id.common_goods_cb);
                  }else{
                      commonGoodsCb = (ConvenientBanner) mCommonHeadView.findViewById(R.id.common_goods_cb);
                  }
                  bannerList.clear();
                  GoodsDetailBannerBean goodsDetailBannerBean = new GoodsDetailBannerBean();
                  goodsDetailBannerBean.setImg(url);
                  goodsDetailBannerBean.setShowSpec(true);
                  goodsDetailBannerBean.setTextSpec(name);
                  bannerList.add(goodsDetailBannerBean);
                  initBanner(commonGoodsCb);
              }
            }
        });
        // For a newly built dialog, the goods are handed over after show and the button status is
        // set last. Reused dialogs take only the status, shown above.
        mMSelectLimSpecDialog.show();
        mMSelectLimSpecDialog.setSpec(mGoodsIBean);
        mMSelectLimSpecDialog.setButtonStatus(status);
    }


    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        // Opens the picture selector from this activity, passing 1 and no preselected media.
        // onActivityResult handles the result.
        PictureSelectorUtils.openPictureSelectorForActivity(this, 1, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the countdown stops ticks that would otherwise keep updating views and calling
        // getInfoData after the page is gone.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }
        mCountDownSubscribe = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Selected media are uploaded with QiniuUtils as skin images. Success opens the
                // try-colour web page for goods_id with the uploaded image URL as face_image. An
                // empty selection does nothing.
                List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                if (ObjectUtils.isNotEmpty(selectLists)) {
                    QiniuUtils qiniuUtils = new QiniuUtils(this);
                    qiniuUtils.upLoadImage(selectLists, "skin", QiniuUtils.TYPE_SKIN_IMAGE, new QiniuUtils.OnUploadListener() {
                        @Override
                        public void onSuccess(String url) {
                            Intent intent = new Intent(GoodsActivity.this, WebUrlactivity.class);
                            intent.putExtra("title", "试色");
                            intent.putExtra("url", UCS.BASE_URL + "mobile/Goods/goodscolor/id/" + goods_id + ".html?face_image=" + url);
                            GoodsActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onFail(String msg) {
                            // Upload failures only show the message, and no page opens.
                            Tos.showShortToastSafe(msg);
                        }
                    });
                }
                break;
        }
    }
}
