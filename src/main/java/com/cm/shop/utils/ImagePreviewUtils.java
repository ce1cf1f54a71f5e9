/*
 * Opens the ImagePreview full-screen viewer over a list of images after removing entries that have
 * no original URL. The viewer closes on click or drag, shows a page indicator and no download
 * button. While originals load, a circular progress layout shows the percentage.
 */
package com.cm.shop.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;

import java.util.Iterator;
import java.util.List;

public class ImagePreviewUtils {
    /**
     * 大图浏览
     */
    public static void startPreview(Context activity, int index, List<ImageInfo> list) {
        // A null or empty list returns before anything is changed.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }

        // Removes entries from the caller's own list, so the list must support Iterator.remove and
        // the caller sees the shorter list afterwards.
        for (Iterator<ImageInfo> it = list.iterator(); it.hasNext(); ) {
            String url = it.next().getOriginUrl();
            if (ObjectUtils.isEmpty(url)) {
                it.remove();
            }
        }

        // Every entry may have been removed, so emptiness is checked again; the index is passed on
        // as given.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }

        ImagePreview.getInstance()
                // 上下文
                .setContext(activity)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)

                // 设置图片数据
                .setImageInfoList(list)

                // 可选，设置加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)

                // 可选，设置文件夹名
                .setFolderName("BigImageView/Download")

                // 可选，缩放动画时长，单位ms
                .setZoomTransitionDuration(300)

                // 可选，是否启用点击关闭
                .setEnableClickClose(true)

                // 可选，是否开启拖拽关闭
                .setEnableDragClose(true)

                // 可选，是否开启向上拖拽
                .setEnableUpDragClose(true)

                // 可选，自定义关闭按钮的图标
                .setCloseIconResId(R.drawable.ic_action_close)

                // 可选，大图上面的显示的下载按钮
                .setShowDownButton(false)

                // 可选，大图上面显示的页码按钮（指示器）
                .setShowIndicator(true)

                // 可选，设置加载失败的图片
                .setErrorPlaceHolder(R.drawable.load_failed)

                // 可选，通过这个方法自定义进度条。
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {
                        // These views come from the progress layout the library inflates; the
                        // percentage is shown as text beside the bar.
                        ProgressBar progressBar = view.findViewById(R.id.sh_progress_view);
                        TextView progressTv = view.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressTv.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {
                    }
                })

                // 开启预览
                .start();
    }
}
