/*
 * Shows a paged two-column grid of goods filtered by one brand, category or maker id, with tabs
 * that change the sort order. initConfig picks the filter from intent extras and sets up the list.
 * initData and the list's paging callback both call getGoodsIndex, which turns the filter into
 * request ids and hands each page to the list. Tab clicks go through setGoodsIndex. It ignores a
 * click on the tab that is already selected, reloads from the first page and recolors the tabs.
 * The sort fields are kept between calls so later pages repeat the last chosen sort.
 */
package com.cm.shop.classfy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.classfy.adapter.ClassSortMainAdpater;
import com.cm.shop.classfy.bean.ClassfySortBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

import java.util.List;

public class ClassfySortActivity extends BaseActivity {

    private int mId;
    /**
     * Decides which one of the three request ids in getGoodsIndex receives mId.
     */
    private int selectType;// 1品牌,2分类,3入住商
    /**
     * Highlighted tab: 0 composite, 1 new, 2 sales, 3 price descending, 4 price ascending. It
     * starts at 0 to match the default sort "sort" descending.
     */
    private int selectPositon = 0;
    @BindView(R.id.rv)
    BaseRecyclerView mRv;
    private ClassSortMainAdpater classSortMainAdpater;
    @BindView(R.id.classfy_sort_navigation_composite)
    TextView navigationComposite;
    @BindView(R.id.classfy_sort_navigation_new)
    TextView navigationNew;
    @BindView(R.id.classfy_sort_navigation_sales)
    TextView navigationSales;
    @BindView(R.id.classfy_sort_navigation_price)
    TextView navigationPrice;
    @BindView(R.id.classfy_sort_navigation_price_arrow)
    ImageView navigationPriceArrow;
    @BindView(R.id.classfy_sort_navigation_price_ll)
    LinearLayout navigationPriceLl;
    private String searchContent = "";

    /**
     * Settings of the last request, kept so that load-more pages repeat them.
     */
    private String mSort = "sort";
    private String mSort_asc = "desc";
    private String mName = "";
    private String mHref = "";
    private int mCat_id = 0;//分类id
    private int mBrand_id = 0;//品牌id
    private int mMade_in_id = 0;//商家id  指厂

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (ObjectUtils.isEmpty(title)) {
            getmTitleBar().setTitleText("大牌精选");
        } else {
            getmTitleBar().setTitleText(title);
        }
        String cat_id = getIntent().getStringExtra("cat_id");
        String brand_id = getIntent().getStringExtra("brand_id");
        String made_in_id = getIntent().getStringExtra("made_in_id");

        // String extras are checked in the order cat_id, then brand_id, then made_in_id; the first
        // non-empty one wins. A non-numeric value makes parseInt throw NumberFormatException.
        if (ObjectUtils.isNotEmpty(cat_id)) {
            selectType = 2;
            mId = Integer.parseInt(cat_id);
        } else if (ObjectUtils.isNotEmpty(brand_id)) {
            selectType = 1;
            mId = Integer.parseInt(brand_id);
        } else if (ObjectUtils.isNotEmpty(made_in_id)) {
            selectType = 3;
            mId = Integer.parseInt(made_in_id);
        } else {
            // With no string id, the int extras are used: type defaults to 1 (brand) and id to 0.
            // A missing search extra becomes an empty string.
            selectType = getIntent().getIntExtra("type", 1);
            mId = getIntent().getIntExtra("id", 0);
            searchContent = getIntent().getStringExtra("search") == null ? "" : getIntent().getStringExtra("search");
        }

