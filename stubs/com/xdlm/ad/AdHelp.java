// Stand-in for the ad service's AdHelp (com.xdlm.ad). A plain stand-in: it never shows an ad.
package com.xdlm.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdHelp {
    public static final int REQUEST_CODE_SPLASH = 1001;

    private static boolean initialised;

    /**
     * Post-agreement set-up; only records that it ran.
     */
    public static void init(Context context) {
        initialised = true;
    }

    /**
     * Shows no splash ad, so the caller moves on at once.
     */
    public static boolean showSplash(Activity activity, int iconRes, String appName) {
        return false;
    }

    /**
     * Puts no banner into the box.
     */
    public static void showBanner(Activity activity, ViewGroup box) {
    }
}
