// Stand-in for com.xdlm.basemodule.utils.SharedPrefUtil: static access to one SharedPreferences file.
package com.xdlm.basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.xdlm.basemodule.BaseConstants;

public class SharedPrefUtil {
    private static final String NAME = "base_module";

    private static SharedPreferences prefs() {
        return BaseConstants.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Null when nothing is stored under the key. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The login info stored as JSON under "loginInfo"; sign-in is not part of the app, so
     * without one this is an empty LoginInfo (userId 0).
     */
    public static LoginInfo getLoginInfo() {
        String json = getString("loginInfo");
        return json == null ? new LoginInfo() : new Gson().fromJson(json, LoginInfo.class);
    }

    public static class LoginInfo {
        private long userId;

        public long getUserId() {
            return userId;
        }
    }
}
