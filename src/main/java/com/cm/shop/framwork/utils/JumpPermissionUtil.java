/*
 * Opens a settings screen for this app by trying intents from the most specific to the least. It
 * first tries a manufacturer permission page chosen from Build.MANUFACTURER, then the app details
 * page, then general settings. Each try goes through start, which checks that some activity
 * resolves the intent and catches launch failures. As a result, a vendor page that is missing or
 * refuses the launch falls through to the next step.
 */
package com.cm.shop.framwork.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳到本应用的权限设置页。小米、魅族、华为有自己的权限管理页时先打开它们，
 * 打不开时打开系统的"应用详情"，再不行打开系统设置。
 */
public class JumpPermissionUtil {

    private JumpPermissionUtil() {
    }

    /**
     * 打开本应用的权限设置页。
     *
     * @param activity 当前页面
     */
    public static void GoToSetting(Activity activity) {
        String packageName = activity.getPackageName();
        // The name is lower-cased so the contains checks ignore case. A null manufacturer becomes
        // empty, which skips all three vendor branches and goes straight to app details.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = null;
        if (manufacturer.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
        } else if (manufacturer.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            intent.putExtra("packageName", packageName);
        }
        // intent stays null for any other manufacturer, and the short-circuit then skips start.
        if (intent != null && start(activity, intent)) {
            return;
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        if (start(activity, details)) {
            return;
        }
        // Unlike the steps above, this launch is not wrapped by start, so a failure here reaches
        // the caller.
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * 有能处理的页面时打开并返回 true。
     */
    private static boolean start(Context context, Intent intent) {
        // A null from resolveActivity means no installed activity matches, so the method returns
        // false without launching. The try then catches launch failures that resolving cannot
        // predict, such as a page that exists but is not exported.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
