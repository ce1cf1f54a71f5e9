package com.cm.shop.classfy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Level-0 menu header with a title and the level-1 entries it opens. getItemType always returns 0,
 * which matches ClassifyMenuItemAdapter.TYPE_LEVEL_0. It starts collapsed.
 */
public class ClassifyMenuLevel0Bean implements MultiItemEntity {
    /**
     * 标题
     */
    public String title;
    private boolean mExpanded = false;
    private List<ClassifyMenuLevel1Bean> mSubItems;

    public ClassifyMenuLevel0Bean(String title) {
        this.title = title;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * The entries shown under this header when it is expanded; null when none were added.
     */
    public List<ClassifyMenuLevel1Bean> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(ClassifyMenuLevel1Bean subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
