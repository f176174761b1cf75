// Stand-in for com.xdlm.basemodule.widget.ExitDialog: a message with an exit and a cancel button.
package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExitDialog extends Dialog {
    private final TextView tvMessage;
    private final TextView tvBtnExit;
    private final TextView tvBtnCancel;

    public ExitDialog(Context context) {
        super(context);
        LinearLayout panel = DialogViews.panel(context);
        tvMessage = DialogViews.text(context, 16, Color.parseColor("#222222"), false);
        tvMessage.setPadding(0, DialogViews.dp(context, 8), 0, DialogViews.dp(context, 12));
        LinearLayout buttons = new LinearLayout(context);
        tvBtnExit = DialogViews.button(context, "退出", Color.parseColor("#666666"));
        tvBtnCancel = DialogViews.button(context, "取消", Color.parseColor("#E92823"));
        tvBtnExit.setOnClickListener(v -> dismiss());
        tvBtnCancel.setOnClickListener(v -> dismiss());
        buttons.addView(tvBtnExit);
        buttons.addView(tvBtnCancel);
        panel.addView(tvMessage);
        panel.addView(buttons);
        DialogViews.setUp(this, panel);
        setCancelable(false);
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvBtnExit() {
        return tvBtnExit;
    }

    public TextView getTvBtnCancel() {
        return tvBtnCancel;
    }
}
