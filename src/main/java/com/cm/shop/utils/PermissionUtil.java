/*
 * Checks and requests runtime permissions through the AndroidX compat helpers.
 */
package com.cm.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static void requestPermissions(Activity activity, String[] permissions) {

        // Request code 0 is fixed, so the result reaches the activity's onRequestPermissionsResult
        // with requestCode 0 whatever was asked.
        ActivityCompat.requestPermissions(activity, permissions, 0);

    }



    /**
     * Returns true, and also issues a request when the context is an Activity, only if
     * hasPermission already reports the permission granted. Otherwise it returns false without
     * requesting.
     */
    public static boolean getSinglePermission(Context context, String permission, String message) {
        if (hasPermission(permission, context)) {
            //请求权限
            if (context instanceof Activity) {
                requestPermissions((Activity) context, new String[]{permission});
            }
            return true;
        }

        return false;
    }



    /**
     * 判断是否具有权限
     *
     * @param permission 权限名称
     * @return true--允许，false--不允许
     */
    public static boolean hasPermission(String permission, Context context) {
        // Below API 23 permissions are granted at install, so there is no runtime check to make.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        int res = ContextCompat.checkSelfPermission(context, permission);
        if (res == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
