/*
 * Reports a goods activity statistic through the shared ApiUtils client, giving the application
 * instance as context.
 */
package com.cm.shop.utils;

import com.cm.shop.BaseApplication;
import com.cm.shop.api.ApiUtils;

public class StatisticsUtils {


    public  static  void statisticsGoodsActivity(String gGuid,long goods_activity_id,long  ungoods_map_id){

        ApiUtils.getApiUtils().statisticsGoodsActivity(BaseApplication.getInstance(),gGuid,goods_activity_id,ungoods_map_id);


    }


}
