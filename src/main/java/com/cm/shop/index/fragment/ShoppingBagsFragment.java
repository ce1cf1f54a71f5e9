/*
 * Shows the shopping cart, splitting the server's cart into valid items in the main list and
 * invalid items in a footer section, and handles selection, quantity changes, deletion and
 * checkout. Every change is sent to the server through ApiUtils, and the cart is then reloaded
 * with getCartList so prices and selection follow the server's response. initConfig must run
 * before the other methods, because they use the adapters, the footer views and the loaders it
 * sets up. setEmptyHeadView picks between the list with its bottom bar and the empty-cart group,
 * and it runs after each reload or delete.
 */
package com.cm.shop.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.adapter.ShoppingBagsAdapter;
import com.cm.shop.mine.adapter.ShoppingBagsLoseAdapter;
import com.cm.shop.mine.bean.ShoppingBagBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShoppingBagsFragment extends BaseFragment {
    @BindView(R.id.shopping_bag_rv)
    BaseRecyclerView bagRv;

    @BindView(R.id.shopping_bag_check)
    ImageView bagCheck;

    @BindView(R.id.total_price)
    TextView pricetotal;

    @BindView(R.id.shopbags_empty_ll)
    Group mShopBagsEmptyLl;

    @BindView(R.id.bottom_ll)
    Group mBottomLl;

    private ShoppingBagsAdapter shoppingBagsAdapter;

    private BaseRecyclerViewNoRefresh mGuessRv;

    private ShoppingBagsLoseAdapter shoppingBagsLoseAdapter;

    private LinearLayout mLlLoseView;

    /**
     * Holds only items whose is_valid is 1, and mCartLoseGoods below holds every other item;
     * getCartList rebuilds both lists on each reload.
     */
    List<ShoppingBagBean.CartListBean> mCartGoods = new ArrayList<>();
    List<ShoppingBagBean.CartListBean> mCartLoseGoods = new ArrayList<>();

    @Override
    protected void initConfig(Bundle savedInstance) {
        shoppingBagsAdapter = new ShoppingBagsAdapter(mCartGoods);
        View viewLoseHead = initLoseEfficacyView();
        // The invalid-items section is a footer of the main adapter, so it scrolls below the valid
        // items inside the same list.
        shoppingBagsAdapter.addFooterView(viewLoseHead);
        bagRv.setLayoutManager(new LinearNoBugLayoutManager(getmContext()));
        bagRv.setAdapter(shoppingBagsAdapter);
        // Pull-to-refresh and load-more both reload the full cart; page is not used.
        bagRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getCartList();
            }
        });
    }

    /**
     * Builds the footer for invalid items: a header row holding a clear button, and a nested list
     * with load-more turned off, because that data comes in whole with each cart reload.
     */
    private View initLoseEfficacyView() {
        View foot = getLayoutInflater().inflate(R.layout.foot_shopping_bags_lose_effect, null);
        mLlLoseView = foot.findViewById(R.id.ll_lose_view);
        TextView tvClearLose = foot.findViewById(R.id.tv_clear_lose);
        tvClearLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button sends every item currently shown in the invalid list to
                // deleteLoseCart in a single request.
                deleteLoseCart((ArrayList<ShoppingBagBean.CartListBean>) shoppingBagsLoseAdapter.getData());
            }
        });
        mGuessRv = foot.findViewById(R.id.foot_shopping_lose_effect);
        shoppingBagsLoseAdapter = new ShoppingBagsLoseAdapter(mCartLoseGoods);
        LinearNoBugLayoutManager linearNoBugLayoutManager = new LinearNoBugLayoutManager(getmContext());
        mGuessRv.setLayoutManager(linearNoBugLayoutManager);
        mGuessRv.setAdapter(shoppingBagsLoseAdapter);
        mGuessRv.onLoadView(0);
        shoppingBagsLoseAdapter.setEnableLoadMore(false);
        return foot;
    }


    @Override
    protected void initData() {
        getCartList();
    }

    /**
     * Reloads the whole cart and redraws everything that depends on it: both lists, the select-all
     * icon, the visibility of the invalid section, the total price and the empty state.
     */
    public void getCartList() {
        ApiUtils.getApiUtils().cartList(getmContext(), new CallBack<ShoppingBagBean>() {
            @Override
            public void onSuccess(ShoppingBagBean data) {
                super.onSuccess(data);
                // Both lists are cleared before they are refilled, so a reload never keeps stale
                // items, and a null response leaves the cart empty.
                mCartGoods.clear();
                mCartLoseGoods.clear();
                if (data != null && data.getCartList() != null) {
                    for (int i = 0; i < data.getCartList().size(); i++) {
                        ShoppingBagBean.CartListBean bean = data.getCartList().get(i);
                        if (bean.getIs_valid() == 1) {
                            //正常数据
                            mCartGoods.add(bean);
                        } else {
                            //失效的
                            mCartLoseGoods.add(bean);
                        }
                    }
                }
                shoppingBagsAdapter.notifyDataSetChanged();
                // The select-all icon shows the checked image only when the adapter reports a full
                // selection after the refill.
                if (shoppingBagsAdapter.checkSelectState()) {
                    bagCheck.setImageResource(R.mipmap.icon_choose_h);
                } else {
                    bagCheck.setImageResource(R.mipmap.icon_choose_def);
                }
                if (mCartLoseGoods != null && mCartLoseGoods.size() > 0) {
                    mLlLoseView.setVisibility(View.VISIBLE);
                } else {
                    mLlLoseView.setVisibility(View.GONE);
                }
                shoppingBagsLoseAdapter.notifyDataSetChanged();
                // The total is only rewritten when price info is present; otherwise the label
                // keeps its previous text.
                if (data != null && data.getPriceInfo() != null) {
                    pricetotal.setText("¥" + data.getPriceInfo().getTotal_goods_fee());
                }
                // The refresh indicator is stopped on success, on failure and in onLoadView, so a
                // pull never leaves it spinning.
                bagRv.finishRefresh();
                setEmptyHeadView();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
                bagRv.finishRefresh();
                setEmptyHeadView();
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                loadView(type);
                bagRv.finishRefresh();
            }
        });
    }

    /**
     * Deletes one valid item on the server, then removes the first local entry with the same id
     * and reloads the cart to resync prices.
     */
    public void deleteCart(ShoppingBagBean.CartListBean cartBeans) {
        String ids = cartBeans.getId() + "";
        ApiUtils.getApiUtils().deleteCart(getmContext(), ids, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (shoppingBagsAdapter != null) {
                    for (int i = 0; i < shoppingBagsAdapter.getData().size(); i++) {
                        ShoppingBagBean.CartListBean bean = shoppingBagsAdapter.getData().get(i);
                        if (bean.getId() == cartBeans.getId()) {
                            shoppingBagsAdapter.getData().remove(i);
                            break;
                        }
                    }
                    shoppingBagsAdapter.notifyDataSetChanged();
                    setEmptyHeadView();
                    getCartList();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }


    /**
     * Joins the ids with commas and no trailing separator, so ids 3 and 7 produce "3,7"; one
     * deleteCart request then removes them all.
     */
    public void deleteLoseCart(ArrayList<ShoppingBagBean.CartListBean> loseList) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < loseList.size(); i++) {
            if (i == 0) {
                buffer.append(loseList.get(i).getId() + "");
            } else {
                buffer.append("," + loseList.get(i).getId());
            }
        }
        ApiUtils.getApiUtils().deleteCart(getmContext(), buffer.toString(), new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (shoppingBagsLoseAdapter != null) {
                    // On success the invalid list is emptied locally and its section hidden, with
                    // no reload, and then the empty state is checked again.
                    shoppingBagsLoseAdapter.getData().clear();
                    shoppingBagsLoseAdapter.notifyDataSetChanged();
                    mLlLoseView.setVisibility(View.GONE);
                    setEmptyHeadView();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }


    @Override
    protected void initViewAndListener() {
        // Needs the adapter that initConfig created; if this ran before initConfig,
        // shoppingBagsAdapter would be null here.
        shoppingBagsAdapter.setOnShoppingBagsAdapterListener(new ShoppingBagsAdapter.OnShoppingBagsAdapterListener() {
            @Override
            public void onSelectGoods(int position, ShoppingBagBean.CartListBean cartBean, boolean selectState, View view) {
                cartSelect(false, cartBean, selectState);
            }

            @Override
            public void onCartItemClick(int position, ShoppingBagBean.CartListBean cartBean, View view) {
//启动到产品详情
                Intent intent = new Intent(getmContext(), GoodsActivity.class);
                intent.putExtra("goods_id", cartBean.getGoods_id() + "");
                startActivity(intent);
            }

            @Override
            public void onDeleteItem(int position, ShoppingBagBean.CartListBean cartBean, View view) {
//删除
                deleteCart(cartBean);
            }

            @Override
            public void onAddOrDelClick(int position, boolean isAdd, ShoppingBagBean.CartListBean cartBean, View view) {
//增加或减少
                int currentNum = cartBean.getGoods_num();
                // Increments are sent as they are; a decrement is only sent while the count is
                // above 1, so this path never requests a quantity below 1, and tapping minus at 1
                // does nothing.
                if (isAdd) {
                    changeCartNum(cartBean, ++currentNum);
                } else {
                    if (currentNum > 1) {
                        changeCartNum(cartBean, --currentNum);
                    }
                }
            }

            @Override
            public void onChooseSpecClick(int position, ShoppingBagBean.CartListBean cartBean, View view) {
//选择规格
            }
        });
    }


    /**
     * The local count is updated only after the server accepts it, and the cart is then reloaded
     * so the total comes from the server.
     */
    private void changeCartNum(ShoppingBagBean.CartListBean cartBean, int goodsNum) {
        ApiUtils.getApiUtils().changeCartNum(getmContext(), cartBean.getId(), goodsNum, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                cartBean.setGoods_num(goodsNum);
                shoppingBagsAdapter.notifyDataSetChanged();
                getCartList();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    @OnClick({R.id.shopping_bag_check_click, R.id.shopping_bag_settlement, R.id.to_shop_list_tv})
    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.shopping_bag_check_click:
//全选或取消全选
                if (shoppingBagsAdapter.checkSelectState()) {
                    cartSelect(true, null, true);
                } else {
                    cartSelect(true, null, false);
                }
                break;
            case R.id.shopping_bag_settlement:
//提交订单
                List<ShoppingBagBean.CartListBean> selectGoodsData = shoppingBagsAdapter.getData();
                if (selectGoodsData == null || selectGoodsData.size() == 0) {
                    Tos.showShortToastSafe("购物车空空的哦~");
                    return;
                }
                if (!shoppingBagsAdapter.hasChooseGoods()) {
                    Tos.showShortToastSafe("请选择您要购买的商品~");
                    return;
                }
                // Only items whose selected flag is 1 go to the order screen, as a comma-joined id
                // string under the key "cart_ids".
                String cartid = getCartIds(1);
                OrderUtils.startOrder(getmActivity(), OrderBaseActivity.PAY,  "cart_ids",cartid);
                break;
            case R.id.to_shop_list_tv:
//跳转到商品列表
                Intent intent = new Intent(getContext(), ClassfySortActivity.class);
                intent.putExtra("title","商品列表");
                startActivity(intent);
                break;
        }
    }

    /**
     * Collects the ids of valid items whose selected flag equals checkBoxStatus: for matching ids
     * 5 and 9 the buffer reads ",5,9", and the leading comma is stripped to give "5,9".
     */
    private String getCartIds(int checkBoxStatus) {
        StringBuffer buffer = new StringBuffer();
        List<ShoppingBagBean.CartListBean> selectGoodsData = shoppingBagsAdapter.getData();
        for (int i = 0; i < selectGoodsData.size(); i++) {
            ShoppingBagBean.CartListBean bean = selectGoodsData.get(i);
            if (bean.getSelected() == checkBoxStatus) {
                buffer.append("," + bean.getId());
            }
        }
        String result = buffer.toString();
        if (result.startsWith(",")) {
            buffer.replace(0, 1, "");
            return buffer.toString();
        }
        // No matching item means no leading comma, so the result is null and not an empty string.
        return null;
    }

    /**
     * The list and bottom bar are shown by default, and the empty group replaces them only when
     * both the valid and the invalid lists have no items.
     */
    private void setEmptyHeadView() {
        mShopBagsEmptyLl.setVisibility(View.GONE);
        bagRv.setVisibility(View.VISIBLE);
        mBottomLl.setVisibility(View.VISIBLE);
        if (shoppingBagsAdapter != null) {
            if (shoppingBagsAdapter.getData().size() == 0&& shoppingBagsLoseAdapter.getData().size() ==0){
                mBottomLl.setVisibility(View.GONE);
                mShopBagsEmptyLl.setVisibility(View.VISIBLE);
                bagRv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_shopping_bags;
    }

    /**
     * With all set, the ids come from getCartIds, matched to the current state; otherwise only the
     * single item is sent. A selectState of true sends "cancel" and a selectState of false sends
     * "add".
     */
    public void cartSelect(boolean all, ShoppingBagBean.CartListBean cartBean, boolean selectState) {
        String ids;
        if (all) {
            ids = getCartIds(selectState ? 1 : 0);
        } else {
            ids = cartBean.getId() + "";
        }
        ApiUtils.getApiUtils().cartSelect(getmContext(), ids, selectState ? "cancel" : "add", new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                // The local flags are flipped to the opposite of selectState so the icon and list
                // update at once, and the reload after that replaces them with the server's
                // values.
                if (all) {
                    for (int i = 0; i < shoppingBagsAdapter.getData().size(); i++) {
                        shoppingBagsAdapter.getData().get(i).setSelected((selectState ? 0 : 1));
                    }
                } else {
                    cartBean.setSelected((selectState ? 0 : 1));
                }
                if (shoppingBagsAdapter.checkSelectState()) {
                    bagCheck.setImageResource(R.mipmap.icon_choose_h);
                } else {
                    bagCheck.setImageResource(R.mipmap.icon_choose_def);
                }
                shoppingBagsAdapter.notifyDataSetChanged();
                getCartList();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }
}
