/*
 * Shows a three-page onboarding banner with the title bar hidden. initViewAndListener builds a
 * list of three guide images numbered 0 to 2. It gives the list to the banner with a holder
 * creator that makes a GuideBannerAdapter for each guide_banner_item view. It then adds a centered
 * page indicator and turns looping off. onDestroy empties and drops the list before the base class
 * finishes.
 */
package com.cm.shop.index.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.index.adapter.GuideBannerAdapter;
import com.cm.shop.index.bean.GuideBean;

import java.util.ArrayList;

/**
 * 新手引导
 */
public class GuideActivity extends BaseActivity {


    @BindView(R.id.guide_convenientBanner)
    ConvenientBanner banner;
    //(存sp时候key)
    public static final String SP_GUIDE_KEY = "ToGuideActivity";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void initViewAndListener() {
        guides = new ArrayList<>();
        guides.add(new GuideBean(R.mipmap.guide1, 0));
        guides.add(new GuideBean(R.mipmap.guide2, 1));
        guides.add(new GuideBean(R.mipmap.guide3, 2));

        banner.setPages(new CBViewHolderCreator() {
            @Override
            public GuideBannerAdapter createHolder(View view) {
                // Each holder gets the activity as its second argument along with the inflated
                // item view.
                return new GuideBannerAdapter(view, GuideActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.guide_banner_item;
            }
        }, guides).setPageIndicator(new int[]{R.mipmap.ic_page_indicator_focused, R.mipmap.ic_page_indicator})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // With looping off, swiping past the last guide page does not wrap back to the first.
        banner.setCanLoop(false);
    }

    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Null until initViewAndListener fills it, and null again after onDestroy.
     */
    private ArrayList<GuideBean> guides;

    @Override
    protected void onDestroy() {
        // The null check lets onDestroy run safely even when the list was never built.
        if (guides != null) {
            guides.clear();
            guides = null;
        }
        super.onDestroy();
    }
}
