/*
 * Collects a feedback message and a contact entry, posts them as a form, and reports the result in
 * a dialog. A submit click runs submit(), which validates both fields into a fresh FanKuiInfo and
 * posts message 102. The handler then calls submitInfo(), which sends the request. The network
 * callback posts 200 or 404 back to mHandler, and the handler, not the callback, updates the UI.
 * fanKuiInfo is the state shared along this path, so submitInfo() relies on submit() having filled
 * it.
 */
package com.pridalix.mrwd.myApp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hjq.shape.view.ShapeTextView;
import com.xdlm.basemodule.BaseActivity;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;
import com.xdlm.basemodule.widget.ExitDialog;
import com.pridalix.mrwd.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {
    /**
     * Values sent as form fields. submit() fills only message and call, so xinghao and type go out
     * as their defaults, an empty string and 1.
     */
    private static class FanKuiInfo {
        String xinghao = "";
        int type = 1;
        String message = "";
        ArrayList<String> imgs = new ArrayList<>();
        String call = "";

        public FanKuiInfo() {
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, YhxyFanKuiDetailActivity.class));
    }

    private EditText etMessage, etCall;
    private ShapeTextView btnSubmit;
    private FanKuiInfo fanKuiInfo = null;


    /**
     * The handler checks this reference before touching the UI, so it drops messages that arrive
     * after the activity is gone, finishing or destroyed (as by a rotation).
     */
    private final WeakReference<Activity> weakReference;

    {
        weakReference = new WeakReference<>(this);
    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, which
     * is the main thread. Messages posted from the network callback are therefore handled where
     * views may be changed. Codes: 100 shows progress text with msg.obj as the image number, 101
     * hides the loader, 102 starts the upload, 200 shows success, and 404 offers a retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) return;
            if (weakReference.get().isFinishing() || weakReference.get().isDestroyed()) return;
            Context context = weakReference.get();
            if (msg.what == 100) {
                showLoadView("正在处理第" + msg.obj + "张图片");
            } else if (msg.what == 101) {
                hideLoadView();
            } else if (msg.what == 102) {
                submitInfo();
            } else if (msg.what == 200) {
                hideLoadView();
                ExitDialog dialog = new ExitDialog(context);
                dialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                dialog.getTvBtnExit().setVisibility(View.GONE);
                dialog.getTvBtnCancel().setText("确定");
                dialog.getTvBtnCancel().setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.show();
            } else if (msg.what == 404) {
                hideLoadView();
                ExitDialog dialog = new ExitDialog(context);
                dialog.getTvMessage().setText("网络异常，是否重新提交？");
                dialog.getTvBtnExit().setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.getTvBtnCancel().setText("确定");
                dialog.getTvBtnCancel().setOnClickListener(view -> {
                    dialog.dismiss();
                    submitInfo();
                });
                dialog.show();
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_main_left).setOnClickListener(view -> onBackPressed());
        TextView tvMessageLength = findViewById(R.id.tvMessageLength);
        etMessage = findViewById(R.id.etMessage);
        etCall = findViewById(R.id.etCall);
        View llCallWx = findViewById(R.id.llCallWx);
        View llCall = findViewById(R.id.llCall);
        llCallWx.setOnClickListener(view -> {
            LazyUtils.copy(mContext, BaseConstants.getKfWx());
            LazyUtils.openWx(mContext);
            ToastUtil.showToast("客服微信已复制至剪切板");
        });
        llCall.setOnClickListener(view -> LazyUtils.cell(mContext, BaseConstants.getKfTell()));
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts untrimmed characters, so "ab " shows "(3/500)", and picks the first color
                // pair whenever any character is present. submit() still rejects text that is
                // blank after trimming.
                tvMessageLength.setText("(" + s.toString().length() + "/500)");
                if (s.toString().length() > 0) {
                    btnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1ABBA9")).intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    btnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0F0F0")).intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    /**
     * Each click replaces fanKuiInfo. The message is trimmed before its empty check and stored
     * trimmed, while the contact is checked and stored as typed. An empty field shows a toast and
     * returns before anything is sent.
     */
    private void submit() {
        fanKuiInfo = new FanKuiInfo();
        String message = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showToast("请详细描述您要反馈的问题");
            return;
        } else {
            fanKuiInfo.message = message;
        }
        if (TextUtils.isEmpty(etCall.getText().toString())) {
            ToastUtil.showToast("请输入联系方式");
            return;
        } else {
            fanKuiInfo.call = etCall.getText().toString();
        }
        // Posted rather than called, so submitInfo() runs in a later main-thread message after
        // this click handler returns.
        mHandler.sendEmptyMessage(102);
    }

    private void submitInfo() {
        // The loader stays up until the handler receives 200 or 404. Fields come from fanKuiInfo,
        // the app version code, the package name and the stored login's user id; the market value
        // is a fixed literal.
        showLoadView("正在提交反馈信息");
        FormBody formBody = new FormBody.Builder()
                .add("versionCode", "" + LazyUtils.getAppVersionCode(mContext))
                .add("appName", getPackageName())
                .add("market", "xiaomi")
                .add("model", fanKuiInfo.xinghao)
                .add("content", fanKuiInfo.message)
                .add("type", "" + fanKuiInfo.type)
                .add("contactInfo", fanKuiInfo.call)
                .add("userId", "" + SharedPrefUtil.getLoginInfo().getUserId())
                .build();
        // The base address comes from the mrwd.backend system property, or from the built-in
        // default when that property is unset.
        Request request = new Request.Builder()
                .url(System.getProperty("mrwd.backend", "https://api.example") + "/appManage/api/users/feedback")
                .post(formBody)
                .build();
        // OkHttp's enqueue runs the call off the main thread and calls back on a background
        // thread, which is why both outcomes go through mHandler.
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success means only that the body parses as a JSON object. The status code and
                // the object's fields are not read, and a non-JSON body gets the same retry dialog
                // as a network failure.
                if (response.body() != null) {
                    String body = response.body().string();
                    try {
                        new JSONObject(body);
                        mHandler.sendEmptyMessage(200);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(404);
                    }
                }
            }
        });
    }

    protected void initData() {
    }

    protected void initView() {
    }
}
