/*
 * Covers the splash screen in four cases: the first-run agreement dialog, agreeing, declining, and
 * a later launch with "flag" already stored. It also covers the retry dialog shown when the config
 * request cannot reach a server. Agreeing stores "flag" as true, starts MainActivity2 and finishes
 * the splash; declining finishes without either. The retry test points mrwd.backend at an
 * unreachable address only while the activity is set up. The retry therefore reaches the real
 * backend and leads on to the agreement dialog.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.texts;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: launch, config, agreement. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Passing the previous dialog makes the wait skip it, so after a retry this returns the next
     * dialog rather than the one still recorded as latest.
     */
    private static Dialog waitForDialog(Dialog previous) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAgreeSavesFlagAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // False right after launch, so building the splash has already recorded today's open.
        assertFalse(AppUsageTimeUtil.isFirstOpenToday(splash));
        Dialog dialog = waitForDialog(null);
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("《用户协议》") && shown.contains("《隐私政策》"));

        dialog.findViewById(R.id.tv_user_agree).performClick();

        // "flag" is the key the splash reads; laterLaunchSkipsTheDialog stores it as true to skip
        // the dialog.
        assertTrue(SharedPrefUtil.getBoolean("flag", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the main screen, so back cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineFinishesWithoutSavingTheFlag() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForDialog(null).findViewById(R.id.tv_user_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefUtil.getBoolean("flag", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        SharedPrefUtil.saveBoolean("flag", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the Intent in the queue for the assertion below, which then takes it with
        // get.
        waitFor("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainActivity2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Null means no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void configFailureShowsRetryDialogAndRetryRunsInitAgain() {
        String backend = System.getProperty("mrwd.backend");
        // The loopback address on port 9 is used so the config request cannot reach a server and
        // fails.
        System.setProperty("mrwd.backend", "http://127.0.0.1:9");
        Dialog retry;
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            retry = waitForDialog(null);
        } finally {
            System.setProperty("mrwd.backend", backend);
        }
        String shown = texts(retry.getWindow().getDecorView());
        assertTrue(shown, shown.contains("温馨提示") && shown.contains("重试"));

        // The retry button is found by its label rather than by a view id.
        TestSupport.clickText(retry.getWindow().getDecorView(), "重试");

        assertFalse(retry.isShowing());
        // A dialog other than retry must appear and carry the agreement text, showing that the
        // retry ran init again and got past the config step.
        Dialog agreement = waitForDialog(retry);
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("《用户协议》"));
    }
}
