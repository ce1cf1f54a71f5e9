/*
 * Sends one share to WeChat, WeChat Moments, Weibo or QQ through ShareSDK, choosing the platform
 * by the Chinese label passed in, and reports the outcome as a toast. The instance registers
 * itself as the chosen platform's listener. The success, error and cancel callbacks become
 * messages for a Handler bound to the main looper, and handleMessage reacts to them there. The
 * shareType stored by showShare is read when success arrives, so showShare must run before any
 * callback; ShareAdapter creates a fresh instance per tap.
 */
package share.cm.utils.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.index.activity.MainVideoActivity;

import java.util.HashMap;

public class ShareUtils implements PlatformActionListener, Handler.Callback {

    private static final int SHARE_COMPLETE = 0x1;//成功
    private static final int SHARE_ERROR = 0x2;//失败
    private static final int SHARE__CANCEL = 0x3;//取消

    private Handler handler;
    private String title;
    private String msg;
    private String url;
    private String wxPath;
    private String imagePath;
    /**
     * Read in handleMessage on success; SHARE_TWO_LEVEL makes it notify MainVideoActivity.
     */
    private int shareType;

    public void showShare(String platforms, String title, String msg, String url, String wxPath,
                          String imageUrl, String imagePath, int shareType) {
        // Created lazily on the first call and reused afterwards. The callbacks below post to it,
        // so none may arrive before showShare has run.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
        this.title = title;
        this.msg = msg;
        this.url = url;
        this.wxPath = wxPath;
        this.imagePath = imagePath;
        this.shareType = shareType;
        // An empty or null imageUrl is replaced by a fixed default image, so every platform branch
        // below has an image link to fall back on.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "https://img.shop.example/public/upload/goods/2019/08-28/8eb856d112c7a3c7c9c6348206f43edc.png";
        }
        LogUtils.dTag("分享", "分享平台-->" + platforms + "\n" + "title-->" + title + "\n" + "msg-->" + msg + "\n" +
                "url-->" + url + "\n" + "wxPath-->" + wxPath + "\n" + "imageUrl-->" + imageUrl + "\n" + "imagePath-->" + imagePath + "\n");
        // A label other than the four handled ones matches no case, and nothing is shared.
        switch (platforms) {
            case "微信": {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(title);
                sp.setText(msg);
                // A non-empty mini-program path switches the WeChat share to the mini-program form
                // and also becomes its link. Otherwise a plain web page at url is shared.
                if (ObjectUtils.isNotEmpty(wxPath)) {
                    sp.setShareType(11);//小程序
                    sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                    sp.setWxPath(wxPath);
                    sp.setUrl(wxPath);
                    if (!UCS.WX_SHARE_RELEASE) {
                        sp.setWxMiniProgramType(1);
                    }
                } else {
                    sp.setShareType(4);//网页
                    sp.setUrl(url);
                }
                // A local image path wins over the image link; Moments and QQ use the same rule.
                if (!TextUtils.isEmpty(imagePath)) {
                    sp.setImagePath(imagePath);
                } else {
                    sp.setImageUrl(imageUrl);
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(this);
                wechat.share(sp);
            }
            break;
            // Moments ignores wxPath and always shares the web page at url.
            case "朋友圈":
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(title);
                sp.setUrl(url);
                sp.setText(msg);
                sp.setShareType(4);//网页
                if (!TextUtils.isEmpty(imagePath)) {
                    sp.setImagePath(imagePath);
                } else {
                    sp.setImageUrl(imageUrl);
                }
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(this);
                wechatMoments.share(sp);
                break;
            case "微博":
                Platform.ShareParams weibo = new Platform.ShareParams();
                weibo.setTitle(title);
                // Weibo carries the link inside the text, and the message is dropped when it
                // equals the title so the same words do not appear twice. For example, title "A",
                // msg "B" and url "u" give "ABu", while title "A" and msg "A" give "Au".
                if (title.equals(msg)) {
                    weibo.setText(title + url);
                } else {
                    weibo.setText(title + msg + url);
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    weibo.setImageUrl(imageUrl);
                } else if (!TextUtils.isEmpty(imagePath)) {
                    weibo.setImagePath(imagePath);
                }
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.setPlatformActionListener(this);
                sinaWeibo.share(weibo);
                break;
            case "QQ":
                Platform.ShareParams qqParams = new Platform.ShareParams();
                qqParams.setTitle(title);
                // QQ takes the link as the title link rather than as a separate url.
                qqParams.setTitleUrl(url);
                qqParams.setText(msg);
                if (!TextUtils.isEmpty(imagePath)) {
                    qqParams.setImagePath(imagePath);
                } else {
                    qqParams.setImageUrl(imageUrl);
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this);
                qq.share(qqParams);
                break;
        }

    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The callbacks only post messages; the handler on the main looper shows the toasts and
        // calls into activities.
        Message msg = new Message();
        msg.what = SHARE_COMPLETE;
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Message msg = new Message();
        msg.what = SHARE_ERROR;
        // The throwable travels in obj so handleMessage can inspect it.
        msg.obj = throwable;
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = SHARE__CANCEL;
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SHARE_COMPLETE: {
                Tos.showShortToastSafe("分享成功");
                // Only a successful second-level share looks up the running MainVideoActivity
                // through ActivityManager and passes it "share". If no such activity is found,
                // nothing more happens.
                if (shareType == ShareType.SHARE_TWO_LEVEL) {
                    MainVideoActivity mainVideoActivity = (MainVideoActivity) ActivityManager.getActivityManager().getToActivity(MainVideoActivity.class);
                    if (mainVideoActivity != null) {
                        mainVideoActivity.second_floor_update("share");
                    }
                }

            }
            break;
            case SHARE_ERROR: {
                // The error kind is found by searching the throwable's text for the exception
                // class name. A missing client gets its own toast, and anything else gets a
                // generic failure message.
                String errorMsg = ((Throwable) msg.obj).toString();
                if (errorMsg.contains("WechatClientNotExistException")) {
                    Tos.showShortToastSafe("未安装微信客户端");
                } else if (errorMsg.contains("QQClientNotExistException")) {
                    Tos.showShortToastSafe("未安装QQ客户端");
                } else {
                    Tos.showShortToastSafe("分享失败");
                }
            }
            break;
            case SHARE__CANCEL: {
                Tos.showShortToastSafe("取消分享");
            }
            break;
        }
        // Returning false lets Handler.handleMessage run afterwards as well.
        return false;
    }
}
