/*
 * Lists map-app choices, each with an icon and a name, and on tap starts a driving route to the
 * item's coordinates and description in the app that the name selects. Two branches build a URI
 * and fire ACTION_VIEW directly. The third goes through openBaiduMap, which first shifts the
 * coordinates with gaoDeToBaidu and then parses an intent: URI aimed at package
 * com.baidu.BaiduMap.
 */
package com.cm.shop.index.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.index.bean.MapNavigationBean;

import java.util.List;

public class MapNavigationAdapter extends BaseQuickAdapter<MapNavigationBean, BaseViewHolder> {

    public MapNavigationAdapter(List<MapNavigationBean> mapNavigationBeans) {
        super(R.layout.item_share, mapNavigationBeans);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MapNavigationBean item) {
        ((ImageView) helper.getView(R.id.share_icon)).setImageResource(item.getIcon());
        ((TextView) helper.getView(R.id.share_name)).setText(item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is on the exact display name; a name matching none of the three case
                // labels makes the tap do nothing.
                switch (item.getName()){
                    case "高德地图":
                        // The origin coordinates are left empty with sname set to 我的位置, and the
                        // destination puts latitude, longitude and getDescrible() straight into
                        // the query string.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("androidamap://route?" + "sourceApplication=appName&" + // 第三方app的名称
                                        "slat=&slon=&sname=我的位置&" + // 出发点坐标为空
                                        "dlat=" + item.getLatitude() + "&dlon=" + item.getLongitude() + "&dname=" + item.getDescrible() + "&" + // 目的地
                                        "dev=0&" +
                                        "t=" + 2

                                ));
                        // If no installed app handles this URI, startActivity throws
                        // ActivityNotFoundException out of onClick, unlike the openBaiduMap path,
                        // whose calls sit in a try/catch.
                        mContext.startActivity(intent);

                        break;
                    case "百度地图":
                        openBaiduMap(item.getLongitude(),item.getLatitude(), item.getDescrible());
                        break;
                    case "腾讯地图":
                        // Here tocoord is written latitude first, then longitude, separated by a
                        // comma.
                        Intent intent2 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("qqmap://map/routeplan?type=drive&" +
                                        "from=&" + // 出发地
                                        "fromcoord=&" + // 出发地经纬度
                                        "to=" + item.getDescrible() + "&" + // 目的地
                                        "tocoord=" + item.getLatitude() + "," + item.getLongitude() + "&" +// 目的地经纬度
                                        "policy=0&" +
                                        "referer=CDFS"
                                )

                        );
                        mContext.startActivity(intent2);
                        break;


                }
            }
        });

    }


    /**
     * The parameters come in longitude, latitude order. Any exception, whether from
     * Intent.getIntent parsing or from startActivity, is caught and printed, so the tap then has
     * no visible effect.
     */
    private void openBaiduMap(double longitude,double latitude, String location) {
        try {

            double[] b = gaoDeToBaidu(longitude, latitude);

            // b holds {longitude, latitude}, so writing b[1] then b[0] puts latitude first after
            // latlng:.
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置"
                    + "&destination=latlng:" + b[1]
                    + "," + b[0]
                    + "|name:"+ location //目的地的名称
                    +"&mode=driving" +
                    "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 高德地图坐标转百度地图坐标，返回 {经度, 纬度}
     */
    private  double[] gaoDeToBaidu(double gg_lon, double gg_lat) {

        double bd_lat;
        double bd_lon;
        // The point is turned into polar form (z, theta) with small sine and cosine terms added,
        // then back to Cartesian with fixed offsets; input (0, 0) gives z = 0 and theta =
        // 0.000003, so the result is {0.0065, 0.006}.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;

        double[] c = new double[2];

        c[0] = bd_lon;
        c[1] = bd_lat;

        return c;
    }

}
