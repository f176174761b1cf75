/*
 * Shows one info article. It reads an InFoBean from the intent, shows its title in the header,
 * fetches the article's HTML by infoId through getInfoContent and renders it in a WebView with
 * JavaScript enabled. The loading view opened by post is closed by onPageFinished when the HTML
 * renders. On a non-zero code or a network error it is closed directly.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.databinding.ActivityInFoDetailBinding;
import com.pridalix.mrwd.myApp.entitys.InFoBean;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

public class InFoDetailActivity extends BaseViewBindingActivity<ActivityInFoDetailBinding> {

    @Override
    public void init() {
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        // The screen needs an InFoBean under "data"; without one, the next line throws
        // NullPointerException.
        InFoBean inFoBean = (InFoBean) getIntent().getSerializableExtra("data");
        binding.appCompatTextView5.setText(inFoBean.getTitle());
        binding.web.getSettings().setJavaScriptEnabled(true);
        // The client is set before post() so onPageFinished is hooked before any content loads. It
        // closes the loading view that post() opened, unless the request failed or was refused.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadView();
            }});
        post(inFoBean.getInfoId());
    }
    public void post(String infoId) {
        showLoadView();
        Map<String, String> params = new HashMap<>();
        params.put("infoId",infoId);
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getInfoContent", params, response -> {
            Log.e(TAG, "onResponse: " + response );
            Gson gson =new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            int code = jsonObject.get("code").getAsInt();
            if (code==0){
                String html = jsonObject.get("data").getAsJsonObject().get("content").getAsString();
                // The HTML string is loaded directly rather than fetched from a URL, and rendering
                // it fires onPageFinished.
                binding.web.loadDataWithBaseURL(null,html, "text/html", "UTF-8", null);

            } else {
                // No page will load on this path, so the loading view has to be closed here.
                dismissLoadView();
            }
        }, error -> {
            dismissLoadView();
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error );
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }
}
