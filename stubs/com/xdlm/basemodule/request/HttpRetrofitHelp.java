// Stand-in for com.xdlm.basemodule.request.HttpRetrofitHelp: asks the config service (OkHttp + Gson).
package com.xdlm.basemodule.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.mode.BaseSetInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRetrofitHelp {
    /**
     * Answers on the main thread. Failure codes: -1 unreachable, the HTTP status when not 2xx,
     * the answer's code when not 0, -2 when the answer cannot be read.
     */
    public static void qryConfig(BaseObserver<BaseSetInfo> observer) {
        String url = System.getProperty("mrwd.backend", "https://service.example") + "/appManage/api/config/qryConfig";
        HttpUtil.getInstant().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(observer, -1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(observer, r.code(), new IOException("HTTP " + r.code()));
                        return;
                    }
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(r.body().string(), JsonObject.class);
                    int code = json.get("code").getAsInt();
                    if (code != 0) {
                        fail(observer, code, new IOException("config answered code " + code));
                        return;
                    }
                    BaseSetInfo info = gson.fromJson(json.get("data"), BaseSetInfo.class);
                    new Handler(Looper.getMainLooper()).post(() -> observer.onSuccess(info));
                } catch (Exception e) {
                    fail(observer, -2, e);
                }
            }
        });
    }

    private static void fail(BaseObserver<?> observer, int code, Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> observer.onFailure(code, e));
    }
}
