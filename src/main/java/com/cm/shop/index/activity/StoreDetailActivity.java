/*
 * Shows one store's details, loaded by the shop_id from the intent, and offers booking, navigation
 * and a phone call. initConfig reads the title and id, and initData fetches the detail and fills
 * the views. initData also sets the address, description and coordinate fields that delayOnclick
 * reads later. Booking opens StoreSubscribeActivity for a logged-in user, or starts login with a
 * return route. Navigation lists the installed map apps in MapNavigationActivity, or falls back to
 * a web geocoder page. Message shows a call confirmation.
 */
package com.cm.shop.index.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.index.bean.MapNavigationBean;
import com.cm.shop.index.bean.ShopDetailBean;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.cm.shop.widget.TextDialog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import share.cm.utils.login.LoginUtils;

public class StoreDetailActivity extends BaseActivity {


    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.en_name)
    TextView enName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.navigation)
    ImageView navigation;
    @BindView(R.id.detail)
    ImageView detail;
    @BindView(R.id.subscribe)
    TextView subscribe;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_store_detail;
    }
    /**
     * Taken from the intent as it is, and used both for the detail request and for the booking
     * screen.
     */
    private   String  shop_id;
    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText(getIntent().getStringExtra("title"));
         shop_id=getIntent().getStringExtra("shop_id");

    }

    @Override
    protected void initData() {
        // Every view and cached field below is set only inside onSuccess. Until it runs, clicks
        // see null text fields and zero coordinates.
        ApiUtils.getApiUtils().shopDetail(this,shop_id, new CallBack<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean obj) {
                super.onSuccess(obj);

                GlideUtils.DisPlayImage(StoreDetailActivity.this, obj.getShop_main_img(), icon);
                GlideUtils.DisPlayImage(StoreDetailActivity.this, obj.getShop_logo(), logo);
                GlideUtils.DisPlayImage(StoreDetailActivity.this, obj.getShop_detail_img(), detail);
                GlideUtils.DisPlayImage(StoreDetailActivity.this, obj.getMap_img(), navigation);
                name.setText(obj.getShop_name());
                enName.setText(obj.getShop_name_en());
                phone.setText(obj.getShop_phone());
                // shop_address and shop_desc are kept for the login path and the navigation in
                // delayOnclick. They stay null until this callback runs.
                shop_address=obj.getShop_address();
                address.setText(shop_address);
                shop_desc=obj.getShop_desc();
                // The server must send both coordinates as numeric strings, because
                // Double.parseDouble throws on null or non-numeric text.
                latitude=Double.parseDouble(obj.getLatitude());
                longitude=Double.parseDouble(obj.getLongitude());

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }

            @Override
            public void onLoadView(int code) {
                super.onLoadView(code);
                // Hands the request's load state code to the activity's own loadView.
                loadView(code);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        navigation.setOnClickListener(this);
        message.setOnClickListener(this);
        subscribe.setOnClickListener(this);

    }

    TextDialog textDialog;
    /**
     * Both coordinates stay 0 until the detail arrives. The navigation click treats 0 as "no
     * location".
     */
    private double latitude;
    private double longitude;
    private String shop_desc;
    private String shop_address;

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.subscribe:
                if (UserInforSPUtils.getUserLogin()) {
                    Intent intent=new Intent(this,StoreSubscribeActivity.class);
                    intent.putExtra("shop_id",shop_id);
                    startActivity(intent);
                }
                else
                {
                    // The return route is built by plain concatenation, without escaping. For
                    // example, a description X and address Y give
                    // "store_subscribe?city=X&address=Y". Before the detail loads, both values
                    // read as "null".
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MATCH, "store_subscribe?city="+shop_desc+"&address="+shop_address);
                }

                break;
            case R.id.navigation:

                // A zero in either coordinate is enough to stop here, and that covers the time
                // before the detail request returns.
                if (latitude==0||longitude==0) {
                    Tos.showShortToastSafe("获取位置失败");
                    return;
                }
                ArrayList<MapNavigationBean> mapList = getMapListBean(latitude, longitude);
                // An empty list means none of the three map apps is installed. In that case a web
                // geocoder page opens with the URL-encoded address.
                if (ObjectUtils.isNotEmpty(mapList)) {
                    Intent intent = new Intent(this, MapNavigationActivity.class);
                    intent.putExtra("data", mapList);
                    // The "1" animation code matches the one MapNavigationActivity passes to
                    // finishActivity and sets in setOnBack.
                    startActivity(intent,"1");
                } else {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://api.map.baidu.com/geocoder?address=" + Uri.encode(shop_address) + "&output=html&src=com.cm.shop")));
                }
                break;
            case R.id.message:
                // The dialog is created on the first tap and then reused.
                if (textDialog == null)
                    textDialog = new TextDialog(this);

                textDialog.showDialog(null, "现在就拨打电话\n400-000-0000 咨询", "呼叫", "取消", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        // Only the accept button is overridden here, and accepting goes on to
                        // getCallPhonePermission.
                        getCallPhonePermission();
                    }
                });
                break;

        }
    }

    /**
     * Checks three map-app packages in a fixed order and adds one entry for each installed app,
     * each with the same address and coordinates. The list is never null and holds 0 to 3 entries.
     * Its size becomes MapNavigationActivity's column count, so with only the first and third apps
     * installed, there are two entries and two columns.
     */
    @NonNull
    private ArrayList<MapNavigationBean> getMapListBean(double latitude, double longitude) {
        ArrayList<MapNavigationBean> mapList = new ArrayList<>();
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            MapNavigationBean mapNavigationBean = new MapNavigationBean();
            mapNavigationBean.setIcon(R.mipmap.ic_map_baidu);
            mapNavigationBean.setName("百度地图");
            mapNavigationBean.setDescrible(shop_address);
            mapNavigationBean.setLatitude(latitude);
            mapNavigationBean.setLongitude(longitude);
            mapList.add(mapNavigationBean);
        }
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            MapNavigationBean mapNavigationBean = new MapNavigationBean();
            mapNavigationBean.setIcon(R.mipmap.ic_map_autonavi);
            mapNavigationBean.setName("高德地图");
            mapNavigationBean.setDescrible(shop_address);
            mapNavigationBean.setLatitude(latitude);
            mapNavigationBean.setLongitude(longitude);
            mapList.add(mapNavigationBean);
        }
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            MapNavigationBean mapNavigationBean = new MapNavigationBean();
            mapNavigationBean.setIcon(R.mipmap.ic_map_tencent);
            mapNavigationBean.setName("腾讯地图");
            mapNavigationBean.setDescrible(shop_address);
            mapNavigationBean.setLatitude(latitude);
            mapNavigationBean.setLongitude(longitude);
            mapList.add(mapNavigationBean);
        }
        return mapList;
    }

}
