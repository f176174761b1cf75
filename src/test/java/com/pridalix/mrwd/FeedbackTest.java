/*
 * Drives the feedback screen: typing into the message and contact fields, submitting to the
 * backend, the dialogs that follow success or failure, and the two customer service rows. stored()
 * reads BackendServer's static feedback list through reflection, and the tests compare its size
 * before and after a submit to tell whether the form reached the server. waitForExitDialog waits
 * for a newly shown ExitDialog, so a retry dialog can be told apart from the one it replaced.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.clickText;
import static com.pridalix.mrwd.TestSupport.texts;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridalix.mrwd.myApp.activity.YhxyFanKuiDetailActivity;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.widget.ExitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Job 17: the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The controller is kept for recreate, and screen is the activity it built in setUp.
     */
    private ActivityController<YhxyFanKuiDetailActivity> controller;
    private YhxyFanKuiDetailActivity screen;

    @Before
    public void setUp() {
        TestSupport.backend();
        controller = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class).setup();
        screen = controller.get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Passing previous means an earlier dialog does not count, so after a retry a different
     * instance is needed; null accepts any ExitDialog that is showing.
     */
    private static Dialog waitForExitDialog(Dialog previous) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof ExitDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> stored() throws Exception {
        // The field is static, so it is read with a null receiver.
        Field field = BackendServer.class.getDeclaredField("feedback");
        field.setAccessible(true);
        return (List<Map<String, String>>) field.get(null);
    }

    @Test
    public void submitPostsTheFormAndTheThankYouDialogClosesTheScreen() throws Exception {
        TextView counter = screen.findViewById(R.id.tvMessageLength);
        TextView button = screen.findViewById(R.id.btnSubmit);
        // The counter includes the trailing space, so four characters plus the space show (5/500),
        // and the button turns #1ABBA9 with white text.
        type(R.id.etMessage, "视频卡顿 ");
        assertEquals("(5/500)", counter.getText().toString());
        int solid = ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        assertEquals(Color.parseColor("#1ABBA9"), solid);
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        // Emptying the message resets the counter to (0/500) and turns the button text grey.
        type(R.id.etMessage, "");
        assertEquals("(0/500)", counter.getText().toString());
        assertEquals(Color.parseColor("#999999"), button.getCurrentTextColor());

        // The spaces around the message are trimmed in the stored form, as the content assertion
        // shows.
        type(R.id.etMessage, "  播放时画面卡顿  ");
        type(R.id.etCall, "13800000000");
        // The size before the submit is the index the new entry will take.
        int before = stored().size();
        button.performClick();
        Dialog dialog = waitForExitDialog(null);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("非常感谢您的支持，我们会尽快处理。"));
        Map<String, String> form = stored().get(before);
        assertEquals("播放时画面卡顿", form.get("content"));
        assertEquals("13800000000", form.get("contactInfo"));
        assertEquals(screen.getPackageName(), form.get("appName"));

        // Confirming the thank-you dialog closes it and finishes the screen.
        clickText(dialog.getWindow().getDecorView(), "确定");
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyMessageOrContactOnlyToasts() throws Exception {
        int before = stored().size();
        // A message made only of spaces counts as empty.
        type(R.id.etMessage, "   ");
        type(R.id.etCall, "13800000000");
        View submit = screen.findViewById(R.id.btnSubmit);
        // The button is scrolled into view and checked to be fully visible before a real tap, so
        // the toast follows a touch the user could make.
        TestSupport.scrollToEnd(submit);
        Rect seen = new Rect();
        assertTrue(submit.getHeight() > 0 && submit.getGlobalVisibleRect(seen));
        assertEquals(submit.getHeight(), seen.height());
        TestSupport.tap(submit);
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());
        type(R.id.etMessage, "建议");
        type(R.id.etCall, "");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // After both refusals, idling the main looper shows that no dialog was queued, and the
        // stored list must not have grown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, stored().size());
    }

    @Test
    public void answerAfterARotationOpensNoDialogOnTheOldScreen() {
        type(R.id.etMessage, "建议");
        type(R.id.etCall, "wx123");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The stand-in answers under this lock, so the answer comes only after the rotation.
        synchronized (BackendServer.class) {
            // Pending main-thread work runs before the activity is recreated, while the answer is
            // still held back.
            shadowOf(Looper.getMainLooper()).idle();
            controller.recreate();
        }
        // The HTTP client's dispatcher has no running calls once the answer is delivered; idling
        // afterwards runs any callback it posted to the main thread.
        waitFor("the answer", () -> HttpUtil.getInstant().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The old screen is gone, so no ExitDialog may be shown for it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    @Test
    public void failureOffersRetryAndExit() {
        String backend = System.getProperty("mrwd.backend");
        // The backend property points at local port 9, where the submit is expected to fail, and
        // finally puts the earlier value back.
        System.setProperty("mrwd.backend", "http://127.0.0.1:9");
        try {
            type(R.id.etMessage, "建议");
            type(R.id.etCall, "wx123");
            screen.findViewById(R.id.btnSubmit).performClick();
            Dialog failed = waitForExitDialog(null);
            String shown = texts(failed.getWindow().getDecorView());
            assertTrue(shown, shown.contains("网络异常，是否重新提交？") && shown.contains("退出"));

            // Confirming retries, which ends in a new failure dialog, and only the exit button
            // finishes the screen.
            clickText(failed.getWindow().getDecorView(), "确定");
            Dialog again = waitForExitDialog(failed);
            assertFalse(screen.isFinishing());
            clickText(again.getWindow().getDecorView(), "退出");
            assertTrue(screen.isFinishing());
        } finally {
            System.setProperty("mrwd.backend", backend);
        }
    }

    @Test
    public void serviceRowsCopyTheWeChatIdAndDialThePhone() {
        // The configuration is loaded before the rows are tapped, and the assertions compare
        // against BaseConstants' WeChat id and phone number.
        TestSupport.loadConfig();
        // The WeChat row copies the id to the clipboard and toasts, while the phone row starts
        // ACTION_DIAL with a tel: URI, which needs no call permission.
        screen.findViewById(R.id.llCallWx).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(BaseConstants.getKfWx(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服微信已复制至剪切板", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.llCall).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + BaseConstants.getKfTell(), dial.getDataString());
    }
}
