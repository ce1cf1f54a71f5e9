package com.cm.shop.ffmpeg.interfaces;

/**
 * Callbacks for trim start, completion with output, and cancellation.
 */
public interface VideoTrimListener {
    void onStartTrim();

    /**
     * @param uri The output uri from where the processed file can be retrieved.
     */
    void onFinishTrim(String uri);

    void onCancel();
}
