/*
 * Holds global on/off switches; being non-final they can change at runtime, but UCS reads
 * isRelease only once, when it initializes.
 */
package com.cm.shop.constants;

/*
 * 开关类
 * */
public class Toggles {
    public static boolean isRelease = true; // 用于切换测试环境/正式环境，false为测试版,true为发布版
    public static boolean isCloseDeveloper = true; // 用于关闭调试模式，false为打开调试模式，true为发布版
    public static boolean isCloseLogUtils = true;//关闭全部log日志
    public static boolean isCloseCheckUrlLog = true;//是否关闭API请求日志(只输出URL和码流信息)。
}
