/*
 * Abstract callback with empty default handlers; subclasses override only the failure, bind,
 * progress or success events they need.
 */
package com.cm.shop.framwork.baseinterface;

/**
 * 通用回调接口
 */

public abstract class CallBack<T> {
    //异常通知
    public void onFailure(String msg) {
    }
    public void onWechatBind() {
    }
    //进度显示
    public void onLoadView(int viewType) {
    }

   //回调数据
    public void onSuccess(T data) {
    }
}
