package com.pridalix.mrwd;

import android.app.Application;

import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.BaseConstants;

public class App extends Application {
    private static App instance;
    private static boolean sdkReady;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseConstants.init(this);
    }

    /**
     * Set-up that may run only after the user agreed to the terms; later calls do nothing.
     */
    public static void initsdk() {
        if (sdkReady) return;
        sdkReady = true;
        AdHelp.init(instance);
    }
}
