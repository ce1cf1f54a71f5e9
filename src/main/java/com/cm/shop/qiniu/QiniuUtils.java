/*
 * Uploads picked media to Qiniu storage one file at a time behind a spinning loading dialog. The
 * public entry point first asks the backend for an upload token and base URL. uploadMutliFiles
 * then chains uploadFile calls: each one prepares the file on a new thread, puts it, and its
 * completion starts the next file. The resulting URLs are joined with commas, and depending on the
 * type code they are posted as a dynamic through dynamicAdd or handed to the caller's listener.
 * The dialog and the uploadIndex counter are shared instance state read and changed across these
 * callbacks.
 */
package com.cm.shop.qiniu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.bean.CommunityUploadTagImageBean;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.tagImage.PictureInfoUtils;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//使用七牛上传

public class QiniuUtils {
    /**
     * Type codes. TYPE_DYNAMIC_IMAGE posts an image dynamic after upload. TYPE_DYNAMIC_VIDEO
     * uploads a cover frame, then files, and posts them. TYPE_IMAGE, TYPE_AVATAR and
     * TYPE_SKIN_IMAGE hand the comma-joined URLs to the listener. TYPE_AVATAR uploads the cropped
     * file.
     */
    public static int TYPE_IMAGE = 0, TYPE_DYNAMIC_IMAGE = 1, TYPE_AVATAR = 2, TYPE_SKIN_IMAGE = 3, TYPE_DYNAMIC_VIDEO = 4;

    /**
     * Used to build the dialog, make the API calls and decode the video frame; the dialog is shown
     * only when this is a live Activity.
     */
    private final Context mContext;


    /**
     * Built with a default Configuration; uploadFile recreates it if it is ever null.
     */
    private UploadManager uploadManager;
    /**
     * Single-element array so the anonymous listeners can change it; it holds the position of the
     * file being uploaded, read by uploadFile and advanced after each success.
     */
    private int[] uploadIndex;

    private Dialog dialog;
    /**
     * Loaded once and reused by every dialog this instance builds.
     */
    Animation operatingAnim;

    public QiniuUtils(Context context) {
        this.mContext = context;
        Configuration config = new Configuration.Builder()
                .build();
        uploadManager = new UploadManager(config);
        uploadIndex = new int[]{0};
    }

    /**
     * For callers that post no dynamic: tag_id is -1 and title and content are null.
     */
    public void upLoadImage(List<LocalMedia> selectList, String path, int type, final OnUploadListener listener) {
        upLoadImage(selectList, path, type, -1, null, null, listener);
    }

    /**
     * Same as the full form, with no per-image tags.
     */
    public void upLoadImage(List<LocalMedia> selectList, String path, int type, int tag_id, String title, String content, final OnUploadListener listener) {
        upLoadImage(selectList, null, path, type, tag_id, title, content, listener);
    }

