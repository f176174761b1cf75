// Stand-in for com.xdlm.basemodule.BaseConstants: the app context and the settings from the config service.
package com.xdlm.basemodule;

import android.app.Application;

import com.xdlm.basemodule.mode.BaseSetInfo;

public class BaseConstants {
    private static Application app;
    private static BaseSetInfo baseSetInfo;

    /**
     * Called once from Application.onCreate; SharedPrefUtil and ToastUtil use this context.
     */
    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void initBaseSetInfo(BaseSetInfo info) {
        baseSetInfo = info;
    }

    public static BaseSetInfo getBaseSetInfo() {
        return baseSetInfo;
    }

    /** URL of the user-agreement page, null before the config has loaded. */
    public static String getYHXY() {
        return baseSetInfo == null ? null : baseSetInfo.getYhxy();
    }

    /** URL of the privacy-policy page, null before the config has loaded. */
    public static String getYSZC() {
        return baseSetInfo == null ? null : baseSetInfo.getYszc();
    }

    public static String getKfWx() {
        return baseSetInfo == null ? null : baseSetInfo.getKfWx();
    }

    public static String getKfTell() {
        return baseSetInfo == null ? null : baseSetInfo.getKfTell();
    }
}
