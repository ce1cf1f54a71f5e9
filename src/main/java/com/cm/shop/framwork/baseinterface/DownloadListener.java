/*
 * Abstract download listener with empty defaults for start, progress, error and
 * finish-with-local-path events.
 */
package com.cm.shop.framwork.baseinterface;

/**
 * 下载回调接口
 */

public abstract class DownloadListener {
    public void onStart() {
    }

    public void onProgress(int currentProgress) {
    }

    public void onError(String msg) {

    }

    public void onFinish(String localPath) {
    }
}
