/*
 * Parses a link into CheckUrlData, which holds four parts: the input as given, its URL-decoded
 * form with UCS.BASE_URL removed from the front, the route key before the first question mark, and
 * a map of its query pairs.
 */
package com.cm.shop.utils.urlanalysis;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.utils.Tos;

import java.util.HashMap;

public class CheckUrlUtils {

    /**
     * Shows a test toast and returns null when the original link or the route key is empty. The
     * empty-input case of checkUrl always ends up here.
     */
    public static CheckUrlData getUrlData(String url) {
        CheckUrlData checkUrlData = checkUrl(url);
        if (TextUtils.isEmpty(checkUrlData.getOriginalUrl()) || TextUtils.isEmpty(checkUrlData.getMatchingUrl())) {
            Tos.showTestShortToastSafe("对象为空 不进行操作!");
            return null;
        } else {
            return checkUrlData;
        }
    }

    public static  CheckUrlData checkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Tos.showTestShortToastSafe("传入地址为空!");
            return new CheckUrlData(null, null, null, null);
        }
        String mUrl = EncodeUtils.urlDecode(url);

        // 去掉开头的基础地址
        if (mUrl.contains(UCS.BASE_URL)&&mUrl.startsWith(UCS.BASE_URL)){
            mUrl=mUrl.replace(UCS.BASE_URL,"");
        }

        // Only the parts before and after the first ? are used. For example, goods?id=5&x gives
        // the key goods and the map {id=5}, because x has no = and is dropped.
        String[] urlData = mUrl.split("\\?");
        String matchingUrl = "";
        if (urlData.length > 0) {
            matchingUrl = urlData[0];
        }

        // An empty key routes to tabbar with no parameters, as when the input equals the base
        // address.
        if (TextUtils.isEmpty(matchingUrl)) {
            return new CheckUrlData(url, mUrl, "tabbar", null);
        } else {
            if (urlData.length > 1) {
                String field = urlData[1];
                HashMap<String, String> fieldMap = new HashMap<>();

                String[] keyValues = field.split("&");
                for (int i = 0; i < keyValues.length; i++) {
                    // For a=b=c only b is kept as the value. A pair such as k= splits into one
                    // part and is skipped.
                    String[] keyValue = keyValues[i].split("=");
                    if (keyValue.length > 1) {
                        fieldMap.put(keyValue[0], keyValue[1]);
                    }
                }
                return new CheckUrlData(url, mUrl, matchingUrl, fieldMap);
            } else {
                return new CheckUrlData(url, mUrl, matchingUrl, null);
            }
        }
    }
}
