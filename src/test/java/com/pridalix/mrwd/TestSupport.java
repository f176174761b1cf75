package com.pridalix.mrwd;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridalix.mrwd.myApp.util.VolleyUtils;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.mode.BaseSetInfo;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.request.HttpRetrofitHelp;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Test helpers: the backend stand-in, waiting on the paused main looper, reading the screen. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in (once per JVM) and points the server setting at it. */
    public static void backend() {
        BackendServer.startOnce();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Loads the config from the stand-in as the splash screen does, for screens opened directly. */
    public static void loadConfig() {
        BaseSetInfo[] info = new BaseSetInfo[1];
        HttpRetrofitHelp.qryConfig(new BaseObserver<BaseSetInfo>() {
            @Override
            public void onSuccess(BaseSetInfo baseSetInfo) {
                info[0] = baseSetInfo;
            }

            @Override
            public void onFailure(int code, Throwable e) {
                throw new AssertionError("config failed: " + code, e);
            }
        });
        waitFor("config", () -> info[0] != null);
        BaseConstants.initBaseSetInfo(info[0]);
    }

    /**
     * Until the returned handle is closed, every Volley request of the app gets this JSON body as its
     * answer, or a connection error when the body is null.
     */
    public static AutoCloseable serverAnswers(String body) throws Exception {
        VolleyUtils volley = VolleyUtils.getInstance(RuntimeEnvironment.getApplication());
        Field field = VolleyUtils.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        Object real = field.get(volley);
        RequestQueue fake = new RequestQueue(new NoCache(), request -> {
            if (body == null) {
                throw new NoConnectionError();
            }
            return new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8), false, 0, Collections.emptyList());
        });
        fake.start();
        field.set(volley, fake);
        return () -> {
            fake.stop();
            field.set(volley, real);
        };
    }

    /** Posts a form to the stand-in's API as this app's user and returns the answer. */
    public static JsonObject api(String path, String... keysAndValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("mrwd.backend")
                    + "/appManage/api/chineseDance/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            String userId = SharedPrefUtil.getString("userId");
            if (userId != null) {
                connection.setRequestProperty("userId", userId);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The dance ids of this user's collect (type 1) or like (type 2) records on the stand-in, newest first. */
    public static List<String> mine(String type) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : api("getDanceCollectPage", "pageNum", "1", "pageSize", "100", "type", type)
                .getAsJsonObject("data").getAsJsonArray("list")) {
            ids.add(e.getAsJsonObject().get("danceId").getAsString());
        }
        return ids;
    }

    /** All texts shown under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Clicks the shown view whose text is exactly the given one; fails when there is none. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        view.performClick();
    }

    /** Scrolls the ScrollView that holds the view to its end, as a user would, and lays the screen out. */
    public static void scrollToEnd(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        assertTrue("nothing scrolls above the view", parent instanceof ScrollView);
        ScrollView scroll = (ScrollView) parent;
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the window at the centre of the view, so that whatever is on top there gets the touch. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
