/*
 * Wraps PictureSelector's builder in fixed presets for picking images, a video, chat images and an
 * avatar, all using the shared GlideEngine and a four-column grid. Each method builds the model
 * and ends with forResult, which starts the picker at once. The selection comes back later to the
 * caller's activity, and these methods return nothing.
 */
package com.cm.shop.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打开 PictureSelector 相册的几种方式。结果都通过 onActivityResult 返回，
 * 请求码为 PictureConfig.CHOOSE_REQUEST (188)，用 PictureSelector.obtainMultipleResult 取出。
 */
public class PictureSelectorUtils {

    /**
     * 发布动态、评论、售后等处最多选 9 张图片。
     */
    public static final int MAX_IMAGE_NUM = 9;

    private PictureSelectorUtils() {
    }

    /**
     * 多选图片（最多 9 张），可拍照，已选的图片带入相册保持选中。
     *
     * @param activity   页面
     * @param selectList 已选的图片，可为空
     */
    public static void openPictureSelectorForActivity(Activity activity, List<LocalMedia> selectList) {
        // Delegates with the limit of 9, so multiple selection and preselection apply.
        openPictureSelectorForActivity(activity, MAX_IMAGE_NUM, selectList);
    }

    /**
     * 选图片，最多 maxSelectNum 张；1 张时为单选，选中即返回。
     *
     * @param activity     页面
     * @param maxSelectNum 最多张数
     * @param selectList   已选的图片，可为空
     */
    public static void openPictureSelectorForActivity(Activity activity, int maxSelectNum, List<LocalMedia> selectList) {
        // Any value of 1 or less, including 0 or a negative number, selects single mode.
        boolean single = maxSelectNum <= 1;
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(Math.max(1, maxSelectNum))
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(single)
                .isPreviewImage(true)
                .isCamera(true)
                .isGif(false)
                .isCompress(true)
                .minimumCompressSize(100);
        // Preselection is skipped in single mode, so a passed list is ignored when maxSelectNum is
        // 1 or less.
        if (selectList != null && !single) {
            model.selectionData(selectList);
        }
        // Every preset uses the same request code, so a result cannot be traced to its preset by
        // code alone; the caller has to remember which picker it opened.
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选一个视频（发布动态用），已选的视频带入相册。
     *
     * @param activity   页面
     * @param selectList 已选的视频，可为空
     */
    public static void openVideoSelectorForActivity(Activity activity, List<LocalMedia> selectList) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .recordVideoSecond(60);
        // Unlike the image picker, preselection applies here even though selection is single.
        if (selectList != null) {
            model.selectionData(selectList);
        }
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 聊天发图片：多选（最多 9 张），压缩后返回，不带入上次的选择。
     */
    public static void openPictureSelectorChatSend(Activity activity) {
        // Sets no minimum, no direct return and no earlier selection, so every chat pick starts
        // empty.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_IMAGE_NUM)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isGif(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 修改头像：单选一张，1:1 圆形裁剪并压缩后返回。
     */
    public static void openPictureSelectorUpdateHeadPic(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isGif(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
