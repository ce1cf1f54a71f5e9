/*
 * Order center with six status tabs, each a page in a ViewPager backed by an OrderCenterFragment
 * built for one status key. initConfig takes an optional "type" extra, builds the adapter and
 * tabs, then selects the tab whose index matches that key. The status constants act both as tab
 * keys here and as the filter passed to each fragment.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.mine.adapter.OrderFragmentAdapter;
import com.cm.shop.mine.fragment.OrderCenterFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseActivity {

    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.classfy_vp)
    ViewPager mViewPager;

    private OrderFragmentAdapter mOrderFragmentAdapter;
    /**
     * Defaults to ALL when the launching intent carries no "type" extra.
     */
    private String selectType = ALL;
    /**
     * Each key below matches one tab; its position in initTablayout is the index selected in
     * initConfig.
     */
    public static final String ALL = "ALL";//所有
    public static final String WAITPAY = "WAITPAY";//待支付
    public static final String WAITSEND = "WAITSEND";//待发货
    public static final String WAITRECEIVE = "WAITRECEIVE";//待收货
    public static final String WAITCCOMMENT = "WAITCCOMMENT";//待评论
    public static final String FINISH = "FINISH";//已完成

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            selectType = type;
        }
        getmTitleBar().setTitleText("订单中心");
        mOrderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        // The adapter must be attached before initTablayout, because setupWithViewPager builds its
        // tabs from this adapter.
        mViewPager.setAdapter(mOrderFragmentAdapter);
        initTablayout();
        // Tabs exist only after initTablayout, so this switch must follow it; a "type" matching no
        // case selects nothing here.
        switch (selectType) {
            case ALL: {
                mTabLayout.getTabAt(0).select();
            }
            break;
            case WAITPAY: {
                // Index 1 matches WAITPAY, the second page added in initTablayout; the other cases
                // follow the same order.
                mTabLayout.getTabAt(1).select();
            }
            break;
            case WAITSEND: {
                mTabLayout.getTabAt(2).select();
            }
            break;
            case WAITRECEIVE: {
                mTabLayout.getTabAt(3).select();
            }
            break;
            case WAITCCOMMENT: {
                mTabLayout.getTabAt(4).select();
            }
            break;
            case FINISH: {
                mTabLayout.getTabAt(5).select();
            }
            break;
        }
    }

    private void initTablayout() {
        List<String> titles = new ArrayList<>();

        // Titles and fragments are parallel lists: the title at an index labels the fragment at
        // the same index.
        List<BaseFragment> mFragmentList = new ArrayList<>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("已完成");
        mFragmentList.add(new OrderCenterFragment(ALL));
        mFragmentList.add(new OrderCenterFragment(WAITPAY));
        mFragmentList.add(new OrderCenterFragment(WAITSEND));
        mFragmentList.add(new OrderCenterFragment(WAITRECEIVE));
        mFragmentList.add(new OrderCenterFragment(WAITCCOMMENT));
        mFragmentList.add(new OrderCenterFragment(FINISH));
        mOrderFragmentAdapter.setTitlesWithView(titles, mFragmentList);
        // Creates one tab per adapter page, titled from the adapter, and keeps tab and page
        // selection in sync.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void delayOnclick(View v) {

    }
}
