/*
 * Coupon list screen with three tabs over a ViewPager, one MyCouponFragment per coupon status.
 * initConfig attaches the adapter to the pager and fills it with titles and fragments, then links
 * the TabLayout and selects the first tab. The three title strings and the fragment status
 * arguments 0, 1 and 2 line up by index.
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
import com.cm.shop.mine.fragment.MyCouponFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.classfy_vp)
    ViewPager mViewPager;

    private OrderFragmentAdapter mOrderFragmentAdapter;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("优惠券");
        // The adapter must be on the pager before setupWithViewPager, because the tabs are built
        // from the pager's adapter.
        mOrderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mOrderFragmentAdapter);

        initTablayout();
        // Runs after initTablayout, which has created the tabs. Before that, getTabAt(0) would
        // return null and this call would throw.
        mTabLayout.getTabAt(0).select();

    }

    @Override
    protected void initData() {

    }

    private void initTablayout() {
        List<String> list = new ArrayList<>();
        list.add("未使用");
        list.add("已使用");
        list.add("已过期");

        // 0 未使用, 1 已使用, 2 已过期
        List<BaseFragment> fragments = new ArrayList<>();
        // The constructor argument is the coupon status for that page. Its position must match the
        // title at the same index in list.
        fragments.add(new MyCouponFragment(0));
        fragments.add(new MyCouponFragment(1));
        fragments.add(new MyCouponFragment(2));


        mOrderFragmentAdapter.setTitlesWithView(list, fragments);
        // Builds one tab per adapter page and keeps tab selection and page swipes in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {

    }
}