        classSortMainAdpater = new ClassSortMainAdpater(null);
        GridNoBugLayoutManager gridNoBugLayoutManager = new GridNoBugLayoutManager(this, 2);
        mRv.setLayoutManager(gridNoBugLayoutManager);
        mRv.getRecyclerView().setItemAnimator(null);
        // Refresh and load-more pass only the page number; every other argument comes from the
        // stored fields, so paging keeps the chosen sort.
        mRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getGoodsIndex(page, mSort, mSort_asc, mName, mHref);
            }
        });

        classSortMainAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped item's goods page, passing goods_id as a string.
                ClassfySortBean.GoodsListBean.DataBean dataBean = (ClassfySortBean.GoodsListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(ClassfySortActivity.this, GoodsActivity.class);
                intent.putExtra("goods_id", dataBean.getGoods_id() + "");
                startActivity(intent);
            }
        });
        mRv.setAdapter(classSortMainAdpater);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_classfy_sort;
    }

    @Override
    protected void initData() {
        // The first load uses the default sort, composite descending.
        getGoodsIndex(mRv.getFirstPage(), mSort, mSort_asc, mName, mHref);
    }

    /**
     * Changes only the sort; the request always restarts at the list's first page.
     */
    public void getGoodsIndex(String sort, String sort_ask) {
        getGoodsIndex(mRv.getFirstPage(), sort, sort_ask, mName, mHref);
    }

    private void getGoodsIndex(int page, String mSort, String mSort_asc, String mName, String mHref) {
        clearSubject();
        this.mSort = mSort;
        this.mSort_asc = mSort_asc;
        // Only the id that matches selectType is sent. Example: selectType 2 and mId 15 give cat
        // 15, brand 0, maker 0.
        mBrand_id = selectType == 1 ? mId : 0;
        mCat_id = selectType == 2 ? mId : 0;
        mMade_in_id = selectType == 3 ? mId : 0;
        this.mName = mName;
        this.mHref = mHref;
        // An href can override the brand: attr, spec and price clear it, and brand_id takes the
        // brand from mName, which must be numeric for Integer.valueOf. With the default empty href
        // this switch is skipped.
        if (ObjectUtils.isNotEmpty(mHref)) {
            switch (mHref) {
                //筛选
                case "attr":
                case "spec":
                case "price":
                    mBrand_id = 0;
                    break;
                //单个筛选获取的品牌
                case "brand_id":
                    mBrand_id = Integer.valueOf(mName);
                    break;
            }
        }
        ApiUtils.getApiUtils().goodsIndex(this, page, mCat_id, mBrand_id, mMade_in_id, this.mSort, this.mSort_asc, searchContent, new CallBack<ClassfySortBean>() {
            @Override
            public void onSuccess(ClassfySortBean data) {
                super.onSuccess(data);
                // Once the view bindings are cleared, mRv is null, and a late response is dropped
                // here.
                if (mRv == null) {
                    return;
                }
                List<ClassfySortBean.GoodsListBean.DataBean> rvDataList = data.getGoodsList().getData();
                // The last page number from the response is passed along with the page data.
                mRv.onSuccess(rvDataList, data.getGoodsList().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mRv == null) {
                    return;
                }
                mRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int pageState) {
                super.onLoadView(pageState);
                if (mRv != null) {
                    mRv.onLoadView(pageState);
                }
                // The page load state goes both to the list and to the activity's own loadView.
                ClassfySortActivity.this.loadView(pageState);
            }
        });
    }

    /**
     * 综合    sort       降序
     * 最新    is_new     降序
     * 销量    sales_sum  降序
     * 价格    shop_price 降序,再次点击升序
     */
    @Override
    protected void initViewAndListener() {
        navigationComposite.setOnClickListener(this);
        navigationNew.setOnClickListener(this);
        navigationSales.setOnClickListener(this);
        // The listener sits on the price row, not on the text view, so the whole row takes the
        // click.
        navigationPriceLl.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.classfy_sort_navigation_composite:
                setGoodsIndex("sort", "desc", 0);
                break;
            case R.id.classfy_sort_navigation_new:
                setGoodsIndex("is_new", "desc", 1);
                break;
            case R.id.classfy_sort_navigation_sales:
                setGoodsIndex("sales_sum", "desc", 2);
                break;
            case R.id.classfy_sort_navigation_price_ll:
                // Price toggles between two states. From any other tab it goes to 3 (descending);
                // clicking it again goes to 4 (ascending); clicking it again goes back to 3.
                if (selectPositon == 3) {
                    setGoodsIndex("shop_price", "asc", 4);
                } else {
                    setGoodsIndex("shop_price", "desc", 3);
                }
                break;
            default:
                break;
        }
    }

    private void setGoodsIndex(String sort, String sort_ask, int selectPositon) {
        // Clicking the tab that is already selected makes no request and changes no colors.
        if (this.selectPositon == selectPositon) {
            return;
        }
        // The request uses the new sort before setTextType updates selectPositon.
        getGoodsIndex(sort, sort_ask);
        setTextType(selectPositon);
    }

    private void setTextType(int selectPositon) {
        // The first switch resets the old tab, read from the field, and the second highlights the
        // new one. Positions 3 and 4 share the price text and differ only in the arrow icon.
        switch (this.selectPositon) {
            case 0:
                navigationComposite.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_def));
                break;
            case 1:
                navigationNew.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_def));
                break;
            case 2:
                navigationSales.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_def));
                break;
            case 3:
                navigationPrice.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_def));
                break;
            case 4:
                navigationPrice.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_def));
                break;
        }
        switch (selectPositon) {
            case 0:
                navigationComposite.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_h));
                break;
            case 1:
                navigationNew.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_h));
                break;
            case 2:
                navigationSales.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_h));
                break;
            case 3:
                navigationPrice.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_h));
                navigationPriceArrow.setImageResource(R.mipmap.btn_classfy_price_bottom);
                break;
            case 4:
                navigationPrice.setTextColor(ContextCompat.getColor(this, R.color.classfy_top_h));
                navigationPriceArrow.setImageResource(R.mipmap.btn_classfy_price_top);
                break;

        }
        // The field is updated last; if it were set first, the reset above would hit the new tab
        // instead of the old one.
        this.selectPositon = selectPositon;
    }
}
