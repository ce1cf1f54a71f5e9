/*
 * Stand-in for the cc.shinichi BigImageViewPager (ImagePreview) library, which no registry serves:
 * own code written from this app's callers.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared builder for the full-screen picture viewer: set the context, the pictures and options,
 * then {@link #start()} opens {@link ImagePreviewActivity}. Settings stay until changed by the next
 * caller; the context is held weakly.
 */
public class ImagePreview {

    /**
     * Built-in progress view: a round progress bar with a percentage text, whose ids are the app's
     * {@code sh_progress_view} and {@code sh_progress_text} (looked up by name).
     */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = -1;

    /**
     * Which size to show: Default shows the thumbnail then the full picture, AlwaysThumb only the
     * thumbnail, AlwaysOrigin the full picture, NetworkAuto the full picture on Wi-Fi and the
     * thumbnail otherwise.
     */
    public enum LoadStrategy {
        Default, AlwaysThumb, AlwaysOrigin, NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> mContext;
    private List<ImageInfo> mImageInfoList = new ArrayList<>();
    private int mIndex;
    private LoadStrategy mLoadStrategy = LoadStrategy.Default;
    private String mFolderName = "Download";
    private int mZoomTransitionDuration = 200;
    private boolean mEnableClickClose = true;
    private boolean mEnableDragClose;
    private boolean mEnableUpDragClose;
    private int mCloseIconResId;
    private boolean mShowDownButton = true;
    private boolean mShowIndicator = true;
    private int mErrorPlaceHolder;
    private int mProgressLayoutId = PROGRESS_THEME_CIRCLE_TEXT;
    private OnOriginProgressListener mProgressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = new WeakReference<>(context);
        return this;
    }

    /** First picture shown (from 0). */
    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    /** The pictures; the list is copied. */
    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        mImageInfoList = imageInfoList == null ? new ArrayList<ImageInfo>() : new ArrayList<>(imageInfoList);
        return this;
    }

    /** The pictures as plain addresses (each is both thumbnail and full size). */
    public ImagePreview setImageList(List<String> imageList) {
        List<ImageInfo> list = new ArrayList<>();
        if (imageList != null) {
            for (String url : imageList) {
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(url);
                info.setThumbnailUrl(url);
                list.add(info);
            }
        }
        mImageInfoList = list;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        mLoadStrategy = loadStrategy == null ? LoadStrategy.Default : loadStrategy;
        return this;
    }

    /** Folder for saved pictures (this viewer offers no download button, so it is only kept). */
    public ImagePreview setFolderName(String folderName) {
        mFolderName = folderName;
        return this;
    }

    /** How long (ms) a picture takes to fade in. */
    public ImagePreview setZoomTransitionDuration(int duration) {
        mZoomTransitionDuration = Math.max(0, duration);
        return this;
    }

    /** A tap on the picture closes the viewer. */
    public ImagePreview setEnableClickClose(boolean enable) {
        mEnableClickClose = enable;
        return this;
    }

    /** Dragging the picture down far enough closes the viewer. */
    public ImagePreview setEnableDragClose(boolean enable) {
        mEnableDragClose = enable;
        return this;
    }

    /** Dragging the picture up far enough closes the viewer too. */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        mEnableUpDragClose = enable;
        return this;
    }

    /** Icon of a close button at the top left; 0 shows no button. */
    public ImagePreview setCloseIconResId(int closeIconResId) {
        mCloseIconResId = closeIconResId;
        return this;
    }

    /** Kept for callers: this viewer never shows a download button. */
    public ImagePreview setShowDownButton(boolean show) {
        mShowDownButton = show;
        return this;
    }

    /** Page text ("2/5") at the top when there is more than one picture. */
    public ImagePreview setShowIndicator(boolean show) {
        mShowIndicator = show;
        return this;
    }

    /** Drawable shown when a picture can't be loaded. */
    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        mErrorPlaceHolder = errorPlaceHolder;
        return this;
    }

    /**
     * The view shown while a full-size picture downloads: {@link #PROGRESS_THEME_CIRCLE_TEXT} or a
     * layout id; the listener updates it.
     */
    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        mProgressLayoutId = progressLayoutId;
        mProgressListener = listener;
        return this;
    }

    /**
     * Opens the viewer; does nothing without a context or pictures.
     */
    public void start() {
        Context context = mContext == null ? null : mContext.get();
        if (context == null || mImageInfoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public List<ImageInfo> getImageInfoList() {
        return mImageInfoList;
    }

    /** The first index, kept within the list. */
    public int getIndex() {
        return Math.max(0, Math.min(mImageInfoList.size() - 1, mIndex));
    }

    public LoadStrategy getLoadStrategy() {
        return mLoadStrategy;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public int getZoomTransitionDuration() {
        return mZoomTransitionDuration;
    }

    public boolean isEnableClickClose() {
        return mEnableClickClose;
    }

    public boolean isEnableDragClose() {
        return mEnableDragClose;
    }

    public boolean isEnableUpDragClose() {
        return mEnableUpDragClose;
    }

    public int getCloseIconResId() {
        return mCloseIconResId;
    }

    public boolean isShowDownButton() {
        return mShowDownButton;
    }

    public boolean isShowIndicator() {
        return mShowIndicator;
    }

    public int getErrorPlaceHolder() {
        return mErrorPlaceHolder;
    }

    public int getProgressLayoutId() {
        return mProgressLayoutId;
    }

    public OnOriginProgressListener getProgressListener() {
        return mProgressListener;
    }
}
