/*
 * Reports whether a client is installed by asking the package manager about known package names.
 * Every check goes through isInstalled. It first tries a direct lookup, and only when that throws
 * NameNotFoundException does it scan the installed-package list for an exact name match. A null
 * context gives false without touching the package manager.
 */
package share.cm.utils.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 检查手机上是否装了微信、QQ 客户端（分享和第三方登录前调用）。
 */
public class CheckAvilibleUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_LITE_PACKAGE = "com.tencent.qqlite";
    private static final String TIM_PACKAGE = "com.tencent.tim";

    /**
     * Only static helpers; instances are never created.
     */
    private CheckAvilibleUtils() {
    }

    /**
     * 是否安装了微信。
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    /**
     * 是否安装了 QQ（含 QQ 轻聊版、TIM）。
     */
    public static boolean isQQClientAvailable(Context context) {
        // Tries the three package names in turn and stops at the first one found. A true result
        // means at least one of them is present.
        return isInstalled(context, QQ_PACKAGE) || isInstalled(context, QQ_LITE_PACKAGE)
                || isInstalled(context, TIM_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 requests no extra package details. Only whether this call throws matters.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 高版本系统对包可见性有限制时再从已安装列表里找一遍
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            if (packages != null) {
                for (PackageInfo info : packages) {
                    if (packageName.equals(info.packageName)) {
                        return true;
                    }
                }
            }
            // Reached when neither lookup found the name, including when the list call returned
            // null.
            return false;
        }
    }
}
