/*
 * Lists saved shipping addresses with consignee, phone, full address and a default-address mark.
 * Tapping the mark sends the whole address back through ApiUtils.editAddress with the default flag
 * flipped; on success it tells the listener registered by setOnCallBack. Tapping edit opens
 * AddAddressActivity for a result, with the address serialized into a bundle, so the adapter's
 * context must be a BaseActivity.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.activity.AddAddressActivity;
import com.cm.shop.mine.bean.AddAddressBean;
import com.cm.shop.mine.bean.ShippingAddressBean;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean.ResultBean, BaseViewHolder> {
    private OnCallBack mOnCallBack;

    public ShippingAddressAdapter(List<ShippingAddressBean.ResultBean> data) {
        super(R.layout.item_shipping_address, data);
    }

    /**
     * Layout position of the last bound row whose is_default is true; it changes only during
     * binding, so it covers only rows that have been bound.
     */
    private int isDefaultPosition;

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean.ResultBean item) {
        //保存一下原始的默认地址
        if (item.isIs_default() == true) {
            isDefaultPosition = helper.getLayoutPosition();
        }
        // Address parts are joined with no separator: names "P", "C" and "D" with address "No.1"
        // give "PCDNo.1". Province, city and district data must be non-null.
        helper.setText(R.id.shipping_address_user_name, item.getConsignee())
                .setText(R.id.shipping_address_user_phone, item.getMobile())
                .setText(R.id.shipping_address_user_address, item.getProvince_data().getName() + item.getCity_data().getName() + item.getDistrict_data().getName() + item.getAddress())
                .setImageResource(R.id.shipping_address_user_isdefault_iv, item.isIs_default() ? R.mipmap.icon_choose_h : R.mipmap.icon_choose_def);

        helper.getView(R.id.shipping_address_user_isdefault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is computed from the item as bound: a non-default row sends 1, a
                // default row sends 0, and every other field is resent unchanged.
                ApiUtils.getApiUtils().editAddress(helper.itemView.getContext(), item.getAddress_id(), item.getConsignee(), item.getMobile(),
                        item.getProvince_data().getId(), item.getCity_data().getId(), item.getDistrict_data().getId(), item.getAddress(),
                        item.isIs_default() == false ? 1 : 0, new CallBack<AddAddressBean>() {
                            @Override
                            public void onSuccess(AddAddressBean bean) {
                                super.onSuccess(bean);
                                // The listener is optional; with none set, a successful change is
                                // not reported and this adapter does not refresh the list itself.
                                if (mOnCallBack != null) {
                                    mOnCallBack.setDefaultSuccess();
                                }
                            }
                        });
            }
        });

        helper.getView(R.id.shipping_address_user_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("is_edit_address", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                intent.putExtra("bundle",bundle);
                ((BaseActivity)mContext).startActivityForResult(intent,AddAddressActivity.REQUEST_CODE);
            }
        });

    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.mOnCallBack = onCallBack;
    }

    public interface OnCallBack {
        void setDefaultSuccess();
    }
}
