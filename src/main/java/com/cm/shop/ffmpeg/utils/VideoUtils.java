/*
 * Routes a picked video to the publish screen. Clips longer than 16 seconds go to the trimmer
 * first, files over 10 MB are compressed behind a progress dialog, and the rest go straight on.
 * Screen changes go through the VideoListener stored by setVideoLocalMedia, which must be set
 * before compressVideo runs. The compression callbacks use mProcessingDialog, which only
 * initVideoDialog(BaseActivity) creates. The BaseActivity overloads do the actual launching and
 * dialog work, and onDestroy cancels a running task, dismisses the dialog and drops the listener.
 */
package com.cm.shop.ffmpeg.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;

import com.blankj.utilcode.util.FileUtils;
import com.cm.shop.BaseApplication;
import com.cm.shop.community.activity.ContentPublishActivity;
import com.cm.shop.ffmpeg.CustomProgressDialog;
import com.cm.shop.ffmpeg.VideoTrimmerActivity;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.utils.BaseFileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoUtils {
    /**
     * Created once and reused across calls to initVideoDialog(BaseActivity).
     */
    private CustomProgressDialog mProcessingDialog;
    private VideoListener mVideoListener;
    /**
     * Kept so the dialog's cancel handler and onDestroy can stop a running compression.
     */
    private VideoCompress.VideoCompressTask videoCompressTask;

    public  void  setVideoLocalMedia(List<LocalMedia> selectList,VideoListener callback)
    {
        mVideoListener = callback;
        // Only the first item is checked, and durations are in milliseconds. For example, 20000
        // goes to the trimmer, while exactly 16000 is compressed or published.
        if (selectList.get(0).getDuration() > 16 * 1000) {
            callback.startVideoTrimmerActivity(selectList);
        } else {
            compressVideo(selectList.get(0).getPath(),selectList);
        }
    }
    public  void  compressVideo(String path, List<LocalMedia> selectList)
    {
        // 10 * 1048576 bytes is 10 MB, so a 12 MB file is compressed and a file of exactly 10 MB
        // is not.
        if (FileUtils.getFileLength(path) > (10 * 1048576)) {
            mVideoListener.initVideoDialog();
            String out = new BaseFileUtils().getTempVideoPath(BaseApplication.getInstance());
            // Empties the temp video directory before each compression so earlier outputs do not
            // pile up. The new file name is appended directly to this path.
            FileUtils.deleteAllInDir(out);
            compressVideoLow(path, out + getVideoFileName(),selectList);
        } else {
            // 小于10M不压缩
            selectList.get(0).setPath(path);
            // A clip over 16 s is recorded as 15 s long, but the file itself is not cut.
            if (selectList.get(0).getDuration() > 16 * 1000) {
                selectList.get(0).setDuration(15 * 1000);
            }
            mVideoListener.startContentPublishActivity( selectList);
        }
    }
    public static String getVideoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Timestamp to the second plus a random number from 10000 to 99999, which lowers the
        // chance of a name clash within the same second.
        return "android_" + format.format(date) + (int)((Math.random() * 9 + 1) * 10000) + ".mp4";
    }
    public void compressVideoLow(final String srcPath, final String destPath, final List<LocalMedia> selectList) {
        videoCompressTask = VideoCompress.compressVideoLow(srcPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                mProcessingDialog.dismiss();
                // 如果压缩视频没有原视频大则还用原视频
                if (FileUtils.getFileLength(srcPath) > FileUtils.getFileLength(destPath)){
                    selectList.get(0).setPath(destPath);
                    if (selectList.get(0).getDuration() > 16 * 1000) {
                        selectList.get(0).setDuration(15 * 1000);
                    }
                    mVideoListener.startContentPublishActivity( selectList);
                }else {
                    selectList.get(0).setPath(srcPath);
                    if (selectList.get(0).getDuration() > 16 * 1000) {
                        selectList.get(0).setDuration(15 * 1000);
                    }
                    mVideoListener.startContentPublishActivity( selectList);
                }
            }

            @Override
            public void onFail() {
                mProcessingDialog.dismiss();
                Tos.showShortToastSafe("处理失败");
            }

            @Override
            public void onProgress(float percent) {
                // The float percent is truncated for display; for example, 42.7 shows as 42.
                mProcessingDialog.setProgress((int)percent);
            }
        });
    }
    public void  startVideoTrimmerActivity(BaseActivity activity, List<LocalMedia> selectList)
    {
        Bundle extrasBundle = new Bundle();
        extrasBundle.putString("video-file-path", selectList.get(0).getPath());
        Intent intent = new Intent(activity, VideoTrimmerActivity.class);
        intent.putExtras(extrasBundle);
        // Started for result with request code 1, which the calling activity's onActivityResult
        // receives.
        activity.startActivityForResult(intent,  1);
    }
    public void initVideoDialog(BaseActivity activity) {
        if (mProcessingDialog == null) {
            mProcessingDialog = new CustomProgressDialog(activity);
        }
        // The cancel listener is replaced on every call. Cancelling stops the task only while it
        // is RUNNING, and the toast shows regardless.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (videoCompressTask != null && videoCompressTask.getStatus() != null && videoCompressTask.getStatus() == AsyncTask.Status.RUNNING) {
                    videoCompressTask.cancel(true);
                }
                Tos.showShortToastSafe("您取消了发布");
            }
        });
        mProcessingDialog.show();
        // Resets progress because the dialog is reused between compressions.
        mProcessingDialog.setProgress(0);
    }
    public void startContentPublishActivity(BaseActivity activity, List<LocalMedia> selectList) {
        Intent intent = new Intent(activity, ContentPublishActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("dynamic_img", (ArrayList<? extends Parcelable>) selectList);
        bundle.putBoolean("dynamic_video", true);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    public void onDestroy()
    {
        // The reference is cleared only when the task was running, so a pending or finished task
        // stays referenced.
        if (videoCompressTask != null && videoCompressTask.getStatus() != null && videoCompressTask.getStatus() == AsyncTask.Status.RUNNING) {
            videoCompressTask.cancel(true);
            videoCompressTask = null;
        }
        // The dialog reference is dropped only if the dialog was showing.
        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
            mProcessingDialog.dismiss();
            mProcessingDialog = null;
        }
        if (mVideoListener !=null) {
            mVideoListener = null;
        }

    }

    public  interface  VideoListener
    {
        void initVideoDialog( );
        void startContentPublishActivity(List<LocalMedia> selectList);
        void startVideoTrimmerActivity( List<LocalMedia> selectList);
    }
}
