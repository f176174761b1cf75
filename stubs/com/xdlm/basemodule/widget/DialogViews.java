// Helper for the basemodule widget stand-ins: builds their views in code (no layout resources).
package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

class DialogViews {
    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A vertical white panel with rounded corners. */
    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 20);
        panel.setPadding(pad, pad, pad, dp(context, 12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        panel.setBackground(background);
        return panel;
    }

    static TextView text(Context context, float sizeSp, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    /** A word acting as a button, sharing a row equally with the others. */
    static TextView button(Context context, String word, int color) {
        TextView view = text(context, 16, color, true);
        view.setText(word);
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** Sets content into a title-less dialog of 80 % of the screen width. */
    static void setUp(Dialog dialog, View content) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
