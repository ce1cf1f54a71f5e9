/*
 * Declares one teardown callback, onDestroy, for implementers to expose.
 */
package com.cm.shop.ffmpeg.interfaces;

public interface IVideoTrimmerView {
    void onDestroy();
}
