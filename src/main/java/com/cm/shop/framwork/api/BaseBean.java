/*
 * Mutable envelope with one getter and setter per field and no checks of its own. A field missing
 * from the answer keeps its Java default: code 0, is_next false, and msg and data null.
 */
package com.cm.shop.framwork.api;

/**
 * 接口返回的外层数据 {code, msg, is_next, data}。
 * data 是 DES 加密后的 JSON 字符串，由 RequestUtils 解密后再按接口的实体类解析。
 * code 200 为成功；is_next 为 false 时按失败处理（401/70003 需要重新登录）。
 */
public class BaseBean {
    private int code;
    private String msg;
    /**
     * An answer that lacks is_next is left at false, so by the rule above it counts as a failure.
     */
    private boolean is_next;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIs_next() {
        return is_next;
    }

    public void setIs_next(boolean is_next) {
        this.is_next = is_next;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
