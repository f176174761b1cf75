// Stand-in for com.xdlm.basemodule.utils.ToastUtil: a short Toast with the app context.
package com.xdlm.basemodule.utils;

import android.widget.Toast;

import com.xdlm.basemodule.BaseConstants;

public class ToastUtil {
    public static void showToast(String message) {
        Toast.makeText(BaseConstants.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
