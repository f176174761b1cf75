// Stand-in for com.xdlm.basemodule.widget.LoadingDialog: a spinner with a short message.
package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private static final String DEFAULT_MESSAGE = "加载中...";
    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout panel = DialogViews.panel(context);
        panel.addView(new ProgressBar(context));
        tvMessage = DialogViews.text(context, 14, Color.parseColor("#444444"), false);
        tvMessage.setPadding(0, DialogViews.dp(context, 8), 0, 0);
        tvMessage.setText(DEFAULT_MESSAGE);
        panel.addView(tvMessage);
        DialogViews.setUp(this, panel);
        getWindow().setLayout(DialogViews.dp(context, 140), LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    public void showLoadView() {
        showLoadView(DEFAULT_MESSAGE);
    }

    public void showLoadView(String message) {
        tvMessage.setText(message);
        if (!isShowing()) show();
    }
}
