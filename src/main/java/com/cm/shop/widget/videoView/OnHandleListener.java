/*
 * Callbacks for the back control and the orientation toggle.
 */
package com.cm.shop.widget.videoView;

public interface OnHandleListener {
    /**
     * 左上角返回
     **/
    void onBack();

    /**
     * 切换横竖屏
     **/
    void onToggleScreen();
}
