/*
 * Shows two card tabs in a ViewPager, each a MyPackageFragment built with index 0 or 1, and opens
 * on the tab named by the string "type" extra. initConfig attaches the adapter to the pager before
 * initTablayout fills it and links the TabLayout. A tab is selected only after that step, since
 * tabs exist only once setupWithViewPager has run.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.mine.adapter.OrderFragmentAdapter;
import com.cm.shop.mine.fragment.MyPackageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡包
 */
public class MyPackageActivity extends BaseActivity {

    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.classfy_vp)
    ViewPager mViewPager;
    private OrderFragmentAdapter mOrderFragmentAdapter;
    /**
     * Tab to open first; stays 0 when "type" is missing, empty or not a number.
     */
    int index;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_package;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我的卡包");
        // A parse failure is swallowed, so a type of "abc" leaves index at 0 and the first tab
        // opens.
        try {
            String type = getIntent().getStringExtra("type");
            if (!ObjectUtils.isEmpty(type)){
                index = Integer.parseInt(type);
            }
        }catch (Exception e){

        }
        mOrderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mOrderFragmentAdapter);
        initTablayout();
        mTabLayout.getTabAt(index).select();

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

    private void initTablayout() {
        List<String> titles = new ArrayList<>();
        titles.add("提货卡");
        titles.add("VIP礼品卡");
        List<BaseFragment> fragments = new ArrayList<>();
        // Fragment order matches title order: index 0 goes with the first title, index 1 with the
        // second.
        fragments.add(new MyPackageFragment(0));
        fragments.add(new MyPackageFragment(1));
        mOrderFragmentAdapter.setTitlesWithView(titles, fragments);
        // Tabs are built from the adapter's titles, so this must follow setTitlesWithView.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
