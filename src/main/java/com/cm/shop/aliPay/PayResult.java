/*
 * Turns the Map returned by PayTask.payV2 into three string fields. The constructor scans the
 * entries once and copies only the values of the keys resultStatus, result and memo. Other keys
 * are ignored. A missing key, or a null map, leaves the matching field null. toString joins the
 * three values for logging.
 */
package com.cm.shop.aliPay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 同步返回的结果：从返回的 Map 里取出 resultStatus（状态码，
 * "9000" 成功、"6001" 用户取消）、result（需服务端验证的信息）和 memo（说明）。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives an object whose three getters all return null. That null matches
        // neither the success code nor the cancel code.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            // TextUtils.equals also accepts a null key without throwing; if a key repeats, the
            // last value read wins.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
