// Stand-in for com.xdlm.basemodule.utils.AutoUpDataUtil: offers an update when the config names a newer version.
package com.xdlm.basemodule.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.xdlm.basemodule.mode.BaseSetInfo;

public class AutoUpDataUtil {
    public interface ICallback {
        void complete();
    }

    /**
     * Without a newer version, complete() runs at once. Otherwise a dialog offers the download
     * (opened in the browser); complete() runs when the dialog goes away, whichever way.
     */
    public static void checkUpData(Activity activity, BaseSetInfo.UpInfo upInfo, ICallback callback) {
        if (upInfo == null || upInfo.getVersionCode() <= LazyUtils.getAppVersionCode(activity)) {
            callback.complete();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + upInfo.getVersionName())
                .setMessage(upInfo.getContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upInfo.getDownloadUrl()))))
                .setNegativeButton("以后再说", null)
                .setOnDismissListener(dialog -> callback.complete())
                .show();
    }
}
