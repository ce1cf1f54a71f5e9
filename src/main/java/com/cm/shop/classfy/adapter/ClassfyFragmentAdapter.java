/*
 * Feeds a ViewPager with one ClassfyDetailFragment per category, followed by one
 * ClassfyBrandFragment as the last page. The page count is the size of the fragment list. Titles
 * are kept in a separate list, matched to pages by index. setClassfyData rebuilds the pages and
 * notifies the pager, but setPageTitles does not notify.
 */
package com.cm.shop.classfy.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cm.shop.classfy.bean.ClassfyBean;
import com.cm.shop.classfy.fragment.ClassfyBrandFragment;
import com.cm.shop.classfy.fragment.ClassfyDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassfyFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Page fragments in display order. The brand page is always last after setClassfyData.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Titles by page index. This list may be shorter or longer than the fragment list.
     */
    private List<String> mPageTitles = new ArrayList<>();
    public ClassfyFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // An index past the list returns null instead of throwing.
        if(mFragmentList.size() > i)
            return mFragmentList.get(i);
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no stored title falls back to the superclass title.
        if(mPageTitles.size() > position)
            return mPageTitles.get(position);
        return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Builds beans.size() + 1 pages, so three categories give four pages. A null list leaves only
     * the brand page.
     */
    public void setClassfyData(List<ClassfyBean.CategoryListBean> beans){
        mFragmentList.clear();
        if(beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                mFragmentList.add(new ClassfyDetailFragment(beans.get(i)));
            }
        }
        mFragmentList.add(new ClassfyBrandFragment());
        notifyDataSetChanged();
    }

    public List<Fragment> getClassfyData(){
        return mFragmentList;
    }

    /**
     * beans must not be null, because addAll throws on null. Call this before the pager next
     * refreshes, since it triggers no update itself.
     */
    public void setPageTitles(List<String> beans){
        mPageTitles.clear();
        mPageTitles.addAll(beans);
    }
}
