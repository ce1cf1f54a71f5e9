/*
 * Shows the user's available points and four tabbed point lists, each backed by a
 * MyIntegralFragment of its own kind. initConfig fills the points text from an intent extra or, if
 * that is empty, from a user-info request. It then reads the optional starting tab and builds the
 * pager and tabs. Clicks on the details and record views reach delayOnclick because
 * initViewAndListener registers the activity as their listener.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.OrderFragmentAdapter;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.mine.fragment.MyIntegralFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class MyIntegralActivity extends BaseActivity {


    @BindView(R.id.my_integral)
    TextView integral;
    @BindView(R.id.my_integral_check_details)
    TextView checkDetails;
    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.record_tv)
    TextView mRecordTv;
    @BindView(R.id.classfy_vp)
    ViewPager mViewPager;

    /**
     * Replaced in initConfig by the "TotalPoints" extra, which may be null when the extra is
     * absent.
     */
    public String mMyPoints = "0";
    //初始选中的标签页：0 全部，1 商品，2 优惠券，3 VIP卡
    private int goods_type;


    private OrderFragmentAdapter mOrderFragmentAdapter;


    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndListener() {
        checkDetails.setOnClickListener(this);
        mRecordTv.setOnClickListener(this);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("积分商城");
        mMyPoints = getIntent().getStringExtra("TotalPoints");
        // An absent or empty extra triggers a user-info request, and pay_points from that response
        // fills the label instead.
        if (TextUtils.isEmpty(mMyPoints)) {
            ApiUtils.getApiUtils().getUserInfo(getmContext(), true, new CallBack<UserInfo>() {
                @Override
                public void onSuccess(UserInfo t) {
                    super.onSuccess(t);
                    integral.setText("可用积分  " + t.getPay_points());
                }
            });
        } else {
            integral.setText("可用积分  " + mMyPoints);
        }
        // A non-numeric "type" extra makes parseInt throw. The exception is swallowed, so
        // goods_type stays 0 and the first tab is shown.
        try {
            String mType = getIntent().getStringExtra("type");
            if (!ObjectUtils.isEmpty(mType)) {
                goods_type = Integer.parseInt(mType);
            }
        } catch (Exception e) {

        }
        // The pager needs its adapter before initTablayout fills it and links the TabLayout. The
        // tabs only exist after setupWithViewPager, so the tab can only be selected after that.
        mOrderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mOrderFragmentAdapter);
        initTablayout();
        // goods_type is used directly as a tab index. For example, type "2" selects the third tab,
        // 优惠券.
        mTabLayout.getTabAt(goods_type).select();
    }

    /**
     * Titles and fragments are added in matching order, so tab position i shows the fragment
     * created with argument i.
     */
    private void initTablayout() {
        List<String> mTabTitles = new ArrayList<>();
        List<BaseFragment> mFragments = new ArrayList<>();
        mTabTitles.add("全部");
        mTabTitles.add("商品");
        mTabTitles.add("优惠券");
        mTabTitles.add("VIP卡");
        mFragments.add(new MyIntegralFragment(0));
        mFragments.add(new MyIntegralFragment(1));
        mFragments.add(new MyIntegralFragment(2));
        mFragments.add(new MyIntegralFragment(3));

        // Both lists go to the adapter together, and then the TabLayout copies its tab titles from
        // the pager.
        mOrderFragmentAdapter.setTitlesWithView(mTabTitles, mFragments);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            // Opens the details screen with no extras.
            case R.id.my_integral_check_details:
                //查看明细
                startActivity(IntegralDetailActivity.class);

                break;
            // Opens the points record screen with a plain intent.
            case R.id.record_tv:
                //积分记录
                Intent intent = new Intent(this, IntegralForRecordActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_integral;
    }


}
