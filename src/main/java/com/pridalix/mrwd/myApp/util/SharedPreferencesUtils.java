/*
 * Keeps a daily sign-in record in the private "MyPrefs" preferences: the date of the last sign-in,
 * a streak of consecutive days with the day number it was last updated on, and a running total.
 * Each reader returns a stored int, with 0 as the default. Each writer reads, changes and stores
 * only its own keys with apply(). No writer calls another, so recording a sign-in takes separate
 * calls to markSignedToday, updateConsecutiveDays and incrementTotalSignedDays.
 */
package com.pridalix.mrwd.myApp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class SharedPreferencesUtils {

    private static final String PREFS_NAME = "MyPrefs";
    private static final String KEY_SIGNED_DAY = "signed_day";
    private static final String KEY_SIGNED_MONTH = "signed_month";
    private static final String KEY_SIGNED_YEAR = "signed_year";
    private static final String KEY_CONSECUTIVE_DAYS = "consecutive_days";

    private static final String KEY_LAST_SIGNED_DAY = "last_signed_day";
    private static final String KEY_TOTAL_SIGNED_DAYS = "total_signed_days";

    /**
     * True only when all three parts of the stored date equal today's. Before any markSignedToday
     * call every part reads 0, and since the current year is never 0 the result is false.
     */
    public static boolean isSignedToday(Context context) {
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0 for January, the same scale markSignedToday stores, so the
        // comparison lines up.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int signedDay = prefs.getInt(KEY_SIGNED_DAY, 0);
        int signedMonth = prefs.getInt(KEY_SIGNED_MONTH, 0);
        int signedYear = prefs.getInt(KEY_SIGNED_YEAR, 0);

        return (currentDay == signedDay && currentMonth == signedMonth && currentYear == signedYear);
    }

    public static void markSignedToday(Context context) {
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_SIGNED_DAY, currentDay);
        editor.putInt(KEY_SIGNED_MONTH, currentMonth);
        editor.putInt(KEY_SIGNED_YEAR, currentYear);
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // isSignedToday call right after this already sees the new date.
        editor.apply();
    }

    public static int getConsecutiveDays(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_CONSECUTIVE_DAYS, 0);
    }

    /**
     * Compares local calendar days counted from 1970, so the last day of a month and the first of
     * the next are consecutive. For example, last day N and today N + 1 gives count plus one; last
     * N and today N + 3 resets to 1; a second call on day N leaves the count unchanged.
     */
    public static void updateConsecutiveDays(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        // Adding the zone and daylight offsets to UTC milliseconds before dividing by 86400000
        // counts local days. For example, at 01:00 in UTC+8 the UTC time still falls on the
        // previous day, and adding 28800000 ms moves it onto the local date.
        int currentDay = (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L);
        // With nothing stored this is 0, far below today's day number, so the first call sets the
        // streak to 1.
        int lastSignedDay = prefs.getInt(KEY_LAST_SIGNED_DAY, 0);
        int consecutiveDays = prefs.getInt(KEY_CONSECUTIVE_DAYS, 0);

        if (currentDay == lastSignedDay + 1) {
            consecutiveDays++;
        } else if (currentDay != lastSignedDay) {
            consecutiveDays = 1; // Reset if not consecutive
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_CONSECUTIVE_DAYS, consecutiveDays);
        editor.putInt(KEY_LAST_SIGNED_DAY, currentDay);
        editor.apply();
    }

    public static int getTotalSignedDays(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_TOTAL_SIGNED_DAYS, 0);
    }

    public static void incrementTotalSignedDays(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Each call adds one, even when called twice on the same day; no date is checked here.
        int totalDays = prefs.getInt(KEY_TOTAL_SIGNED_DAYS, 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_TOTAL_SIGNED_DAYS, totalDays);
        editor.apply();
    }
}
