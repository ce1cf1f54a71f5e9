/*
 * Shows the signed-in user's shipping addresses as a paged list and, when opened in selection
 * mode, lets the user confirm one of them. Pages are fetched by getUserAddress into addressRv,
 * both on start and whenever the list asks for a page. A confirmed choice either claims a VIP
 * gift, exchanges a card, or records the address id. The overridden finish() looks that id up in
 * the loaded list and returns the matching bean to the caller. Adding an address opens
 * AddAddressActivity and reloads from the first page when it reports back.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.ShippingAddressAdapter;
import com.cm.shop.mine.bean.ShippingAddressBean;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

public class ShippingAddressActivity extends BaseActivity {
    @BindView(R.id.shipping_address_rv)
    BaseRecyclerView addressRv;
    @BindView(R.id.shipping_address_add)
    LinearLayout addressAdd;
    public static final int REQUEST_CODE = 3213;
    public static final int RESULT_CODE = 3214;
    private TextDialog textDialog;
    private ShippingAddressAdapter shippingAddressAdapter;
    /**
     * Starts from the caller's "address_id" extra and is overwritten by a confirmed plain
     * selection; finish() searches the loaded list for it, and 0 or less skips the search.
     */
    private int mAddressId;//记录此页面要返回的地址ID

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void initConfig(Bundle mSavedInstanceState) {
        getmTitleBar().setTitleText("收货地址");
        // -1 means the extra was absent; with no gift, no cart and is_select false, item taps do
        // nothing.
        int gift_id = getIntent().getIntExtra("gift_id", -1);
        int cart_id = getIntent().getIntExtra("cart_id", -1);
        boolean is_select = getIntent().getBooleanExtra("is_select", false);
        mAddressId = getIntent().getIntExtra("address_id", 0);
        // Starts empty; rows arrive through addressRv.onSuccess after each fetch.
        shippingAddressAdapter = new ShippingAddressAdapter(null);
        addressRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // The list reports which page it needs, on refresh or load-more, and getUserAddress
        // fetches exactly that page.
        addressRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getUserAddress(page);
            }
        });
        shippingAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Gift wins over cart, and cart over plain selection; for example gift_id 5 with
                // cart_id 8 calls only vipGiftSelect(5, address id) on confirm.
                if (gift_id != -1 || cart_id != -1 || is_select) {
                    ShippingAddressBean.ResultBean dataBean = (ShippingAddressBean.ResultBean) adapter.getData().get(position);
                    // One dialog is created lazily and reused for every later tap.
                    if (textDialog == null) {
                        textDialog = new TextDialog(ShippingAddressActivity.this);
                    }
                    // The prompt joins the province, city and district names with the street
                    // address, so each row needs those nested objects filled.
                    textDialog.showDialog("提示", "确定选择该地址吗?\n" + dataBean.getProvince_data().getName() + dataBean.getCity_data().getName() + dataBean.getDistrict_data().getName() + dataBean.getAddress(), "确定", "取消", new DialogCallBack() {
                        @Override
                        public void doselectOk() {
                            super.doselectOk();
                            if (gift_id != -1) {
                                vipGiftSelect(gift_id, dataBean.getAddress_id());
                            } else if (cart_id != -1) {
                                exchangeCard(cart_id, dataBean.getAddress_id());
                            } else {//直接返回
                                // Plain selection only records the id; finish() turns it into the
                                // returned bean.
                                mAddressId = dataBean.getAddress_id();
                                finishActivity();
                            }
                        }
                    });
                }
            }
        });
        shippingAddressAdapter.setOnCallBack(new ShippingAddressAdapter.OnCallBack() {
            @Override
            public void setDefaultSuccess() {
                // Setting a default changes several rows, so the list reloads from the first page
                // instead of patching one item.
                getUserAddress(addressRv.getFirstPage());
            }
        });

        addressRv.setAdapter(shippingAddressAdapter, false);
    }

    @Override
    protected void initData() {
        getUserAddress(addressRv.getFirstPage());
    }

    private void getUserAddress(int page) {
        ApiUtils.getApiUtils().userAddress(this, page, new CallBack<ShippingAddressBean>() {
            @Override
            public void onSuccess(ShippingAddressBean data) {
                super.onSuccess(data);
                // The last page from pagination tells the list when load-more must stop, and the
                // text is what it shows when no addresses come back.
                addressRv.onSuccess(data.getResult(), data.getMeta().getPagination().getLast_page(), 0,
                        "您还没有收货地址，赶快添加吧！", null, null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                addressRv.onFailure(message);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                // Loading state goes both to the list and to the activity's own loading view.
                addressRv.onLoadView(type);
                loadView(type);
            }
        });
    }

    private void vipGiftSelect(int gift_id, int address_id) {
        ApiUtils.getApiUtils().vipGiftSelect(this, gift_id, address_id, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                Tos.showShortToastSafe("领取成功");
                // The page closes only on success; on failure it stays open and shows the server
                // message.
                finishActivity();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);
            }
        });
    }

    private void exchangeCard(int cart_id, int address_id) {
        // Both outcomes open MyPayResultActivity with pay_type 1, differing only in the issuccess
        // flag, and this page stays open underneath.
        ApiUtils.getApiUtils().exchangeCard(this, cart_id, address_id, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                Intent intent = new Intent(ShippingAddressActivity.this, MyPayResultActivity.class);
                intent.putExtra("pay_type", 1);
                intent.putExtra("issuccess", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Intent intent = new Intent(ShippingAddressActivity.this, MyPayResultActivity.class);
                intent.putExtra("pay_type", 1);
                intent.putExtra("issuccess", false);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initViewAndListener() {
        addressAdd.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.shipping_address_add:
                Intent intent = new Intent(this, AddAddressActivity.class);
                // The answer is handled in onActivityResult, which checks only the result code.
                startActivityForResult(intent, AddAddressActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void finish() {
        ShippingAddressBean.ResultBean resultBean = null;
        if (mAddressId > 0 && shippingAddressAdapter != null && shippingAddressAdapter.getData() != null) {
            // Linear scan stops at the first match; an id on a page not yet loaded gives null.
            for (int i = 0; i < shippingAddressAdapter.getData().size(); i++) {
                ShippingAddressBean.ResultBean resultBean1 = shippingAddressAdapter.getData().get(i);
                if (resultBean1.getAddress_id() == mAddressId) {
                    resultBean = resultBean1;
                    break;
                }
            }
        }
        // The incoming Intent is reused as the result, so the caller also gets back every extra it
        // sent.
        setResult(RESULT_CODE, getIntent().putExtra("data", resultBean));
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result carrying AddAddressActivity.RESULT_CODE reloads from the first page so the
        // new address appears.
        switch (resultCode) {
            case AddAddressActivity.RESULT_CODE:
                getUserAddress(addressRv.getFirstPage());

                break;
        }
    }
}
