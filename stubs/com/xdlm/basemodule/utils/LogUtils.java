// Stand-in for com.xdlm.basemodule.utils.LogUtils: debug logging.
package com.xdlm.basemodule.utils;

import android.util.Log;

public class LogUtils {
    public static void showLog(String message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}
