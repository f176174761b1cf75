// Stand-in for com.xdlm.basemodule.widget.MessageDialog: a title, a message and up to two buttons.
package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView btnLeft;
    private final TextView btnRight;

    public MessageDialog(Context context) {
        super(context);
        LinearLayout panel = DialogViews.panel(context);
        tvTitle = DialogViews.text(context, 18, Color.parseColor("#222222"), true);
        tvMessage = DialogViews.text(context, 15, Color.parseColor("#444444"), false);
        tvMessage.setPadding(0, DialogViews.dp(context, 12), 0, DialogViews.dp(context, 8));
        LinearLayout buttons = new LinearLayout(context);
        btnLeft = DialogViews.button(context, "取消", Color.parseColor("#666666"));
        btnRight = DialogViews.button(context, "确定", Color.parseColor("#E92823"));
        btnLeft.setOnClickListener(v -> dismiss());
        btnRight.setOnClickListener(v -> dismiss());
        buttons.addView(btnLeft);
        buttons.addView(btnRight);
        panel.addView(tvTitle);
        panel.addView(tvMessage);
        panel.addView(buttons);
        DialogViews.setUp(this, panel);
        setCancelable(false);
    }

    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public MessageDialog hideRightBtn() {
        btnRight.setVisibility(View.GONE);
        return this;
    }

    public MessageDialog setLeftBtn(String word, View.OnClickListener listener) {
        btnLeft.setText(word);
        btnLeft.setOnClickListener(listener);
        return this;
    }
}
