/*
 * Sends form POST requests through one shared Volley RequestQueue held by a lazily created
 * singleton, to paths under BASE_URL. BASE_URL's host comes from the "mrwd.backend" system
 * property, with a default when that property is unset. Responses and errors go straight to the
 * caller's listeners. The header variant also attaches a "userId" header read from SharedPrefUtil;
 * the first time none is stored it creates and saves a random eight-digit id, which later requests
 * reuse. The trailing constants name the response's "code" field and its expected values.
 */
package com.pridalix.mrwd.myApp.util;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class VolleyUtils {
    private static VolleyUtils mInstance;
    private RequestQueue mRequestQueue;
    private static Context mContext;
    private static final SecureRandom RANDOM = new SecureRandom();
    public static final String BASE_URL = System.getProperty("mrwd.backend", "https://service.example") + "/appManage/api/chineseDance/";

    private VolleyUtils(Context context) {
        mContext = context.getApplicationContext();
        // The constructor builds the queue right away, so afterwards getRequestQueue's null check
        // just returns it.
        mRequestQueue = getRequestQueue();
    }

    /**
     * Only the application context of the first call's context is kept, so no Activity stays
     * held; contexts passed later are ignored.
     */
    public static synchronized VolleyUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleyUtils(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public void sendPostRequest(String url, final Map<String, String> params, final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
        // The url argument is a relative path appended to BASE_URL. Volley encodes the map
        // returned by getParams as an application/x-www-form-urlencoded body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL + url, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };

        addToRequestQueue(stringRequest);
    }

    public void sendPostRequestWithHeaders(String url, final Map<String, String> params, final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL + url, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Log.e(TAG, "getParams: "+params  );
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String userId = SharedPrefUtil.getString("userId");
                Log.e(TAG, "getHeaders: "+userId  );
                // Only a null stored value triggers generation; once an id is saved, every later
                // request sends that same id.
                if (userId==null) {
                    userId = generateNumberString();
                    SharedPrefUtil.saveString("userId", userId);
                }
                headers.put("userId", userId);
                return headers;
            }        };
        Log.e(TAG, "getParams-----url: 1"+BASE_URL + url );
        addToRequestQueue(stringRequest);
    }
    private String generateNumberString() {
        StringBuilder builder = new StringBuilder(10);
        String numbers = "0123456789";
        // Eight digits, each drawn uniformly from 0–9 with SecureRandom, give 10^8 possible ids;
        // leading zeros are kept because the result stays a string.
        for (int i = 0; i < 8; i++) {
            int index = RANDOM.nextInt(numbers.length());
            builder.append(numbers.charAt(index));
        }
        return builder.toString();
    }


    /**
     * 状态码，0 数据请求成功，
     */
    public static final String STATUS_CODE = "code";
    public static final int STATUS_CODE_CG = 0;
    /**
     * The remaining values match HTTP status numbers and sit beside the success value 0.
     */
    public static final int STATUS_CODE_NOT_FOUND = 404;
    public static final int STATUS_CODE_OK = 200;
    public static final int STATUS_CODE_CREATED = 201;
    public static final int STATUS_CODE_UNAUTHORIZED = 401;
    public static final int STATUS_CODE_FORBIDDEN = 403;


}
