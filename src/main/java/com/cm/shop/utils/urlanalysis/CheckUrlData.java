/*
 * Holds one parsed link as an immutable record. All four values are fixed in the constructor
 * without checks or copies, so the map passed in is the same one getFieldMap returns, and later
 * changes to that map show through.
 */
package com.cm.shop.utils.urlanalysis;

import java.util.HashMap;

/**
 * 一条链接解析后的结果（CheckUrlUtils.checkUrl 生成）：传入的原地址、URL 解码并去掉
 * UCS.BASE_URL 后的地址、用来匹配页面的路径（"?" 前的部分，空路径为 "tabbar"）和 "?" 后的参数。
 */
public class CheckUrlData {
    /**
     * Kept unchanged from the input, so it can be compared with or passed on as the caller
     * supplied it.
     */
    private final String originalUrl;//传入的原地址
    private final String url;//解码并去掉基础地址后的地址
    private final String matchingUrl;//匹配页面的路径
    private final HashMap<String, String> fieldMap;//参数，没有参数时为 null

    public CheckUrlData(String originalUrl, String url, String matchingUrl, HashMap<String, String> fieldMap) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.matchingUrl = matchingUrl;
        this.fieldMap = fieldMap;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getMatchingUrl() {
        return matchingUrl;
    }

    /**
     * Returns the stored map itself, not a copy, and null for a link without parameters.
     */
    public HashMap<String, String> getFieldMap() {
        return fieldMap;
    }
}
