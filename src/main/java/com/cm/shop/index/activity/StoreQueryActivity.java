/*
 * Shows a paged list of shops and a map with one marker per shop. initConfig wires the list so
 * each load-more or refresh asks for a page, and initData loads the first page. Each successful
 * page is kept in mData, handed to the list, and followed by a location-permission request;
 * onLocationPermission then builds the map from mData, marking shops and centring the camera on
 * the response's ext data. The map view's lifecycle calls are forwarded from the activity's own.
 */
package com.cm.shop.index.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.index.adapter.StoreQueryAdapter;
import com.cm.shop.index.bean.ShopListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

public class StoreQueryActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.rv)
    BaseRecyclerView rv;

    /**
     * Kept because the map is created later, in onLocationPermission, and MapView.onCreate still
     * needs the bundle from creation.
     */
    private Bundle savedInstanceState;
    private StoreQueryAdapter storeQueryAdapter;
    private AMap aMap;
    /**
     * Latest page response; initMap reads its shop list and ext centre, so it must be set before
     * the permission callback runs.
     */
    private ShopListBean mData;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_store_query;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("门店");
        this.savedInstanceState = savedInstanceState;
        rv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Starts with no data; rows arrive through rv.onSuccess.
        storeQueryAdapter = new StoreQueryAdapter(null);
        // rv reports the page number to load for both refresh and load-more, and each goes through
        // the same request.
        rv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int pageNum) {
                getStoreQueryData(pageNum);
            }
        });
        rv.setAdapter(storeQueryAdapter);

    }

    @Override
    protected void onLocationPermission(boolean isSuccess) {
        super.onLocationPermission(isSuccess);
        // The map is built whether or not isSuccess is true.
        initMap(savedInstanceState);
    }

    /**
     * 创建地图
     */
    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate has to run before getMap and before any drawing.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);

        // Uses mData, so markers and camera come from the most recently loaded page only.
        addMarkers(mData.getShop(), mData.getExt());
    }

    /**
     * 创建Marker
     */
    private void addMarkers(List<ShopListBean.ShopBean> list, ShopListBean.ExtBean center) {
        // With no shops the method returns before moving the camera, leaving the map at its
        // default view.
        if (ObjectUtils.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            // Latitude and longitude arrive as strings and go through Double.parseDouble, which
            // throws on non-numeric text; shop_type 2 selects the flash icon and first snippet,
            // any other value the proprietary icon and second snippet.
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude())))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            list.get(i).getShop_type() == 2 ? R.mipmap.ic_store_query_flash : R.mipmap.ic_store_query_proprietary)))
                    .title(list.get(i).getShop_name())
                    .snippet(list.get(i).getShop_type() == 2 ? "快闪店" : "自营店"));
        }
        LatLng camera_latLng = new LatLng(Double.parseDouble(center.getLatitude()), Double.parseDouble(center.getLongitude()));
        // The ext "times" string is parsed as the zoom level, so "15" centres on the ext point at
        // zoom 15; non-integer text throws.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(camera_latLng, Integer.parseInt(center.getTimes())));
    }


    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initData() {
        getStoreQueryData(rv.getFirstPage());
    }

    @Override
    protected void delayOnclick(View v) {
    }

    private void getStoreQueryData(int pageNum) {
        ApiUtils.getApiUtils().shopList(this, pageNum, new CallBack<ShopListBean>() {
            @Override
            public void onSuccess(ShopListBean response) {
                super.onSuccess(response);
                mData = response;
                // Passes the page's shops and the total page count so rv can fill the adapter and
                // tell whether more pages remain.
                rv.onSuccess(response.getShop(), response.getTotal_page(), null);
                getLocationPermission(false);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                rv.onFailure(msg);
            }

            @Override
            public void onLoadView(int loadviewStatus) {
                super.onLoadView(loadviewStatus);
                rv.onLoadView(loadviewStatus);
                // The same load status drives both the list's own state and the activity-level
                // loading view.
                StoreQueryActivity.this.loadView(loadviewStatus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before super.onDestroy, while the view is still attached.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each of these lifecycle calls forwarded to keep rendering and its saved
        // state correct.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
