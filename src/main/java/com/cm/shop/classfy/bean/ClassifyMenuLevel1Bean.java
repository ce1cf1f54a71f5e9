/*
 * Describes a second-level menu entry for ClassifyMenuItemAdapter: a display name, an href string
 * and a numeric id. Its item type is always 1.
 */
package com.cm.shop.classfy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClassifyMenuLevel1Bean implements MultiItemEntity {
    /**
     * 默认为 -1
     */
    public int id;
    /**
     * ClassifyMenuItemAdapter compares this against "brand_id" and "spec" when the row is clicked.
     */
    public String href;
    /**
     * 品牌或分类名称
     */
    public String name;

    public ClassifyMenuLevel1Bean(String name, String href) {
        this.name = name;
        this.href = href;
        this.id = -1;
    }

    /**
     * Same as the two-argument constructor, but with an explicit id in place of the default.
     */
    public ClassifyMenuLevel1Bean(String name, String href, int id) {
        this.name = name;
        this.href = href;
        this.id = id;
    }


    @Override
    public int getItemType() {
        // Fixed at 1 to match ClassifyMenuItemAdapter.TYPE_LEVEL_1, so the entry gets the level-1
        // layout.
        return 1;
    }
}
