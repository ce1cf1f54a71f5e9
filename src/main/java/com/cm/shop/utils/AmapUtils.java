/*
 * Gets the device position through the AMap location SDK and reports it to a caller's
 * LocationListener. startLocaion builds a client with the application context, applies the
 * single-fix option from getDefaultOption and starts it. The SDK then calls mLocationListener,
 * which forwards either latitude and longitude or the error code and text. destroyLocation
 * releases the client and forgets the listener; stopLocation needs a prior startLocaion because it
 * uses the client without a null check.
 */
package com.cm.shop.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cm.shop.BaseApplication;

public class AmapUtils {

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * Caller's listener; while it is null, results are dropped.
     */
    private LocationListener locationListener;

    /**
     * A null location is ignored. Error code 0 means success, and any other code goes to failure
     * together with the SDK's error text.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (locationListener !=null){
                        locationListener.succeed(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    }
                }else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    if (locationListener !=null){
                        locationListener.failure(aMapLocation.getErrorCode(),aMapLocation.getErrorInfo());
                    }
                }
            }
        }
    };

    /**
     * 开始定位
     */
    public  void startLocaion( LocationListener locationListener) {
        // Stored before the client starts, so the first callback can already reach it.
        this.locationListener =locationListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(BaseApplication.getInstance().getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private  AMapLocationClientOption  getDefaultOption(){
        // Single-shot high-accuracy fix with no address lookup, a 2000 ms network timeout, Wi-Fi
        // scanning and cached positions allowed. setLocationProtocol is static, so HTTPS is set
        // for every client in the process, not only for this option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        // 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        // 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);

        //可选，设置网络请求超时时间。在仅设备模式下无效
        mOption.setHttpTimeOut(2000);

        //可选，设置定位间隔
        mOption.setInterval(2000);

        //可选，设置是否返回逆地址信息
        mOption.setNeedAddress(false);

        //可选，设置是否单次定位
        mOption.setOnceLocation(true);

        //可选，是否等待wifi刷新
        //如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);

        //可选， 设置网络请求的协议。可选HTTP或者HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);

        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);

        //可选，设置是否开启wifi扫描
        //如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);

        //可选，设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);

        //可选，设置逆地理信息的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * 停止定位
     */
    public void stopLocation(){
        // 停止定位
        mLocationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    public void destroyLocation(){
        // The null check makes a repeated call, or a call before startLocaion, do nothing.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
            locationListener =null;
        }
    }

    /**
     * For each non-null location result exactly one of these runs: succeed for error code 0,
     * failure for any other code.
     */
    public interface  LocationListener{
        void failure(int error,String errorMsg);
        void succeed(double latitude,double longitude);
    }
}
