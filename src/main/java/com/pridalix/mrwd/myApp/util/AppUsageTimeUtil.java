/*
 * Keeps one running usage total in a private SharedPreferences file as two longs: an
 * epoch-millisecond stamp written at each open or close, and a sum of session milliseconds.
 * recordAppOpen writes the stamp, and recordAppClose adds the time since the stamp to the sum and
 * stamps again. The readers add the live session since the stamp and convert the result to whole
 * minutes. isFirstOpenToday zeroes the sum when the stamp lies outside the local day, so on a
 * launch it must run before recordAppOpen; otherwise the stamp is already inside today and the
 * reset never happens.
 */
package com.pridalix.mrwd.myApp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class AppUsageTimeUtil {

    /**
     * Every method uses this one file; TotalTime holds a millisecond sum and LastOpenDate an
     * epoch-millisecond stamp, where 0 means it was never written.
     */
    private static final String PREF_NAME = "AppUsageTime";
    private static final String KEY_LAST_OPEN_DATE = "LastOpenDate";
    private static final String KEY_TOTAL_TIME = "TotalTime";

    // 记录打开时间
    public static void recordAppOpen(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_LAST_OPEN_DATE, System.currentTimeMillis());
        editor.apply();
    }

    // 记录关闭时间并计算使用时间
    public static void recordAppClose(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long lastOpenDate = prefs.getLong(KEY_LAST_OPEN_DATE, 0);
        long totalTime = prefs.getLong(KEY_TOTAL_TIME, 0);

        // With no stamp yet, the sum stays as it was, but a stamp is still written below.
        if (lastOpenDate != 0) {
            long sessionTime = System.currentTimeMillis() - lastOpenDate;
            totalTime += sessionTime;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_TOTAL_TIME, totalTime);
        // Stamping again with now means a later close or read counts only time after this call, so
        // the same interval is not added twice.
        editor.putLong(KEY_LAST_OPEN_DATE, System.currentTimeMillis());
        editor.apply();
    }

    // 获取今日的使用总时长（格式：分钟）
    public static int getTodayAppUsageMinutes(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long totalTime = prefs.getLong(KEY_TOTAL_TIME, 0);

        // 获取当天的起始毫秒值和结束毫秒值
        Calendar todayStartCal = Calendar.getInstance();
        todayStartCal.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCal.set(Calendar.MINUTE, 0);
        todayStartCal.set(Calendar.SECOND, 0);
        todayStartCal.set(Calendar.MILLISECOND, 0);

        Calendar todayEndCal = Calendar.getInstance();
        todayEndCal.set(Calendar.HOUR_OF_DAY, 23);
        todayEndCal.set(Calendar.MINUTE, 59);
        todayEndCal.set(Calendar.SECOND, 59);
        todayEndCal.set(Calendar.MILLISECOND, 999);

        long currentTime = System.currentTimeMillis();
        long lastOpenDate = prefs.getLong(KEY_LAST_OPEN_DATE, 0);

        // 判断最后一次登录时间是否在今天的范围内
        if (lastOpenDate > 0 && lastOpenDate >= todayStartCal.getTimeInMillis() && lastOpenDate <= todayEndCal.getTimeInMillis()) {
            totalTime += (currentTime - lastOpenDate);  // 计算时间差
        } else {
            // 如果最后一次登录不在今天范围内，则使用记录的 total_time
            totalTime = prefs.getLong(KEY_TOTAL_TIME, 0);  // 使用历史记录的总时长
        }

        return (int) (totalTime / 60000.0);  // 返回总分钟数
    }

    // 判断今天是否第一次打开
    public static boolean isFirstOpenToday(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long lastOpenDate = prefs.getLong(KEY_LAST_OPEN_DATE, 0);

        // 获取当天的起始毫秒值和结束毫秒值
        Calendar todayStartCal = Calendar.getInstance();
        todayStartCal.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCal.set(Calendar.MINUTE, 0);
        todayStartCal.set(Calendar.SECOND, 0);
        todayStartCal.set(Calendar.MILLISECOND, 0);

        Calendar todayEndCal = Calendar.getInstance();
        todayEndCal.set(Calendar.HOUR_OF_DAY, 23);
        todayEndCal.set(Calendar.MINUTE, 59);
        todayEndCal.set(Calendar.SECOND, 59);
        todayEndCal.set(Calendar.MILLISECOND, 999);

        // 判断最后一次打开时间是否在今天的范围内
        if (lastOpenDate >= todayStartCal.getTimeInMillis() && lastOpenDate <= todayEndCal.getTimeInMillis()) {
            return false;  // 今天已经打开过
        } else {
            // 今天第一次打开，清空 total_time
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_TOTAL_TIME, 0);  // 重置 total_time
            editor.apply();
            return true;
        }
    }


    /**
     * Works like getTodayAppUsageMinutes and also returns whole minutes, but it writes the summed
     * value back into TotalTime and moves LastOpenDate to now, as recordAppClose does, so that a
     * later call does not add the same time again.
     */
    public static int getTodayAppUsageHours2(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long totalTime = sharedPref.getLong(KEY_TOTAL_TIME, 0);

        Calendar todayStartCal = Calendar.getInstance();
        todayStartCal.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCal.set(Calendar.MINUTE, 0);
        todayStartCal.set(Calendar.SECOND, 0);
        todayStartCal.set(Calendar.MILLISECOND, 0);

        Calendar todayEndCal = Calendar.getInstance();
        todayEndCal.set(Calendar.HOUR_OF_DAY, 23);
        todayEndCal.set(Calendar.MINUTE, 59);
        todayEndCal.set(Calendar.SECOND, 59);
        todayEndCal.set(Calendar.MILLISECOND, 999);

        long currentTime = System.currentTimeMillis();
        long lastOpenDate = sharedPref.getLong(KEY_LAST_OPEN_DATE, 0);

        if (lastOpenDate > 0) {
            Calendar lastOpenCal = Calendar.getInstance();
            lastOpenCal.setTimeInMillis(lastOpenDate);

            // after and before are strict, so a stamp at exactly 00:00:00.000 adds nothing here,
            // while getTodayAppUsageMinutes would count it.
            if (lastOpenCal.after(todayStartCal) && lastOpenCal.before(todayEndCal)) {
                totalTime += (currentTime - lastOpenDate);
            }
        }

        // The sum is saved even when no session time was added. apply writes to disk in the
        // background but updates the in-memory values at once, so an immediate second call already
        // reads the new stamp.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(KEY_TOTAL_TIME, totalTime);
        editor.putLong(KEY_LAST_OPEN_DATE, currentTime);
        editor.apply()
                ;
        return  (int) (totalTime / 60000.0);
    }




    /**
     * 四舍五入保留指定的小数位数
     *
     * @param v                   源数据
     * @param decimalPlacesCount 要保留的小数位数
     * @return 四舍五入后的值
     */
    private static double round(double v, int decimalPlacesCount) {
            // new BigDecimal(v) takes the exact binary value of the double, so 2.675, which is
            // stored just below that value, rounds to 2.67 at two places and not to 2.68.
            return new BigDecimal(v).setScale(decimalPlacesCount, RoundingMode.HALF_UP).doubleValue();
        }

}
