package com.pridalix.mrwd.myApp.util.satusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status-bar icon colour.
 */
public class StatusBarUtil {

    /**
     * dark true gives dark icons (for a light or transparent bar), false light ones. Android before
     * 6.0 has no such flag, so nothing changes there and false is returned.
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
