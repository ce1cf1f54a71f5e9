/*
 * Gives named working directories for images, videos and FFmpeg files, each created on demand
 * under the app's external Downloads files directory. When that cannot be used, the directory goes
 * under internal files storage instead; deleteDirFile empties such a directory.
 */
package com.cm.shop.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;
import java.util.List;

public class BaseFileUtils {

    /**
     * 获取图片存储路径
     */
    public String getImageDirPath(Context context){
        return setDirPath(context,"ImageTemp");
    }

    /**
     * 获取缓存图片存储路径
     */
    public String getTempImagerPath(Context context){
        // Always the same file name, so each capture overwrites the previous temporary image.
        return setDirPath(context,"ImageTemp")+"/temp.jpg";
    }


    /**
     * 拍摄的视频缓存地址
     */
    public String getTempVideoPath(Context context){
        // Ends with a slash so callers can append a file name directly.
        return setDirPath(context,"VideoTemp")+"/";
    }

    /**
     * 压缩视频缓存地址
     */
    public String getVideoTrimPath(Context context){
        return setDirPath(context,"VideoTrim")+"/";
    }


    /**
     * FFmpeg 相关文件
     */
    public String getFFmpegDirPath(Context context){
        return setDirPath(context,"FFmpeg");
    }


    /**
     * 删除文件夹中的相关文件
     */
    public void deleteDirFile(String dirPath) {
        // Deletes the entries listed in the directory; the directory itself stays.
        List<File> files = FileUtils.listFilesInDir(dirPath);
        for (int i = 0; i < files.size(); i++) {
            FileUtils.delete(files.get(i));
        }
    }


    /**
     * 根据名称创建相对应的文件夹
     */
    private String setDirPath(Context context, String dirName) {
        String dirPath;
        //判断是否有SD卡
        boolean sDCardEnableByEnvironment = SDCardUtils.isSDCardEnableByEnvironment();
        // Falls back to context.getFilesDir() in three cases: no usable card, a null external
        // directory, or a failure to create the external folder. Example: "ImageTemp" with a
        // working card gives <external Downloads dir>/ImageTemp.
        if (sDCardEnableByEnvironment) {
            //获取应用外部存储的下载目录
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalFilesDir != null) {
                dirPath = externalFilesDir.getAbsolutePath() + "/" + dirName;
                if (!FileUtils.createOrExistsDir(dirPath)) {
                    dirPath = context.getFilesDir() + "/" + dirName;
                }
            } else {
                dirPath = context.getFilesDir() + "/" + dirName;
            }
        } else {
            dirPath = context.getFilesDir() + "/" + dirName;
        }
        // Makes sure the internal fallback directory exists as well, since createOrExistsDir ran
        // only on the external path.
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirPath;
    }

}
