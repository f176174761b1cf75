// Stand-in for com.xuexiang.xui.XUI of the XUI library (not served here), written from this app's one call.
package com.xuexiang.xui;

import android.app.Activity;

public class XUI {

    /**
     * The real library switches the activity to its own theme. The stand-in widgets (TitleBar,
     * RadiusImageView) read no theme attributes and the app's AppTheme already applies, so there is
     * nothing to set here.
     */
    public static void initTheme(Activity activity) {
    }
}
