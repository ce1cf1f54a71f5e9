/*
 * FFmpeg response handler with empty success and failure hooks, so subclasses override only what
 * they need.
 */
package com.cm.shop.ffmpeg.interfaces;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

public class VideoCompressListener extends ExecuteBinaryResponseHandler {
  @Override public void onSuccess(String message){}
  @Override public void onFailure(String message){}
}
