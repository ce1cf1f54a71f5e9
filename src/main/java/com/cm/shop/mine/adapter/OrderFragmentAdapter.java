/*
 * Pager adapter that serves a replaceable list of BaseFragment pages with matching tab titles.
 * Both lists start empty and stay that way until setTitlesWithView refills them together and asks
 * the pager to refresh, so the page count is zero until that call.
 */
package com.cm.shop.mine.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cm.shop.framwork.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragmentList;

    private List<String> mPageTitles;

    public OrderFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
        mFragmentList = new ArrayList<>();
        mPageTitles = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional per page: a position beyond the title list falls back to the
        // superclass title instead of throwing.
        if (mPageTitles.size() > position) {
            return mPageTitles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Clears before adding, so each call replaces the pages rather than appending; titles and
     * fragments are paired by index.
     */
    public void setTitlesWithView(List<String> titles, List<BaseFragment>fragmentList) {
        mPageTitles.clear();
        mFragmentList.clear();
        mPageTitles.addAll(titles);
        mFragmentList.addAll(fragmentList);
        notifyDataSetChanged();
    }
}
