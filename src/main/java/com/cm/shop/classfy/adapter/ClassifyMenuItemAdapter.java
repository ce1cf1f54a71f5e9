/*
 * Shows a two-level expandable menu. Type 0 rows are group headers that expand and collapse, and
 * type 1 rows are entries named by ClassifyMenuLevel1Bean. mExpandPosition remembers the last
 * group opened, so opening a group first collapses that one. A header's arrow icon follows its
 * expanded state on each bind.
 */
package com.cm.shop.classfy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cm.shop.R;
import com.cm.shop.classfy.bean.ClassifyMenuLevel0Bean;
import com.cm.shop.classfy.bean.ClassifyMenuLevel1Bean;

import java.util.List;

public class ClassifyMenuItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match each item's getItemType. ClassifyMenuLevel1Bean returns 1.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Adapter position of the group header last expanded. It starts at 0, the first row.
     */
    private int mExpandPosition = 0;

    public ClassifyMenuItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_classfy_menu_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_classfy_menu_lv1);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ClassifyMenuLevel0Bean lv0 = (ClassifyMenuLevel0Bean) item;
                holder.setText(R.id.title, lv0.title);
                // The icon is set on every bind, so it follows expand and collapse after the rows
                // are rebound.
                holder.setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.arrow_close : R.mipmap.arrow_open);
                // A new listener is set on every bind. The item is captured, and the position is
                // read at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In the else branch the old group is collapsed before this row's position
                        // is read. Collapsing a group above this row removes its children and
                        // shifts this row up. For example, a header at 5 below a group at 0 with
                        // three children ends up at 2, and 2 is what gets expanded and stored.
                        if(lv0.isExpanded()) {
                            int position = holder.getAdapterPosition();
                            collapse(position);
                        } else {
                            //折叠
                            collapse(mExpandPosition);
                            //展开
                            int position = holder.getAdapterPosition();
                            expand(position);
                            // Stored so the next click on another header collapses this group
                            // first.
                            mExpandPosition = position;
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                // Type 1 rows are cast to ClassifyMenuLevel1Bean, whose item type is fixed at 1.
                final ClassifyMenuLevel1Bean lv1 = (ClassifyMenuLevel1Bean) item;
                holder.setText(R.id.title, lv1.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if("brand_id".equals(lv1.href)) {
                            int pos = holder.getAdapterPosition();
                            // The check keeps both neighbours inside the list. With five items,
                            // only positions 1 to 3 pass.
                            if(pos > 0 && pos + 1 < getData().size()) {
                                if(getData().get(pos - 1).getItemType() == 0) {
                                    int nextItemType = getData().get(pos + 1).getItemType();
                                }
                            }
                        } else if("spec".equals(lv1.href)) {

                        }
                    }
                });
                break;

        }
    }
}
