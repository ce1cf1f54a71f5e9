/*
 * Loads images into ImageViews through Glide, and each entry point picks one option set: plain
 * center crop, rounded corners, circle crop, fit center or blur. String URLs first pass through
 * isAddBaseUrl. A URL without "http", including null or empty, is prefixed with
 * UCS.BASE_IMAGE_URL, while one containing it may instead get a fixed query string appended. The
 * shared RequestOptions are static and built once at class load, so every call that uses them
 * shares the same placeholder, error image and full disk caching. The Uri and File overloads skip
 * URL rewriting entirely.
 */
package com.cm.shop.framwork.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Center crop with no corner transform, used by DisPlayImageNoRound; the memory cache stays on
     * and both source and transformed results are cached on disk.
     */
    private static RequestOptions optionsNoRound = new RequestOptions()
            .centerCrop()
            .skipMemoryCache(false)
            .dontAnimate()
            .error(R.mipmap.ic_placeholder)
            .placeholder(R.mipmap.ic_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Same as optionsNoRound plus RoundedCornersTransformation with radius 10 and margin 0; used
     * by the DisPlayImage overloads.
     */
    private static RequestOptions options = new RequestOptions()
            .centerCrop()
            .skipMemoryCache(false)
            .dontAnimate()
            .error(R.mipmap.ic_placeholder)
            .placeholder(R.mipmap.ic_placeholder)
            .transform(new RoundedCornersTransformation(10, 0))
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 判断是否需要补全服务器地址
     *
     * @param url 链接地址
     */
    private static boolean isAddBaseUrl(String url) {
        if (ObjectUtils.isNotEmpty(url)) {
            if (url.contains("http")) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 加载图片 1:1 带圆角
     *
     * @param context   全局Context
     * @param url       图片地址
     * @param imageView 对应的ImageView
     */
    public static void DisPlayImage(Context context, String url, ImageView imageView, boolean local) {
        RequestManager requestManager = Glide.with(context);
        if (isAddBaseUrl(url)) {
            url = UCS.BASE_IMAGE_URL + url;
        } else if (local) {
            url = url + "?imageView2/3/w/400/h/400/q/75";
        }
        requestManager.load(url).apply(options).into(imageView);
    }


    public static void DisPlayImageDefault(Context context, String url, ImageView imageView, boolean local) {
        RequestManager requestManager = Glide.with(context);
        if (isAddBaseUrl(url)) {
            url = UCS.BASE_IMAGE_URL + url;
        } else if (local) {
            url = url + "?imageView2/3/w/400/h/400/q/75";
        }
        // Same URL rewriting as DisPlayImage but with no RequestOptions applied, so there is no
        // placeholder, error image or rounding.
        requestManager.load(url).into(imageView);
    }

    //加载原图
    public static void DisPlayStorageImage(final Context context, String url, final ImageView
            imageView) {
        // Uses the URL exactly as given, with no base prefix or query string, and fitCenter so the
        // whole image shows without cropping.
        RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载图片 1:1 无圆角
     *
     * @param context   全局Context
     * @param url       图片地址
     * @param imageView 对应的ImageView
     */
    public static void DisPlayImageNoRound(Context context, String url, ImageView imageView) {
        // Defaults local to true, so absolute URLs always get the query string here.
        DisPlayImageNoRound(context, url, imageView, true);
    }

    /**
     * 加载图片 1:1 无圆角
     *
     * @param context   全局Context
     * @param url       图片地址
     * @param imageView 对应的ImageView
     */
    public static void DisPlayImageNoRound(Context context, String url, ImageView imageView, boolean local) {
        RequestManager requestManager = Glide.with(context);
        if (isAddBaseUrl(url)) {
            url = UCS.BASE_IMAGE_URL + url;
        } else if (local) {
            url = url + "?imageView2/3/w/400/h/400/q/75";
        }
        requestManager.load(url).apply(optionsNoRound).into(imageView);
    }

    /**
     * 加载图片 1:1 带圆角 选择缩略图
     *
     * @param context   全局Context
     * @param url       图片地址
     * @param imageView 对应的ImageView
     */
    public static void DisPlayImage(Context context, String url, ImageView imageView) {
        // Defaults local to true, so absolute URLs always get the query string appended before the
        // rounded-corner load.
        DisPlayImage(context, url, imageView, true);
    }


    /**
     * Circle-cropped options with their own placeholder and error image, shared by every
     * DisPlayRoundedImage overload.
     */
    private static RequestOptions roundedOptions = RequestOptions.bitmapTransform(new CircleCrop())
            .centerCrop()
            .circleCrop()
            .dontAnimate()
            .skipMemoryCache(false)
            .error(R.mipmap.ic_launcher_test)
            .placeholder(R.mipmap.ic_launcher_test)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 加载图片(圆形处理)
     *
     * @param context   全局Context
     * @param url       图片地址
     * @param imageView 对应的ImageView
     */
    public static void DisPlayRoundedImage(Context context, String url, ImageView imageView) {
        DisPlayRoundedImage(context, url, imageView, true);
    }

    public static void DisPlayRoundedImage(Context context, String url, ImageView imageView,
                                           boolean local) {
        RequestManager requestManager = Glide.with(context);
        if (isAddBaseUrl(url)) {
            url = UCS.BASE_IMAGE_URL + url;
        } else if (local) {
            url = url + "?imageView2/3/w/400/h/400/q/75";
        }
        requestManager.load(url).apply(roundedOptions).into(imageView);
    }


    /**
     * The Uri and File overloads load the source directly, bypassing isAddBaseUrl and the query
     * string.
     */
    public static void DisPlayRoundedImage(Context context, Uri url, ImageView imageView) {
        Glide.with(context).load(url).apply(roundedOptions).into(imageView);
    }

    public static void DisPlayRoundedImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(roundedOptions).into(imageView);
    }


    /**
     * 高斯模糊
     *
     * @param context   全局Context
     * @param url       图片地址
     * @param imageView 对应的ImageView
     */
    public static void DisPlayGaussianBlurImage(Context context, String url, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        if (isAddBaseUrl(url)) {
            url = UCS.BASE_IMAGE_URL + url;
        } else {
            // There is no local flag here, so every absolute URL gets the query string.
            url = url + "?imageView2/3/w/400/h/400/q/75";
        }
        // BlurTransformation takes blur radius 25 and sampling factor 5; these options are built
        // on each call and set no placeholder or cache policy.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(25, 5));
        requestManager.load(url).apply(options).into(imageView);
    }
}
