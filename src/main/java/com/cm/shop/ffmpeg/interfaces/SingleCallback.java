/*
 * Generic one-method callback that passes a value of type T and one of type V.
 */
package com.cm.shop.ffmpeg.interfaces;

public interface SingleCallback<T, V> {

    void onSingleCallback(T callbackName, V message);

}
