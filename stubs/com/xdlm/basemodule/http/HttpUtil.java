// Stand-in for com.xdlm.basemodule.http.HttpUtil: one shared OkHttpClient.
package com.xdlm.basemodule.http;

import okhttp3.OkHttpClient;

public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getInstant() {
        return CLIENT;
    }
}
