package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.SharedPreferencesUtils;
import com.pridalix.mrwd.myApp.util.VolleyUtils;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Jobs 23 and 26 and the userId header of VolleyUtils. Earlier days are set up through the stored prefs. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    private static final long MINUTE = 60_000;
    private Context context;

    @Before
    public void setUp() {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void signInRecordKeepsTodayConsecutiveAndTotalDays() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        prefs("MyPrefs").edit().putInt("signed_day", yesterday.get(Calendar.DAY_OF_MONTH))
                .putInt("signed_month", yesterday.get(Calendar.MONTH))
                .putInt("signed_year", yesterday.get(Calendar.YEAR)).commit();
        assertFalse(SharedPreferencesUtils.isSignedToday(context));
        SharedPreferencesUtils.markSignedToday(context);
        assertTrue(SharedPreferencesUtils.isSignedToday(context));

        SharedPreferencesUtils.updateConsecutiveDays(context);
        assertEquals(1, SharedPreferencesUtils.getConsecutiveDays(context));
        SharedPreferencesUtils.updateConsecutiveDays(context);
        assertEquals(1, SharedPreferencesUtils.getConsecutiveDays(context));

        // Real dates, so that yesterday is one day back across a month's end too.
        int today = (int) LocalDate.now().toEpochDay();
        prefs("MyPrefs").edit().putInt("last_signed_day", today - 1).putInt("consecutive_days", 4).commit();
        SharedPreferencesUtils.updateConsecutiveDays(context);
        assertEquals(5, SharedPreferencesUtils.getConsecutiveDays(context));
        prefs("MyPrefs").edit().putInt("last_signed_day", today + 2).commit();
        SharedPreferencesUtils.updateConsecutiveDays(context);
        assertEquals(1, SharedPreferencesUtils.getConsecutiveDays(context));

        SharedPreferencesUtils.incrementTotalSignedDays(context);
        SharedPreferencesUtils.incrementTotalSignedDays(context);
        assertEquals(2, SharedPreferencesUtils.getTotalSignedDays(context));
    }

    @Test
    public void usageTimeAddsSessionsAndStartsAfreshOnANewDay() {
        long now = System.currentTimeMillis();
        SharedPreferences usage = prefs("AppUsageTime");
        AppUsageTimeUtil.recordAppClose(context);
        assertEquals(0, usage.getLong("TotalTime", -1));

        usage.edit().putLong("LastOpenDate", now - 3 * MINUTE).commit();
        AppUsageTimeUtil.recordAppClose(context);
        assertEquals(3, AppUsageTimeUtil.getTodayAppUsageMinutes(context));
        assertFalse(AppUsageTimeUtil.isFirstOpenToday(context));
        assertEquals(3, AppUsageTimeUtil.getTodayAppUsageMinutes(context));

        usage.edit().putLong("LastOpenDate", now - 2 * MINUTE).commit();
        assertEquals(5, AppUsageTimeUtil.getTodayAppUsageMinutes(context));
        assertEquals(5, AppUsageTimeUtil.getTodayAppUsageHours2(context));
        assertEquals(5, AppUsageTimeUtil.getTodayAppUsageHours2(context));
        assertEquals(5, usage.getLong("TotalTime", 0) / MINUTE);

        usage.edit().putLong("LastOpenDate", now - 24 * 60 * MINUTE).putLong("TotalTime", 7 * MINUTE).commit();
        assertEquals(7, AppUsageTimeUtil.getTodayAppUsageMinutes(context));
        assertTrue(AppUsageTimeUtil.isFirstOpenToday(context));
        assertEquals(0, AppUsageTimeUtil.getTodayAppUsageMinutes(context));

        AppUsageTimeUtil.recordAppOpen(context);
        assertFalse(AppUsageTimeUtil.isFirstOpenToday(context));
        assertEquals(0, AppUsageTimeUtil.getTodayAppUsageMinutes(context));
    }

    private static String send(String path, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        String[] answer = new String[1];
        VolleyUtils.getInstance(RuntimeEnvironment.getApplication()).sendPostRequestWithHeaders(path, params,
                s -> answer[0] = s, e -> answer[0] = "error " + e);
        waitFor(path, () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void userIdHeaderIsEightDigitsMadeOnceAndSentOnEveryRequest() {
        assertNull(SharedPrefUtil.getString("userId"));
        send("addDanceCollect", "danceId", "d2-05", "type", "1");
        String userId = SharedPrefUtil.getString("userId");
        assertTrue(userId, userId.matches("\\d{8}"));

        String page = send("getDanceCollectPage", "pageNum", "1", "pageSize", "10", "type", "1");
        assertTrue(page, page.contains("\"danceId\":\"d2-05\""));
        assertEquals(userId, SharedPrefUtil.getString("userId"));
    }
}
