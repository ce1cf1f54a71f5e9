/*
 * Turns the current hour into a greeting, and a millisecond timestamp into a chat-style label,
 * using the device's default time zone and locale. conversionDateWithChat tries today, yesterday
 * and this week in that order through the checks below. Anything older is shown as month, day and
 * time.
 */
package com.cm.shop.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 时间段
     */
    public static String getCurrentPeriod() {
        // Hours 5–8 give 早上好, 9–10 give 上午好, 11–12 give 中午好 and 13–15 give 下午好; every other hour,
        // midnight to 4 included, gives 晚上好. Example: hour 14 gives 下午好.
        Calendar cal = Calendar.getInstance();
        int h = cal.get(Calendar.HOUR_OF_DAY);
        if (h >= 5 && h < 9) {
            return "早上好!";
        } else if (h >= 9 && h < 11) {
            return "上午好!";
        } else if (h >= 11 && h < 13) {
            return "中午好!";
        } else if (h >= 13 && h < 16) {
            return "下午好!";
        } else {
            return "晚上好!";
        }
    }

    /**
     * 仿微信聊天时间转换
     */
    public static String conversionDateWithChat(long timesTamp) {
        // The order matters: isThisWeek would also match today and yesterday, so those are checked
        // first. Earlier days of this week show getWeek's weekday name plus HH:mm.
        if (isToday(timesTamp)) {
            Date dat = new Date(timesTamp);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(dat);
        } else if (isYesterday(timesTamp)) {
            Date dat = new Date(timesTamp);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return "昨天 " + format.format(dat);
        } else if (isThisWeek(timesTamp)) {
            Date dat = new Date(timesTamp);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return getWeek(timesTamp) + " " + format.format(dat);
        } else {
            Date dat = new Date(timesTamp);
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
            return format.format(dat);
        }
    }

    /**
     * 判断是否与当前时间在同一周
     */
    private static boolean isThisWeek(long timesTamp) {
        // Compares the first day of each week, under the default locale's week rules.
        Calendar calendar = Calendar.getInstance();
        // Example: day 45 of year Y encodes as Y×1000+45; since no day of year reaches 1000, weeks
        // in different years never get the same code.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int currentWeek = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(new Date(timesTamp));
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int paramWeek = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        return paramWeek == currentWeek;
    }

    /**
     * 判断是否是当天
     */
    private static boolean isToday(long timesTamp) {
        return isThisTime(timesTamp, "yyyy-MM-dd");
    }

    /**
     * 判断和当前时间是否在一个时间段
     */
    private static boolean isThisTime(long timesTamp, String pattern) {
        // Compares both timestamps as formatted strings, so the pattern sets the granularity;
        // "yyyy-MM-dd" means the same calendar day.
        Date date = new Date(timesTamp);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);// 参数时间
        String now = sdf.format(new Date());// 当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }


    /**
     * 获取时间戳对应的星期
     */
    public static String getWeek(long timesTamp) {
        Date date = new Date(timesTamp);
        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        return format.format(date);
    }


    /**
     * 判断传入的时间是否是昨天
     */
    public static boolean isYesterday(long timesTamp) {
        boolean isYesterday = false;
        try {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and then parsing with "yyyy-MM-dd" cuts the current time down to local
            // midnight.
            date = format.parse(format.format(date));
            //今天零点的时间戳
            long todayStart = date.getTime();
            //昨天零点的时间戳
            long yesterdayStart = todayStart - (1000 * 60 * 60 * 24);
            // Both bounds are strict, so a timestamp exactly at yesterday's midnight returns
            // false. With todayStart T, yesterday is the open range (T − 86,400,000, T).
            if (timesTamp < todayStart) {
                if (yesterdayStart < timesTamp) {
                    isYesterday = true;
                }
            }
        } catch (Exception e) {
            // A parse failure leaves the result false.
            e.printStackTrace();
        }
        return isYesterday;
    }
}
