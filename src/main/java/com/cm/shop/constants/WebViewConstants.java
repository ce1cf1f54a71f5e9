/*
 * Full addresses of web pages (agreements, privacy policy, disclaimer, presale terms, company
 * profile). Each joins a host prefix to a page path, and joining two literals still gives a
 * compile-time constant. USER_AGREEMENT and ALLPRIVACYPOLICY_INTRO evaluate to the same text.
 */
package com.cm.shop.constants;

public class WebViewConstants {

    //用戶协议
    public static final String USER_AGREEMENT = "https://h5.store.example/" + "agreement.html";
    //所有隐私政策
    public static final String ALLPRIVACYPOLICY_INTRO = "https://h5.store.example/" + "agreement.html";
    //付费会员协议
    public static final String USER_PAY_MEMBER = "https://h5.store.example/" + "allVipAgreement.html";
    //所有免责申明
    public static final String ALLDISCLAIMER_INTRO = "https://h5.store.example/" + "allDisclaimer.html";
    //预售专用协议
    public static final String PRESELL_AGREEMENT = "https://h5.store.example/" + "AdvanceSaleAgreement.html";
    //公司简介
    public static final String COMPANY_INTRO = "http://store.example/" + "api/company_intro/index";

}
