/*
 * Shows product categories as tabs over a ViewPager whose pages come from ClassfyFragmentAdapter.
 * initConfig attaches the adapter to the pager and records the selected tab index. initData
 * fetches the goods types and, when the response has a category list, initTablayout fills the
 * adapter's titles and data and then links the tabs to the pager. initTablayout uses the adapter
 * created in initConfig, so initConfig has to run first. Once the adapter holds data, later
 * successful loads leave the tabs as they are.
 */
package com.cm.shop.classfy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.classfy.adapter.ClassfyFragmentAdapter;
import com.cm.shop.classfy.bean.ClassfyBean;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassfyFragment extends BaseFragment {
    @BindView(R.id.classfy_vp)
    ViewPager classfyVp;
    @BindView(R.id.tl)
    TabLayout mTabLayout;
    private ClassfyFragmentAdapter classfyFragmentAdapter;
    /**
     * Index of the tab last selected, updated by the tab listener below.
     */
    private int mCurrentPosition;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_classfy;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        classfyFragmentAdapter = new ClassfyFragmentAdapter(getChildFragmentManager());
        classfyVp.setAdapter(classfyFragmentAdapter);
        // Only selection is tracked; unselect and reselect do nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // Nothing is built when the bean or its category list is null, so the tabs stay empty in
        // that case.
        ApiUtils.getApiUtils().getGoodsType(getContext(), new CallBack<ClassfyBean>() {
            @Override
            public void onSuccess(ClassfyBean classfyBean) {
                super.onSuccess(classfyBean);
                if(classfyBean!=null){
                    if(classfyBean.getCategoryList()!=null){
                        //设置指示器
                        initTablayout(classfyBean);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
            }

            @Override
            public void onLoadView(int state) {
                super.onLoadView(state);
                // Hands the request's load state to the base fragment's loadView.
                loadView(state);
            }
        });
    }

    @Override
    protected void delayOnclick(View view) {

    }

    private void initTablayout(ClassfyBean bean) {
       // If the adapter already has category data from an earlier load, the existing tabs are kept
       // and nothing is rebuilt.
       if(classfyFragmentAdapter.getClassfyData().size()!=0){
           return;
       }

        List<String> list = new ArrayList<>();
        // Fewer than five categories use fixed tabs and five or more scroll; for example 4 gives
        // MODE_FIXED and 5 gives MODE_SCROLLABLE.
        mTabLayout.setTabMode(bean.getCategoryList().size()<5?TabLayout.MODE_FIXED:TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < bean.getCategoryList().size(); i++) {
            list.add(bean.getCategoryList().get(i).getMobile_name());
            // One extra title is appended after the last category, so 3 categories give 4 titles;
            // an empty list adds no titles at all.
            if(i==bean.getCategoryList().size()-1){
                list.add("品牌");
            }
        }
        classfyFragmentAdapter.setPageTitles(list);
        classfyFragmentAdapter.setClassfyData(bean.getCategoryList());
        // Runs last so the tabs are created from the titles and data just set on the adapter.
        mTabLayout.setupWithViewPager(classfyVp);
    }
}
