/*
 * Gives each kind of permission request its own int flag, 1 through 7 with no gaps or repeats, so
 * a flag compared by value picks out exactly one kind.
 */
package com.cm.shop.constants;

public class PermissionsType {
    /*
     * 请求权限的标志常量
     * */

    public static final int READ_EXTERNAL_STORAGE = 1; // 读取外部存储卡(SD卡)权限
    public static final int CAMERA = 2; // 相机权限
    public static final int CALL_PHONE = 3; // 拨打电话权限
    public static final int READ_AND_WRITE = 4; // 读写手机存储空间权限
    public static final int READ_PHONE_STATE = 5; // 读取手机基本信息权限
    public static final int LOCATION = 6; // 手机定位的权限
    public static final int LUNCH_PERMISSION = 7;

}
