// Stand-in for com.xuexiang.xui.widget.actionbar.TitleBar of the XUI library (not served here), written from this
// app's calls: a bar with a left back control showing "返回" and a centred title. The title may come from the layout's
// android:title attribute, or from setTitle.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        mLeftText = new TextView(context);
        mLeftText.setText("返回");
        mLeftText.setTextColor(Color.parseColor("#333333"));
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setTextColor(Color.parseColor("#111111"));
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins keep the title clear of the back control and still centred.
        titleParams.setMargins(dp(64), 0, dp(64), 0);
        addView(mCenterText, titleParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
            mCenterText.setText(a.getText(0));
            a.recycle();
        }
    }

    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
