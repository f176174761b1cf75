/*
 * Drives the personalised-ads switch on PersonActivity and the opinion screen. The switch is
 * turned off in two tries, reading the "adSet" preferences after each. Cancelling the dialog keeps
 * the switch on and "switchStyle" true, while confirming turns both off. A fresh PersonActivity
 * then has to read the stored value back. The opinion test checks the screen's exact texts and
 * that back finishes it.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;

import com.pridalix.mrwd.myApp.activity.OpinionActivity;
import com.pridalix.mrwd.myApp.activity.PersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 19 (personalised ads switch) and job 20 (opinion screen). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void adSwitchAsksBeforeTurningOffAndIsRestored() {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // The same preferences file the activity writes, so the test reads the persisted value
        // directly.
        SharedPreferences prefs = person.getSharedPreferences("adSet", Context.MODE_PRIVATE);
        CompoundButton on = person.findViewById(R.id.switch_btn);
        assertTrue(on.isChecked());

        on.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定关闭个性化广告吗？"));
        ask.findViewById(R.id.tv_cancel).performClick();
        // Runs queued main-thread work so the dismissal and any switch update have happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(on.isChecked());
        // getBoolean defaults to false here, so true can only come from a stored true after
        // cancelling.
        assertTrue(prefs.getBoolean("switchStyle", false));

        on.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A second off attempt shows a new dialog instance, not the cancelled one.
        assertTrue(confirm != ask && confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(on.isChecked());
        // The default is true this time, so false can only come from a stored false.
        assertFalse(prefs.getBoolean("switchStyle", true));

        // A new instance has only the preferences to go on, so unchecked shows the state is
        // restored from storage.
        PersonActivity again = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_btn)).isChecked());
    }

    @Test
    public void opinionScreenOpensAndBackReturns() {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // texts joins each text with a newline, so any extra or missing label fails this exact
        // match.
        assertEquals("意见反馈\n提交\n", texts(opinion.getWindow().getDecorView()));
        opinion.findViewById(R.id.img_back).performClick();
        assertTrue(opinion.isFinishing());
    }
}
