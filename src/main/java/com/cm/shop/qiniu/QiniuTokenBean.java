/*
 * Holds the two strings of a Qiniu upload grant, each null until set, behind plain getters and
 * setters.
 */
package com.cm.shop.qiniu;

/**
 * 七牛上传凭证（setting/file/generate_qiniu_upload_token 的返回）：上传用的 token 和
 * 拼接文件访问地址用的域名 baseurl。
 */
public class QiniuTokenBean {

    private String token;
    private String baseurl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }
}
