/*
 * Robolectric tests of MainActivity2's toolbar title, its four-tab bottom bar and the fragment
 * each tab shows, the press-back-twice exit, and the use time written to the "AppUsageTime"
 * preferences on destroy. shown() finds the one visible fragment, and assertSelected checks each
 * tab's text colour and icon against ICONS. The My tab test taps each row by its text and checks
 * the page or screen it opens.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.clickText;
import static com.pridalix.mrwd.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pridalix.mrwd.myApp.activity.AboutActivity;
import com.pridalix.mrwd.myApp.activity.CollectActivity;
import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.activity.PersonActivity;
import com.pridalix.mrwd.myApp.activity.YhxyFanKuiDetailActivity;
import com.pridalix.mrwd.myApp.ui.home.HomeFragment;
import com.pridalix.mrwd.myApp.ui.my.MyFragment;
import com.xdlm.basemodule.BaseConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 3 (main screen, bottom bar, back to exit, close recorded) and job 7 (My tab). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from the backend state TestSupport.backend
        // sets up.
        TestSupport.backend();
    }

    private static Fragment shown(MainActivity2 main) {
        // Returns the first visible fragment in the manager's order, or null if none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    /**
     * Two icons per tab in bar order: index 2*i is tab i's unselected icon and 2*i+1 its selected
     * one, e.g. a selected tab 3 expects ICONS[7].
     */
    private static final int[] ICONS = {R.mipmap.home2, R.mipmap.home, R.mipmap.kc2, R.mipmap.kc, R.mipmap.ly2,
            R.mipmap.ly, R.mipmap.wd2, R.mipmap.wd};

    /** The tab at index shows its second icon and the after colour, the others their first and the before one. */
    private static void assertSelected(ViewGroup bar, int index) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            int colour = ((TextView) tab.findViewById(R.id.tabText)).getCurrentTextColor();
            // Only the tab at index has the pink colour; every other tab must be grey.
            assertEquals(Color.parseColor(i == index ? "#EF5A9A" : "#999999"), colour);
            int icon = shadowOf(((ImageView) tab.findViewById(R.id.tabIndicator)).getDrawable()).getCreatedFromResId();
            assertEquals(ICONS[2 * i + (i == index ? 1 : 0)], icon);
        }
    }

    @Test
    public void mainScreenTabsSwitchFragmentsAndColours() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        TextView title = null;
        // The title is the last TextView child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) title = (TextView) toolbar.getChildAt(i);
        }
        assertEquals("民族舞蹈", title.getText().toString());
        assertEquals(Gravity.CENTER, ((Toolbar.LayoutParams) title.getLayoutParams()).gravity);

        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // texts joins each text with a trailing newline, so the four labels read in bar order.
        assertEquals("首页\n课程\n练习室\n我的\n", texts(bar));
        assertTrue(shown(main) instanceof HomeFragment);
        assertSelected(bar, 0);

        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = shown(main);
        assertTrue(my instanceof MyFragment);
        // The My fragment's view must sit in the nav host container.
        assertEquals(R.id.nav_host_fragment_activity_main2, ((View) my.getView().getParent()).getId());
        // Switching must leave exactly one visible fragment, not stack a second one over the
        // first.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertSelected(bar, 3);
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndTheCloseIsRecorded() {
        SharedPreferences usage = RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppUsageTime", Context.MODE_PRIVATE);
        // LastOpenDate is set 5 minutes (300000 ms) back with no total, so the close must add at
        // least that much.
        usage.edit().putLong("LastOpenDate", System.currentTimeMillis() - 300_000).putLong("TotalTime", 0).apply();
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = controller.get();

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // After 2.1 s the first press has expired, so this press only starts a new window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1.5 s later is inside the 2 s window, so the third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Destroying records the close: TotalTime grows by the time since LastOpenDate, and
        // LastOpenDate moves to within the last minute.
        controller.pause().stop().destroy();
        assertTrue(usage.getLong("TotalTime", 0) >= 300_000);
        assertTrue(usage.getLong("LastOpenDate", 0) >= System.currentTimeMillis() - 60_000);
    }

    @Test
    public void myTabRowsOpenTheirScreens() throws Exception {
        TestSupport.loadConfig();
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View my = shown(main).getView();

        // The two policy rows open pages checked by PagesTest.assertPage against the BaseConstants
        // pages.
        clickText(my, "隐私政策");
        PagesTest.assertPage(main, "隐私政策", BaseConstants.getYSZC());
        clickText(my, "用户协议");
        PagesTest.assertPage(main, "用户协议", BaseConstants.getYHXY());
        String[] rows = {"意见反馈", "关于我们", "个性化广告"};
        Class<?>[] screens = {YhxyFanKuiDetailActivity.class, AboutActivity.class, PersonActivity.class};
        // The failure message names the row, so a mismatch shows which row opened the wrong
        // screen.
        for (int i = 0; i < rows.length; i++) {
            clickText(my, rows[i]);
            assertEquals(rows[i], screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // 我的收藏 is below the fold: scroll to it and tap it where it shows.
        View collect = my.findViewById(R.id.collect);
        // The collect row is off screen: it is scrolled into view first and then tapped where it
        // shows.
        TestSupport.scrollToEnd(collect);
        TestSupport.tap(collect);
        assertEquals(CollectActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Writes a 4096-byte file to the cache directory before the resume, so the tab resumes
        // with a non-empty cache; the check is only that the fragment is resumed.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        controller.pause().resume();
        assertTrue(shown(main).isResumed());
    }
}
