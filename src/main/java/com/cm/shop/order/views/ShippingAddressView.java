/*
 * Shows the delivery block of an order and, for normal orders, lets the user pick an address. Four
 * sibling sections share the view: the address row, a gift row, a card row and a related-name
 * detail block. setBuyClassSelect shows exactly one of them, chosen by buyClass and relation.
 * Address data comes either from setShippingAddress, called by the host, or from
 * getDefaultAddress, which fetches the user's default. The current id is kept in mAddressId for
 * the picker and for getAddressId.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.goods.bean.DefaultAddressBean;
import com.cm.shop.mine.activity.ShippingAddressActivity;

public class ShippingAddressView extends FrameLayout {
    private LinearLayout shippingAddressRoot, shippingAddressGiftRoot;
    private TextView identityNameAndPhone;
    private TextView shippingAddress;
    /**
     * The address id as a string, "0" when none is chosen. It is parsed as an int when the picker
     * opens, so it must always hold a decimal number.
     */
    private String mAddressId = "0";
    private LinearLayout mOrder_detail_card_ll,mOrder_detail_relaname_ll;

    public ShippingAddressView(@NonNull Context context) {
        super(context);
        initShippingAddressView();
    }


    public ShippingAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShippingAddressView();
    }

    public ShippingAddressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShippingAddressView();
    }
    private void initShippingAddressView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shipping_address, this);
        shippingAddressRoot = view.findViewById(R.id.shipping_address_root);
        shippingAddressGiftRoot = view.findViewById(R.id.shipping_address_gift_root);
        identityNameAndPhone = view.findViewById(R.id.identity_name_and_phone);
        shippingAddress = view.findViewById(R.id.shipping_address);
        mOrder_detail_card_ll = view.findViewById(R.id.order_detail_card_ll);
        mOrder_detail_relaname_ll = view.findViewById(R.id.order_detail_relaname_ll);          
            // Tapping the address row opens the picker in selection mode with the current id
            // preselected. The host must be a BaseActivity, which receives the result under
            // ShippingAddressActivity.REQUEST_CODE.
            shippingAddressRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ShippingAddressActivity.class);
                    intent.putExtra("is_select", true);
                    intent.putExtra("address_id", Integer.parseInt(mAddressId));
                    ((BaseActivity) getContext()).startActivityForResult(intent, ShippingAddressActivity.REQUEST_CODE);
                }
            });

    }
    /**
     * Fetches only when the flag is true; otherwise nothing happens. A null response leaves the
     * view unchanged. A fetched address is applied with buyClass -1 and relation false, so the
     * plain address row is shown. The province, city and district data must be non-null, because
     * their names are joined directly into the region.
     */
    public void getDefaultAddress(boolean isHLB){
        if(isHLB){
            ApiUtils.getApiUtils().getDefaultAddress(getContext(), new CallBack<DefaultAddressBean>() {
                @Override
                public void onSuccess(DefaultAddressBean defaultAddressBean) {
                    super.onSuccess(defaultAddressBean);
                    if(defaultAddressBean == null){
                        return;
                    }
                    setShippingAddress(defaultAddressBean.getConsignee(),defaultAddressBean.getMobile(),defaultAddressBean.getProvince_data().getName()+
                            defaultAddressBean.getCity_data().getName()+defaultAddressBean.getDistrict_data().getName(),
                            defaultAddressBean.getAddress(),null,null,defaultAddressBean.getAddress_id()+"",-1,false);
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                }
            });
        }

    }
    public void setShippingAddress(String consignee,String mobile,String region,String address,String idName,String idCard,String address_id,int buyClass,boolean relation){
        // buyClass 1 only switches visibility to the card or gift section and leaves mAddressId
        // unchanged. Every other value also fills in the data.
        if(buyClass == 1){
            setBuyClassSelect(buyClass,relation);
            return;
        }else{
            setBuyClassSelect(buyClass,relation);
            if(relation){
                // The related-name block looks up its text views on every call instead of caching
                // them. The address line joins region and address with a space.
                TextView relaname_tv = mOrder_detail_relaname_ll.findViewById(R.id.order_detail_relaname_tv);
                TextView phont_tv = mOrder_detail_relaname_ll.findViewById(R.id.order_detail_phont_tv);
                TextView identityName_tv = mOrder_detail_relaname_ll.findViewById(R.id.order_detail_idname_tv);
                TextView identityCard_tv = mOrder_detail_relaname_ll.findViewById(R.id.order_detail_idcard_tv);
                TextView addres_tv = mOrder_detail_relaname_ll.findViewById(R.id.order_detail_address_tv);
                relaname_tv.setText(consignee);
                phont_tv.setText(mobile);
                identityName_tv.setText(idName);
                identityCard_tv.setText(idCard);
                addres_tv.setText(region+" "+address);
            }else {
                // When both identity fields are present, the contact line and address are written
                // without an emptiness check, and the text colour is left as it was.
                if(ObjectUtils.isNotEmpty(idName) && ObjectUtils.isNotEmpty(idCard)){
                    identityNameAndPhone.setVisibility(VISIBLE);
                    identityNameAndPhone.setText( consignee+ "  "  + mobile);
                    shippingAddress.setText(region + " " + address);
                } else if (ObjectUtils.isEmpty(consignee) || ObjectUtils.isEmpty(mobile) ||
                        ObjectUtils.isEmpty(region) || ObjectUtils.isEmpty(address)) {
                    // Any missing contact or address field hides the contact line and shows a grey
                    // prompt to add delivery details.
                    identityNameAndPhone.setVisibility(GONE);
                    shippingAddress.setText("去添加收货信息");
                    shippingAddress.setTextColor(Color.parseColor("#808080"));
                } else {
                    // Complete data resets the text to the dark colour, which undoes the grey
                    // prompt of an earlier call.
                    identityNameAndPhone.setVisibility(VISIBLE);
                    identityNameAndPhone.setText( consignee+ "  "  + mobile);
                    shippingAddress.setText(region + " " + address);
                    shippingAddress.setTextColor(Color.parseColor("#312D2F"));
                }

            }

            // The id is stored for every buyClass other than 1. A null id here would make the next
            // tap on the row throw when it is parsed.
            mAddressId = address_id;
        }

    }
    /**
     * Resets the address row to placeholder labels and sets the id back to "0". Visibility and
     * text colour stay as they are.
     */
    public void setDefaultAddress() {
            identityNameAndPhone.setText("收货信息");
            shippingAddress.setText("请上传收货人信息地址");
            mAddressId = "0";
    }

    /**
     * Hides all four sections, then shows one. buyClass 1 with relation shows the card row, and
     * buyClass 1 without relation shows the gift row. Any other value with relation shows the
     * related-name block; otherwise the address row appears.
     */
    public void setBuyClassSelect( int buyClass,boolean relation) {
        mOrder_detail_card_ll.setVisibility(GONE);
        mOrder_detail_relaname_ll.setVisibility(GONE);
        shippingAddressRoot.setVisibility(View.GONE);
        shippingAddressGiftRoot.setVisibility(View.GONE);
        if (buyClass != 1) {
            if(relation){
                mOrder_detail_relaname_ll.setVisibility(VISIBLE);
            }else {
                shippingAddressRoot.setVisibility(View.VISIBLE);
            }

        } else {
            if(relation){
                mOrder_detail_card_ll.setVisibility(VISIBLE);
            }else {
                shippingAddressGiftRoot.setVisibility(View.VISIBLE);
            }
        }

    }

    public String getAddressId() {
        return mAddressId;
    }


}
