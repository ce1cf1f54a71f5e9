/*
 * Shows the shopping-bag entries as rows of item_shopping_bags and passes each row's taps to one
 * listener set from outside. convert fills in the image, the notice, the name, the count, the
 * price, the spec text and the selection icon from each CartListBean. It attaches click handlers
 * that only report the tap, and the listener then decides what changes. checkSelectState and
 * hasChooseGoods scan the same data list through each entry's selected flag, so a caller can drive
 * a select-all control and a checkout button from it.
 */
package com.cm.shop.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.ShoppingBagBean;

import java.util.List;

/**
 * Each row's selected flag is read as 1 for chosen and 0 for not chosen, both for the icon in
 * convert and for the two scans below.
 */
public class ShoppingBagsAdapter extends BaseQuickAdapter<ShoppingBagBean.CartListBean, BaseViewHolder> {
    /**
     * Stays null until setOnShoppingBagsAdapterListener is called; until then every row tap is
     * silently dropped.
     */
    private OnShoppingBagsAdapterListener mOnShoppingBagsAdapterListener;
    private int selectSize;

    public ShoppingBagsAdapter(List<ShoppingBagBean.CartListBean> data) {
        super(R.layout.item_shopping_bags, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingBagBean.CartListBean item) {
        ShoppingBagBean.CartListBean.GoodsBean goods = item.getGoods();
        String goodsImg = goods.getOriginal_img();
        // The spec's own image replaces the goods image only when a spec exists and its image
        // string is non-empty; otherwise the goods' original image is shown.
        if (item.getGoods_spec() != null && !TextUtils.isEmpty(item.getGoods_spec().getSpec_img())) {
            goodsImg = item.getGoods_spec().getSpec_img();
        }
        GlideUtils.DisPlayImage(mContext, goodsImg, ((ImageView) helper.getView(R.id.item_shopping_bags_goods_icon)));
        ImageView ivIcon = helper.getView(R.id.item_shopping_bags_goods_icon_left);
        TextView tvFirstpreferential = helper.getView(R.id.tv_firstpreferential);
        // With a notice, the left icon becomes INVISIBLE and keeps its space beside the notice
        // text; without one, both views become GONE and take no space.
        if (!TextUtils.isEmpty(item.getNotice())) {
            tvFirstpreferential.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.INVISIBLE);
            tvFirstpreferential.setText(item.getNotice());
        } else {
            tvFirstpreferential.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
        }

        // The reduce button only gets its active background when the count is above 1. A count of
        // 1 shows the default look, but the click is still reported.
        helper.setImageResource(R.id.item_shopping_bags_select, item.getSelected() == 1 ? R.mipmap.icon_choose_h : R.mipmap.icon_choose_def)
                .setBackgroundRes(R.id.item_shopping_bags_reduce, item.getGoods_num() > 1 ? R.mipmap.icon_del_goods_h : R.mipmap.icon_del_goods_def)
                .setText(R.id.item_shopping_bags_goods_name, goods.getGoods_name())
                .setText(R.id.item_shopping_bags_goods_count, item.getGoods_num() + "")
                .setText(R.id.item_shopping_bags_goods_price, item.getMember_goods_price());
        TextView tvAttr = helper.getView(R.id.item_shopping_bags_goods_attr);
        // INVISIBLE rather than GONE keeps the row's height the same whether or not a spec name
        // exists.
        if (ObjectUtils.isNotEmpty(item.getSpec_key_name())) {
            tvAttr.setVisibility(View.VISIBLE);
            tvAttr.setText(item.getSpec_key_name());
        } else {
            tvAttr.setVisibility(View.INVISIBLE);
        }
        // getAdapterPosition is read when the tap happens, not when the row is bound, so it
        // reflects moves made after binding. It can be RecyclerView's NO_POSITION (-1) while the
        // row is being removed.
        helper.getView(R.id.item_shopping_bags_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShoppingBagsAdapterListener != null) {
                    // The boolean is the state before the tap: true means the entry was already
                    // selected.
                    mOnShoppingBagsAdapterListener.onSelectGoods(helper.getAdapterPosition(), item, item.getSelected() == 1, helper.itemView);
                }
            }
        });

        helper.getView(R.id.item_shopping_bags_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShoppingBagsAdapterListener != null) {
                    // false marks a decrease and true an increase; the listener applies the count
                    // change.
                    mOnShoppingBagsAdapterListener.onAddOrDelClick(helper.getAdapterPosition(), false, item, helper.itemView);
                }
            }
        });

        helper.getView(R.id.item_shopping_bags_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShoppingBagsAdapterListener != null) {
                    mOnShoppingBagsAdapterListener.onAddOrDelClick(helper.getAdapterPosition(), true, item, helper.itemView);
                }
            }
        });

        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShoppingBagsAdapterListener != null) {
                    mOnShoppingBagsAdapterListener.onCartItemClick(helper.getAdapterPosition(), item, helper.itemView);
                }
            }
        });
        helper.getView(R.id.delet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShoppingBagsAdapterListener != null) {
                    mOnShoppingBagsAdapterListener.onDeleteItem(helper.getAdapterPosition(), item, helper.itemView);
                }
            }
        });
    }

    /**
     * Returns false as soon as one entry has selected == 0. Any other value counts as selected,
     * and an empty or null list returns true. Example: [1, 1, 0] gives false.
     */
    public boolean checkSelectState() {
        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getSelected() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true only if some entry has selected exactly 1, so an empty or null list gives
     * false. Example: [0, 0, 1] gives true.
     */
    public boolean hasChooseGoods() {
        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getSelected() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces any earlier listener; passing null turns off all row callbacks.
     */
    public void setOnShoppingBagsAdapterListener(OnShoppingBagsAdapterListener listener) {
        this.mOnShoppingBagsAdapterListener = listener;
    }

    public interface OnShoppingBagsAdapterListener {
        void onSelectGoods(int position, ShoppingBagBean.CartListBean cartListBean, boolean isSelect, View view);

        void onAddOrDelClick(int position, boolean add, ShoppingBagBean.CartListBean cartListBean, View view);

        void onChooseSpecClick(int position, ShoppingBagBean.CartListBean cartListBean, View view);

        void onCartItemClick(int position, ShoppingBagBean.CartListBean cartListBean, View view);

        void onDeleteItem(int position, ShoppingBagBean.CartListBean cartListBean, View view);
    }

}
