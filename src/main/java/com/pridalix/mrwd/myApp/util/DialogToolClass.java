/*
 * Shows a modal consent dialog over an activity: a custom layout in a transparent, full-width,
 * dimmed window. Its content text gets two clickable ranges, and each one opens YhxyShowActivity
 * with a title and a value from BaseConstants. The back key and taps outside cannot dismiss it, so
 * it closes only through its two buttons. Each button cancels the dialog first and then reports to
 * the optional onDeleteDialogClickListener.
 */
package com.pridalix.mrwd.myApp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xdlm.basemodule.BaseConstants;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.activity.YhxyShowActivity;

public class DialogToolClass {



    public static void agreement_Dialog(final Activity activity, final onDeleteDialogClickListener confirmClick) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // show() comes before the window is set up because AlertDialog installs its own content
        // when it is first shown; setting the custom layout afterwards replaces that content
        // instead of being overwritten by it.
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_user_layout_1);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With FLAG_DIM_BEHIND as the only flag, dimAmount 0.5 takes effect and half-darkens
            // the activity behind the dialog.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            TextView contentText = window.findViewById(R.id.tv_content);
            TextView tv_user_cancel = window.findViewById(R.id.tv_user_cancel);
            TextView tv_user_agree = window.findViewById(R.id.tv_user_agree);


            String content = activity.getString(R.string.user_content_2);

            SpannableStringBuilder style = new SpannableStringBuilder();

            //设置文字
            style.append(content);

            // The string resource must contain 《 with at least six characters from it onward;
            // otherwise setSpan throws an IndexOutOfBoundsException. Each span covers exactly six
            // characters, starting at the bracket.
            int i = content.indexOf("《");
            //设置部分文字点击事件
            ClickableSpan agreement = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    YhxyShowActivity.start(activity,"用户协议",BaseConstants.getYHXY());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Replaces the default link colour and underline, so the range shows in a
                    // fixed colour with no underline.
                    ds.setColor(Color.parseColor("#E92823"));
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(agreement, i, (i + 6), 0);

            // lastIndexOf finds the second bracket; if the text has only one, both spans cover the
            // same six characters.
            int j = content.lastIndexOf("《");
            ClickableSpan secrecy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    YhxyShowActivity.start(activity,"隐私政策",BaseConstants.getYSZC());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#E92823"));
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(secrecy, j, (j + 6), 0);

            // Without LinkMovementMethod, the TextView would not pass touches on to the
            // ClickableSpans.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setText(style, TextView.BufferType.SPANNABLE);

            tv_user_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // The listener may be null; in that case the button only closes the dialog.
                    if (confirmClick != null) {
                        confirmClick.onCancel();
                    }
                }
            });
            tv_user_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    if (confirmClick != null) {
                        confirmClick.onAgree();
                    }
                }
            });
        }
    }


    /**
     * 弹窗的点击事件
     */
    public interface onDeleteDialogClickListener {


        //取消
        void onCancel();

        //同意
        void onAgree();
    }


}
