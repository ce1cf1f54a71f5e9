/*
 * Shows the user's shopping cart: a list of valid items with selection, quantity and delete
 * controls, a footer list of items that are no longer valid, a select-all toggle, the total price
 * and a checkout button. getCartList fetches the cart from the server and splits items into the
 * two lists by their valid flag. Each change (select, quantity, delete) is sent to the server
 * first; on success it is patched locally and usually followed by a fresh getCartList so the
 * screen matches the server. setEmptyHeadView switches between the list and the empty-cart group
 * after each reload or delete. Both adapters and the footer view must exist before any of this
 * runs, which initConfig sets up.
 */
package com.cm.shop.goods.activity;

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
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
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

/**
 * 购物袋
 */
public class ShoppingBagsActivity extends BaseActivity {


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

    /**
     * Adapter for valid items; the invalid-items section is added to it as a footer.
     */
    private ShoppingBagsAdapter shoppingBagsAdapter;
    private ShoppingBagsLoseAdapter shoppingBagsLoseAdapter;

    /**
     * Valid cart items, cleared and refilled by each getCartList; this list is handed to
     * shoppingBagsAdapter when it is created.
     */
    List<ShoppingBagBean.CartListBean> mCartGoods = new ArrayList<>();
    /**
     * Invalid cart items, refilled the same way and handed to shoppingBagsLoseAdapter.
     */
    List<ShoppingBagBean.CartListBean> mCartLoseGoods = new ArrayList<>();
    private BaseRecyclerViewNoRefresh mGuessRv;
    /**
     * Container of the invalid-items section, hidden whenever no invalid items are left.
     */
    private LinearLayout mLlLoseView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shopping_bags;
    }


    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("购物袋");
        shoppingBagsAdapter = new ShoppingBagsAdapter(mCartGoods);
        // initLoseEfficacyView also creates shoppingBagsLoseAdapter, which setEmptyHeadView and
        // the clear button depend on, so it has to run before any cart load.
        shoppingBagsAdapter.addFooterView(initLoseEfficacyView());
        bagRv.setLayoutManager(new LinearNoBugLayoutManager(getmContext()));
        bagRv.setAdapter(shoppingBagsAdapter);

        // Both pull-to-refresh and load-more reload the whole cart; the page number is ignored.
        bagRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getCartList();
            }
        });
    }

    private View initLoseEfficacyView() {
        View view = getLayoutInflater().inflate(R.layout.foot_shopping_bags_lose_effect, null);
        mLlLoseView = view.findViewById(R.id.ll_lose_view);
        TextView tvClearLose = view.findViewById(R.id.tv_clear_lose);
        tvClearLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every invalid item currently shown in one request.
                deleteLoseCart((ArrayList<ShoppingBagBean.CartListBean>) shoppingBagsLoseAdapter.getData());
            }
        });
        mGuessRv = view.findViewById(R.id.foot_shopping_lose_effect);

        shoppingBagsLoseAdapter = new ShoppingBagsLoseAdapter(mCartLoseGoods);
        LinearNoBugLayoutManager linearLayoutManager = new LinearNoBugLayoutManager(getmContext());
        mGuessRv.setLayoutManager(linearLayoutManager);
        mGuessRv.setAdapter(shoppingBagsLoseAdapter);
        mGuessRv.onLoadView(0);
        // The footer list never pages, so load-more is switched off for it.
        shoppingBagsLoseAdapter.setEnableLoadMore(false);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up cart changes made while this screen was in the
        // background.
        getCartList();

    }

    /**
     * Fetches the cart and rebuilds both lists, then refreshes the select-all icon, the footer
     * visibility, the empty state and the total price.
     */
    private void getCartList() {

        ApiUtils.getApiUtils().cartList(getmContext(), new CallBack<ShoppingBagBean>() {
            @Override
            public void onSuccess(ShoppingBagBean bean) {
                super.onSuccess(bean);
                // Both lists are cleared before the refill so items gone on the server disappear;
                // a null bean or null cart list leaves both lists empty.
                mCartGoods.clear();
                mCartLoseGoods.clear();
                if (bean != null && bean.getCartList() != null) {

                    for (int i = 0; i < bean.getCartList().size(); i++) {
                        ShoppingBagBean.CartListBean cartListBean = bean.getCartList().get(i);
                        // Only is_valid 1 counts as valid; any other value, such as 0, puts the
                        // item in the footer list.
                        if (cartListBean.getIs_valid() == 1) {
                            mCartGoods.add(cartListBean);
                        } else {
                            mCartLoseGoods.add(cartListBean);
                        }
                    }
                }
                shoppingBagsAdapter.notifyDataSetChanged();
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
                bagRv.finishRefresh();
                setEmptyHeadView();
                // When price info is missing, the previous total text stays on screen.
                if (bean != null && bean.getPriceInfo() != null) {
                    pricetotal.setText("¥" + bean.getPriceInfo().getTotal_goods_fee());
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
                // A failed load still stops the refresh indicator and re-checks the empty state
                // against whatever the lists already hold.
                bagRv.finishRefresh();
                setEmptyHeadView();
            }

            @Override
            public void onLoadView(int page) {
                super.onLoadView(page);
                loadView(page);
                bagRv.finishRefresh();
            }
        });
    }

    /**
     * Deletes one valid item; on success it is removed locally by id (first match only), the empty
     * state is updated, and the cart is reloaded so totals match the server.
     */
    public void deleteCart(final ShoppingBagBean.CartListBean cartBeans) {

        String ids = cartBeans.getId() + "";
        ApiUtils.getApiUtils().deleteCart(getmContext(), ids, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (shoppingBagsAdapter != null) {
                    for (int i = 0; i < shoppingBagsAdapter.getData().size(); i++) {
                        if (shoppingBagsAdapter.getData().get(i).getId() == cartBeans.getId()) {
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
     * Deletes the given items in one request, their ids joined by commas: ids 3, 7 and 12 give
     * "3,7,12".
     */
    public void deleteLoseCart(ArrayList<ShoppingBagBean.CartListBean> cartBeans) {

        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < cartBeans.size(); i++) {
            if (i == 0) {
                ids.append(cartBeans.get(i).getId() + "");
            } else {
                ids.append("," + cartBeans.get(i).getId());
            }
        }
        ApiUtils.getApiUtils().deleteCart(getmContext(), ids.toString(), new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (shoppingBagsLoseAdapter != null) {
                    // On success the footer list is emptied locally and hidden, without reloading
                    // the cart.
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
    protected void initData() {
    }

    /**
     * Wires the item callbacks; relies on initConfig having already created shoppingBagsAdapter.
     */
    @Override
    protected void initViewAndListener() {

        shoppingBagsAdapter.setOnShoppingBagsAdapterListener(new ShoppingBagsAdapter.OnShoppingBagsAdapterListener() {
            @Override
            public void onSelectGoods(int position, ShoppingBagBean.CartListBean cartBean, boolean isSelect, View view) {
                // cartSelect treats isSelect true as "currently selected" and sends a cancel,
                // false sends an add.
                cartSelect(false, cartBean, isSelect);

            }

            @Override
            public void onCartItemClick(int position, ShoppingBagBean.CartListBean cartBean, View v) {
                Intent intent = new Intent(getmContext(), GoodsActivity.class);
                intent.putExtra("goods_id", cartBean.getGoods_id() + "");
                startActivity(intent);
            }

            @Override
            public void onDeleteItem(int position, ShoppingBagBean.CartListBean bean, View view) {
                deleteCart(bean);
            }

            @Override
            public void onAddOrDelClick(int position, boolean add, ShoppingBagBean.CartListBean cartBean, View view) {
                int count = cartBean.getGoods_num();
                // Plus always sends count + 1; minus sends count - 1 only when count is above 1,
                // so with quantity 3 the new value is 4 or 2, and pressing minus at 1 sends
                // nothing.
                if (add) {
                    changeCartNum(cartBean, ++count);
                } else if (count > 1) {
                    changeCartNum(cartBean, --count);
                }
            }

            @Override
            public void onChooseSpecClick(int position, ShoppingBagBean.CartListBean cartBean, View view) {

            }
        });
    }

    /**
     * Sends the new quantity; on success it is stored on the item, the list is redrawn and the
     * cart reloaded so the prices follow.
     */
    private void changeCartNum(final ShoppingBagBean.CartListBean cartBean, final int goods_num) {
        ApiUtils.getApiUtils().changeCartNum(getmContext(), cartBean.getId(), goods_num, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                cartBean.setGoods_num(goods_num);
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

    @Override
    @OnClick({R.id.to_shop_list_tv, R.id.shopping_bag_check_click, R.id.shopping_bag_settlement})
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.shopping_bag_check_click:
                // When everything is selected, all selected ids are cancelled; otherwise all
                // unselected ids are added. Example: item 5 selected and item 9 not, so the state
                // is not all selected, getCartIds(0) gives "9" with "add", and both end up
                // selected.
                if (shoppingBagsAdapter.checkSelectState()) {
                    cartSelect(true, null, true);
                } else {
                    cartSelect(true, null, false);
                }
                break;

            case R.id.shopping_bag_settlement:
                // Checkout stops with a toast first if the cart is empty, then if no item is
                // chosen.
                if (shoppingBagsAdapter.getData() == null || shoppingBagsAdapter.getData().size() == 0) {
                    Tos.showShortToastSafe("购物车空空的哦~");
                    return;
                }
                if (!shoppingBagsAdapter.hasChooseGoods()) {
                    Tos.showShortToastSafe("请选择您要购买的商品~");
                    return;
                }
                // Only items with selected 1 go to the order screen, as a comma-separated id list
                // under "cart_ids".
                OrderUtils.startOrder(ShoppingBagsActivity.this, OrderBaseActivity.PAY, "cart_ids", getCartIds(1));
                break;
            case R.id.to_shop_list_tv:
                Intent intent = new Intent(this, ClassfySortActivity.class);
                intent.putExtra("title","商品列表");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the ids whose selected value equals selectState: each id is prefixed with a comma
     * and the leading one is then stripped, so ids 5 and 9 give ",5,9" and then "5,9"; returns
     * null when none match.
     */
    private String getCartIds(int selectState) {
        StringBuffer temp = new StringBuffer();
        List<ShoppingBagBean.CartListBean> datas = shoppingBagsAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            ShoppingBagBean.CartListBean bean = datas.get(i);
            if (bean.getSelected() == selectState) {
                temp.append("," + bean.getId());
            }
        }
        if (temp.toString().startsWith(",")) {
            temp.replace(0, 1, "");
            return temp.toString();
        } else {
            return null;
        }
    }

    /**
     * Starts by showing the list and bottom bar, then switches to the empty group only when both
     * the valid and invalid lists are empty, so the list stays visible while only invalid items
     * remain.
     */
    private void setEmptyHeadView() {
        mShopBagsEmptyLl.setVisibility(View.GONE);
        bagRv.setVisibility(View.VISIBLE);
        mBottomLl.setVisibility(View.VISIBLE);
        if (shoppingBagsAdapter != null && shoppingBagsAdapter.getData().size() == 0 && shoppingBagsLoseAdapter.getData().size() == 0) {
            mBottomLl.setVisibility(View.GONE);
            mShopBagsEmptyLl.setVisibility(View.VISIBLE);
            bagRv.setVisibility(View.GONE);
        }
    }


    /**
     * isSelect is the current state: true sends "cancel" and sets selected to 0, false sends "add"
     * and sets it to 1. With isAll, the ids are those currently in that state, taken from
     * getCartIds, and every item is updated locally on success.
     */
    public void cartSelect(final boolean isAll, final ShoppingBagBean.CartListBean cartBean, final boolean isSelect) {

        String ids = "";
        if (isAll) {
            ids = getCartIds(isSelect ? 1 : 0);
        } else {
            ids = cartBean.getId() + "";
        }
        ApiUtils.getApiUtils().cartSelect(getmContext(), ids, isSelect ? "cancel" : "add", new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (isAll) {
                    for (int i = 0; i < shoppingBagsAdapter.getData().size(); i++) {
                        shoppingBagsAdapter.getData().get(i).setSelected(!isSelect ? 1 : 0);
                    }
                } else {
                    cartBean.setSelected(!isSelect ? 1 : 0);
                }
                // The icon is recomputed from the local flags just updated, before the reload
                // confirms them.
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
