/*
 * Runs one FFmpeg command that re-encodes a video to H.264 with fast, lower-quality settings while
 * copying the audio, then reports to an optional listener. On success the listener receives the
 * output path rather than FFmpeg's message, and onFinish follows either outcome.
 */
package com.cm.shop.ffmpeg.thread;

import android.content.Context;

import com.cm.shop.ffmpeg.interfaces.VideoCompressListener;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

public class VideoCompressor {
  public static void compress(final Context context, String input, final String output, final VideoCompressListener callback){
    String cmds = "-threads 2 -y -i "+input+" -strict -2 -vcodec libx264 -preset ultrafast -crf 28 -acodec copy -ac 2 "+output;
    String[] command = cmds.split(" ");
    try {
      FFmpeg.getInstance(context).execute(command, new ExecuteBinaryResponseHandler() {
        @Override
        public void onFailure(String s) {
          if (callback != null){
            callback.onFailure(s);
            callback.onFinish();
          }
        }

        @Override
        public void onSuccess(String s) {
          if (callback != null){
            callback.onSuccess(output);
            callback.onFinish();
          }
        }
      });
    } catch (Throwable e) {
      // If starting the command throws, the exception is only printed and no callback runs.
      e.printStackTrace();
    }
  }
}