    /**
     * With a null or empty selectList nothing happens: no dialog, no request and no listener call.
     */
    public void upLoadImage(final List<LocalMedia> selectList, final HashMap<String, List<TagGroupModel>> imageTags, final String path, final int type, final int tag_id, final String title, final String content, final OnUploadListener onUploadListener) {
        try {
            if (ObjectUtils.isNotEmpty(selectList)) {
                // A dialog is built only when none exists. Success and failure paths dismiss it and
                // null it, so the next upload builds a fresh one.
                if (dialog == null) {
                    dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
                    View outerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_api_loading, null, false);
                    ImageView image = outerView.findViewById(R.id.myloading_image_id);
                    if (operatingAnim == null) {
                        operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.diaolog_service_tip);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                    }
                    image.startAnimation(operatingAnim);

                    dialog.setContentView(outerView);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // Side is 230 times the width factor; with a factor of 1.5 the dialog is 345
                    // by 345 pixels.
                    double size = 230 * ProportionUtils.getWidthProportion();
                    if (ScreenUtils.getScreenWidth() != 0) {
                        lp.width = (int) size;// 宽高可设置具体大小
                        lp.height = (int) size;
                    } else {
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;// 宽高可设置具体大小
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    }
                    dialog.getWindow().setAttributes(lp);
                    // If the context is not an Activity, or the Activity is destroyed, the dialog
                    // is built but not shown.
                    if (mContext instanceof Activity && !((Activity) mContext).isDestroyed()) {
                        dialog.show();
                    }
                }

                // The token and base URL from this call are used for every file in the batch.
                ApiUtils.getApiUtils().generateQiniuToken(mContext, new CallBack<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean bean) {
                        super.onSuccess(bean);
                        uploadMutliFiles(selectList, imageTags, path, type, bean.getToken(), bean.getBaseurl(), new UploadMutliListener() {
                            @Override
                            public void onUploadMutliSuccess(StringBuffer stringBuffer) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                LogUtils.dTag("图片上传", "上传完成--->" + stringBuffer.toString());
                                // Dispatch on the type code; each branch gets the comma-joined
                                // URLs in upload order.
                                if (type == TYPE_DYNAMIC_IMAGE) {
                                    //动态详情图
                                    dynamicAdd(tag_id, title, content, stringBuffer.toString(), "", "", onUploadListener);
                                } else if (type == TYPE_DYNAMIC_VIDEO) {
                                    //视频动态详情
                                    String[] urls = stringBuffer.toString().split(",");
                                    // For TYPE_DYNAMIC_VIDEO the joined result is
                                    // "coverUrl,fileUrl". The cover always comes first.
                                    dynamicAdd(tag_id, title, content, urls[0], urls[1], "", onUploadListener);
                                } else if (type == TYPE_AVATAR) {
                                    if (onUploadListener != null) {
                                        onUploadListener.onSuccess(stringBuffer.toString());
                                    }
                                } else if (type == TYPE_SKIN_IMAGE) {
                                    if (onUploadListener != null) {
                                        onUploadListener.onSuccess(stringBuffer.toString());
                                    }
                                } else if (type == TYPE_IMAGE) {
                                    if (onUploadListener != null) {
                                        onUploadListener.onSuccess(stringBuffer.toString());
                                    }
                                }
                            }

                            // Used whenever image tags were given: it always posts a dynamic, with
                            // the tag JSON as labels, whatever the type code.
                            @Override
                            public void onUploadMutliTagSuccess(StringBuffer stringBuffer, String attribute) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                LogUtils.dTag("图片上传", "上传完成--->" + stringBuffer.toString());
                                dynamicAdd(tag_id, title, content, stringBuffer.toString(), "", attribute, onUploadListener);
                            }

                            // Fires on the first file that fails; the files after it are not
                            // uploaded.
                            public void onUploadMutliFail(Error error) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                Tos.showShortToastSafe(error.toString());
                                if (onUploadListener != null) {
                                    onUploadListener.onFail(error.toString());
                                }
                                LogUtils.dTag("图片上传", "上传失败--->" + error.toString());
                            }
                        });
                    }

                    // A token failure closes the dialog and reports the message by toast and to
                    // the listener.
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        Tos.showShortToastSafe(message);
                        if (onUploadListener != null) {
                            onUploadListener.onFail(message);
                        }
                    }

                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts a dynamic with the given image, video URL and labels. On success the listener gets
     * dynamicImg, which for a video is the cover URL; on failure only a toast is shown.
     */
    private void dynamicAdd(int tag_id, String title, String content, String dynamicImg, String videoUrl, String labels, OnUploadListener onUploadListener) {
        ApiUtils.getApiUtils().dynamicAdd(mContext, tag_id, title, content, dynamicImg, videoUrl, labels, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (onUploadListener != null) {
                    onUploadListener.onSuccess(dynamicImg);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);

            }
        });
    }


    /**
     * Uploads filesUrls strictly one after another, collecting the URLs into stringBuffer and,
     * when tags were given, a list of image-and-tag entries.
     */
    private void uploadMutliFiles(final List<LocalMedia> filesUrls, final HashMap<String, List<TagGroupModel>> imageTags, final String path, final int type, String token, final String baseurl, final UploadMutliListener uploadMutliListener) {
        final StringBuffer stringBuffer = new StringBuffer();
        final List<CommunityUploadTagImageBean> communityTagImageBeans = new ArrayList<>();

        uploadFile(filesUrls, path, type, token, baseurl, new UploadListener() {
            @Override
            public void onUploadSuccess(String filePath, String url) {
                //避免不必要的 ","分割符
                if (uploadIndex[0] == 0) {
                    stringBuffer.append(url);
                } else {
                    stringBuffer.append("," + url);
                }
                // Tags are looked up by the local file path that was uploaded.
                if (ObjectUtils.isNotEmpty(imageTags)) {
                    CommunityUploadTagImageBean communityTagImageBean = new CommunityUploadTagImageBean();
                    communityTagImageBean.setImage(url);
                    communityTagImageBean.setTag(imageTags.get(filePath));
                    communityTagImageBeans.add(communityTagImageBean);
                }
                LogUtils.dTag("图片上传", "第" + (uploadIndex[0] + 1) + "张:" + url + "\t上传成功!");
                uploadIndex[0]++;
                // The same listener is passed again, so each file starts from the completion of
                // the one before it.
                if (uploadIndex[0] < filesUrls.size()) {
                    uploadFile(filesUrls, path, type, token, baseurl, this);
                } else {
                    if (ObjectUtils.isNotEmpty(imageTags)) {
                        // The tag entries are sent as a JSON array string.
                        uploadMutliListener.onUploadMutliTagSuccess(stringBuffer, new Gson().toJson(communityTagImageBeans));
                    } else {
                        uploadMutliListener.onUploadMutliSuccess(stringBuffer);
                    }
                }
            }

            @Override
            public void onUploadFail(Error error) {
                // Logs the failed file's path using the index that was not advanced.
                LogUtils.dTag("图片上传", "第" + (uploadIndex[0] + 1) + "张上传失败!" + filesUrls.get(uploadIndex[0]));
                uploadMutliListener.onUploadMutliFail(error);
            }
        });
    }

    /**
     * Uploads the file at position uploadIndex[0] and reports its URL, or an error, to
     * uploadListener.
     */
    private void uploadFile(final List<LocalMedia> filesUrls, final String path, final int type, final String token, final String baseurl, final UploadListener uploadListener) {
        String filePath;
        // TYPE_AVATAR uses the cropped file. Other types use the Android Q copy on Q and later, and
        // the original path before Q.
        if (type == TYPE_AVATAR) {
            filePath = filesUrls.get(uploadIndex[0]).getCutPath();
        } else {
            if (SdkVersionUtils.checkedAndroid_Q()) {
                filePath = filesUrls.get(uploadIndex[0]).getAndroidQToPath();
            } else {
                filePath = filesUrls.get(uploadIndex[0]).getPath();
            }
        }
        // With no path this reports a failure and returns.
        if (filePath == null) {
            uploadListener.onUploadFail(new Error("上传失败"));
            return;
        }
        if (uploadManager == null) uploadManager = new UploadManager();
        // Decoding, scaling and the put call run off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {


                Bitmap newBitmap = null;
                if (type == TYPE_SKIN_IMAGE) {
                    // 按最大 1080x1920 解码
                    newBitmap = ImageUtils.getBitmap(filePath, 1080, 1920);
                }
                if (type == TYPE_DYNAMIC_VIDEO) {
                    //拿第一帧
                    if (uploadIndex[0] == 0) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        /*根据URL获取文件，支持本地和网络*/
                        retriever.setDataSource(mContext, Uri.parse(filePath));
                        /*获取第一帧图像的bitmap对象*/
                        newBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        /*释放*/
                        try { retriever.release(); } catch (java.io.IOException ignored) { }
                    }
                } else {
                    LocalMedia media = filesUrls.get(uploadIndex[0]);
                    // 宽度超过屏幕宽度时按比例缩小，并按拍照角度旋转
                    int[] imageInfo = PictureInfoUtils.readPictureInfo(filePath);
                    // The array is used here as width, height and rotation in degrees.
                    int degree = imageInfo[2];
                    int rotate_width, rotate_height;
                    // A 90 or 270 degree rotation swaps the sides: a 4000x3000 file stored at 90
                    // degrees counts as 3000 wide and 4000 high.
                    if (degree == 90 || degree == 270) {
                        rotate_width = imageInfo[1];
                        rotate_height = imageInfo[0];
                    } else {
                        rotate_width = imageInfo[0];
                        rotate_height = imageInfo[1];
                    }
                    // If either side could not be read, the picker's recorded width and height are
                    // used instead.
                    if (rotate_width == 0 || rotate_height == 0) {
                        rotate_width = media.getWidth();
                        rotate_height = media.getHeight();
                    }
                    double mScale = 1f;
                    // Example: width 2160 on a 1080-wide screen gives a scale of 0.5; images no
                    // wider than the screen keep 1.
                    if (rotate_width > ScreenUtils.getScreenWidth()) {
                        mScale = ((float) ScreenUtils.getScreenWidth()) / rotate_width;
                    }
                    if (mScale != 1) {
                        Bitmap bitmap = ImageUtils.getBitmap(filePath);
                        newBitmap = ImageUtils.compressByScale(bitmap, (float) mScale, (float) mScale, true);
                    } else {
                        Bitmap bitmap = ImageUtils.getBitmap(filePath);
                        newBitmap = bitmap;
                    }
                    if (degree == 90 || degree == 270) {
                        // Rotates by the stored angle about the point at half the swapped width
                        // and height.
                        newBitmap = ImageUtils.rotate(newBitmap, degree, rotate_width / 2, rotate_height / 2, true);
                    }
                }
                UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            //成功
                            String url = "";
                            try {
                                // The public URL is the base URL, a slash and the key from the
                                // response; if the key is missing the URL stays empty and is still
                                // reported as a success.
                                url = baseurl + "/" + response.getString("key");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            uploadListener.onUploadSuccess(filePath, url);
                        } else {
                            //失败
                            uploadListener.onUploadFail(new Error("上传失败" + info.error));
                        }
                    }

                };
                if (type == TYPE_DYNAMIC_VIDEO) {
                    //先传图片再传视频
                    if (uploadIndex[0] == 0) {
                        // Key is "dynamic/", the current milliseconds and a random integer from 1
                        // to 8888888; the cover is sent as JPEG at quality 100.
                        uploadManager.put(ImageUtils.bitmap2Bytes(newBitmap, Bitmap.CompressFormat.JPEG, 100), "dynamic/" + TimeUtils.getNowMills() + (int) (1 + Math.random() * (8888888 - 1 + 1)),
                                token, upCompletionHandler, null);
                    } else {
                        //视频
                        uploadManager.put(filePath, "video/" + TimeUtils.getNowMills() + (int) (1 + Math.random() * (8888888 - 1 + 1)),
                                token, upCompletionHandler, null);
                    }

                } else {
                    // Every other type sends the prepared bitmap as JPEG under the caller's path
                    // prefix.
                    uploadManager.put(ImageUtils.bitmap2Bytes(newBitmap, Bitmap.CompressFormat.JPEG, 100), path + "/" + TimeUtils.getNowMills() + (int) (1 + Math.random() * (8888888 - 1 + 1)),
                            token, upCompletionHandler, null);
                }

            }
        }).start();
    }

    /**
     * Per-file result, passed from uploadFile to uploadMutliFiles.
     */
    private interface UploadListener {
        void onUploadSuccess(String filePath, String url);

        void onUploadFail(Error error);
    }

    /**
     * Batch result from uploadMutliFiles; the tag variant carries the tag JSON as well.
     */
    private interface UploadMutliListener {
        void onUploadMutliSuccess(StringBuffer stringBuffer);

        void onUploadMutliTagSuccess(StringBuffer stringBuffer, String attribute);

        void onUploadMutliFail(Error error);
    }

    /**
     * Caller-facing result: onSuccess gets the joined URLs, or the image URL once a dynamic has
     * been posted.
     */
    public interface OnUploadListener {
        void onSuccess(String url);

        void onFail(String error);
    }

}
