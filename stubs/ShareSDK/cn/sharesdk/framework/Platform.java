/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * One share/login platform. share() and showUser() hand their outcome to the listener set with
 * setPlatformActionListener, on the calling thread, and are always errors: when the platform's
 * client app is known to be missing (which needs ShareSDK.initSDK) it is the platform's "client not
 * exist" throwable (no message; the app recognises it by its class name), otherwise an error saying
 * that this build cannot reach the platform.
 */
public abstract class Platform {

    /** Authorisation. */
    public static final int ACTION_AUTHORIZING = 1;
    /** Fetching the user's profile (login). */
    public static final int ACTION_USER_INFOR = 2;
    /** Sharing. */
    public static final int ACTION_SHARE = 3;

    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private boolean authorized;

    /**
     * @return the platform's name, the NAME constant of its class
     */
    public abstract String getName();

    /**
     * @return the package name of the platform's client app
     */
    protected abstract String getClientPackage();

    /**
     * @return the error reported when the client app is missing
     */
    protected abstract Throwable newClientMissingError();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * @param disable true to authorise through the web instead of the client app
     */
    public void SSOSetting(boolean disable) {
        // The flag is stored but nothing here reads it, since every action ends in an error before
        // any authorisation runs.
        this.ssoDisabled = disable;
    }

    /**
     * @return whether an authorisation is stored; never, here, since none can succeed
     */
    public boolean isAuthValid() {
        return authorized;
    }

    /**
     * Drops the stored authorisation.
     */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored here, whereas ShareSDK also clears the platform's web login
        // cookies when it is true.
        authorized = false;
    }

    /**
     * Authorises if needed and fetches the user's profile (ACTION_USER_INFOR).
     */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    /**
     * Shares the content (ACTION_SHARE).
     */
    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        Throwable error;
        Context context = ShareSDK.getContext();
        if (context != null && !isClientInstalled(context)) {
            error = newClientMissingError();
        } else {
            error = new Throwable(getName() + " cannot be reached from this build (ShareSDK stand-in)");
        }
        target.onError(this, action, error);
    }

    private boolean isClientInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * What to share: the fields are read by the platform that shares them.
     */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private String imagePath;
        private int shareType;
        private String wxUserName;
        private String wxPath;
        private int wxMiniProgramType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The link of the title (QQ).
         */
        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * The kind of content: 4 web page, 11 WeChat mini program (the values the app uses).
         */
        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        /**
         * The original id of the WeChat mini program.
         */
        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        /**
         * The page path inside the WeChat mini program.
         */
        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        /**
         * The mini program's version kind (0 release, 1 test, 2 preview).
         */
        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        @Override
        public String toString() {
            return "ShareParams{title=" + title + ", text=" + text + ", url=" + url + ", titleUrl=" + titleUrl
                    + ", imageUrl=" + imageUrl + ", imagePath=" + imagePath + ", shareType=" + shareType
                    + ", wxUserName=" + wxUserName + ", wxPath=" + wxPath + ", wxMiniProgramType=" + wxMiniProgramType + "}";
        }
    }
}
