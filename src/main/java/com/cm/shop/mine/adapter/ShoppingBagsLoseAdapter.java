/*
 * Shows shopping-bag entries as rows of item_shopping_bags_lose, with name, price and optional
 * spec text. The collect button chains two server calls through ApiUtils: first it adds the goods
 * to the collection, and only if that succeeds does it delete the cart entry. The row leaves the
 * adapter only after both calls have succeeded. Tapping the row's content opens GoodsActivity for
 * that goods id.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.bean.ShoppingBagBean;

import java.util.List;

public class ShoppingBagsLoseAdapter extends BaseQuickAdapter<ShoppingBagBean.CartListBean, BaseViewHolder> {

    public ShoppingBagsLoseAdapter(List<ShoppingBagBean.CartListBean> data) {
        super(R.layout.item_shopping_bags_lose, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingBagBean.CartListBean item) {
        helper.setText(R.id.item_shopping_bags_goods_name, item.getGoods_name())
                .setText(R.id.item_shopping_bags_goods_price, item.getMember_goods_price());
        TextView tvAttr = helper.getView(R.id.item_shopping_bags_goods_attr);
        if (ObjectUtils.isNotEmpty(item.getSpec_key_name())) {
            tvAttr.setVisibility(View.VISIBLE);
            tvAttr.setText(item.getSpec_key_name());
        } else {
            // GONE rather than INVISIBLE, so a row without spec text gets shorter.
            tvAttr.setVisibility(View.GONE);
        }

        helper.getView(R.id.item_shopping_bags_goods_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete call sits inside the collect call's success callback. If collecting
                // fails, the error is toasted and the cart entry is left untouched.
                ApiUtils.getApiUtils().addCancelCollect(mContext,"add", item.getGoods_id(), new CallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);

                        // The cart entry is deleted by its own id, which differs from the goods id
                        // used when collecting.
                        ApiUtils.getApiUtils().deleteCart(mContext, item.getId() + "", new CallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                super.onSuccess(baseBean);
                                // The entry is looked up in the data when the delete response
                                // arrives, so its current place is removed.
                                int position = getData().indexOf(item);
                                if (position >= 0) {
                                    remove(position);
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                super.onFailure(error);
                                Tos.showShortToastSafe(error);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        Tos.showShortToastSafe(error);
                    }
                });
            }
        });


        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsActivity.class);
                // The goods id goes into the extra as a String under the key "goods_id".
                intent.putExtra("goods_id",""+item.getGoods_id());
                mContext.startActivity(intent);


            }
        };
        helper.getView(R.id.content).setOnClickListener(click);

    }


}
