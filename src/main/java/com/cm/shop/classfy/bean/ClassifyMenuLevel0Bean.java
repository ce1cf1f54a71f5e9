/*
 * Header row of a two-level menu. It extends AbstractExpandableItem, so its ClassifyMenuLevel1Bean
 * children, added with addSubItem, are shown or hidden when the adapter expands or collapses it.
 * The item type is fixed at 0, and the title is a public field set once through the constructor.
 */
package com.cm.shop.classfy.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Level-0 menu header: a title and the ClassifyMenuLevel1Bean entries it expands to (added with
 * addSubItem). getItemType always returns 0, which matches ClassifyMenuItemAdapter.TYPE_LEVEL_0.
 * It starts collapsed.
 */
public class ClassifyMenuLevel0Bean extends AbstractExpandableItem<ClassifyMenuLevel1Bean> implements MultiItemEntity {
    /**
     * 标题
     */
    public String title;

    /**
     * The title may be null; nothing here checks it.
     */
    public ClassifyMenuLevel0Bean(String title) {
        this.title = title;
    }

    /**
     * Constant 0; changing it breaks the match with the adapter's level-0 type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
