/*
 * Hosts the course and blank fragments directly in MainActivity2's nav host container. It checks
 * which rows each course list loads, how collect, like and row taps reach the backend or start the
 * detail screen, and what the blank fragments show and do. setUp builds the main activity for each
 * test and waits until no dialog is showing, so the home tab's own loading is over before any
 * fragment is added. ids waits for an exact row count and returns the dance ids in adapter order,
 * which the tests compare with fixed lists.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.InfoAndTutorialTest.row;
import static com.pridalix.mrwd.TestSupport.mine;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.fragment.BlankFragment;
import com.pridalix.mrwd.myApp.fragment.BlankFragment2;
import com.pridalix.mrwd.myApp.fragment.CourseFragment;
import com.pridalix.mrwd.myApp.fragment.CourseFragment2;
import com.pridalix.mrwd.myApp.fragment.CourseFragment3;
import com.pridalix.mrwd.myApp.ui.Fragment3.Fragment3;
import com.pridalix.mrwd.myApp.view.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 21, 22: the course fragments and the blank fragments, hosted in MainActivity2's container. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentsTest {
    /**
     * The main activity used by host and by every test; setUp builds a new one each time.
     */
    private ActivityController<MainActivity2> main;

    @Before
    public void setUp() {
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity2.class).setup();
        // Every dialog shown so far is checked, not only the latest, because more than one may
        // have opened.
        waitFor("home tab settled", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * commitNow adds the fragment synchronously, so its view exists as soon as host returns;
     * several fragments can share the same container.
     */
    private void host(Fragment fragment) {
        main.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.nav_host_fragment_activity_main2, fragment).commitNow();
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Fragment fragment, int count) {
        RecyclerView ry = fragment.getView().findViewById(R.id.ry);
        BaseQuickAdapter<Bean, ?> adapter = (BaseQuickAdapter<Bean, ?>) ry.getAdapter();
        // The wait is for exactly count rows, so a list that loaded more would time out here
        // instead of passing.
        waitFor(count + " rows", () -> adapter.getItemCount() == count);
        List<String> ids = new ArrayList<>();
        for (Bean bean : adapter.getData()) {
            ids.add(bean.getDanceId());
        }
        return ids;
    }

    @Test
    public void courseFragmentsChainTheirParentsTogglesAndOpenDetail() {
        CourseFragment first = new CourseFragment();
        CourseFragment2 second = new CourseFragment2();
        CourseFragment3 third = new CourseFragment3();
        host(first);
        host(second);
        host(third);
        // The three fragments load overlapping slices: d4-07 to d4-13, d4-14 to d4-16, and d4-10
        // to d4-13.
        assertEquals(List.of("d4-07", "d4-08", "d4-09", "d4-10", "d4-11", "d4-12", "d4-13"), ids(first, 7));
        assertEquals(List.of("d4-14", "d4-15", "d4-16"), ids(second, 3));
        assertEquals(List.of("d4-10", "d4-11", "d4-12", "d4-13"), ids(third, 4));

        // Pausing and resuming makes the lists load again, and the loop waits until first's row
        // count has held steady for more than 500 ms before any row is tapped.
        main.pause().resume();
        RecyclerView ry = first.getView().findViewById(R.id.ry);
        // seen[0] is the last count seen and seen[1] the time it changed; starting at -1 makes the
        // first check record the count.
        long[] seen = {-1, 0};
        waitFor("list settled", () -> {
            if (ry.getAdapter().getItemCount() != seen[0]) {
                seen[0] = ry.getAdapter().getItemCount();
                seen[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - seen[1] > 500;
        });
        assertEquals(7, ry.getAdapter().getItemCount());


        // Row 1 is d4-08; collecting it must raise its count by one and make it the only type "1"
        // entry.
        TextView collect = row(ry, 1).findViewById(R.id.tv_collect);
        int count = Integer.parseInt(collect.getText().toString());
        collect.performClick();
        waitFor("collect toast", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count + 1, Integer.parseInt(((TextView) row(ry, 1).findViewById(R.id.tv_collect)).getText().toString()));
        assertEquals(List.of("d4-08"), mine("1"));
        // Row 2 is d4-09, and it becomes the only type "2" entry.
        row(ry, 2).findViewById(R.id.tv_praise).performClick();
        waitFor("like stored", () -> mine("2").equals(List.of("d4-09")));

        // A second tap on the same collect view uncollects, leaving no type "1" entries.
        row(ry, 1).findViewById(R.id.tv_collect).performClick();
        waitFor("uncollect toast", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine("1").isEmpty());

        // Row 3 opens the detail screen with its title and the whole seven-item list.
        row(ry, 3).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("水袖舞进阶课程 第1节", next.getStringExtra("title"));
        assertEquals(7, ((List<?>) next.getSerializableExtra("data")).size());
    }

    @Test
    public void blankFragmentShowsTitleAsksAudioAndSwitchesBottomBarToPractice() {
        // Counting the dialogs shown before hosting lets the one the blank fragment opens be
        // picked by index.
        int before = ShadowDialog.getShownDialogs().size();
        BlankFragment blank = new BlankFragment("1", "伴奏音乐", "img");
        host(blank);
        assertTrue(TestSupport.texts(blank.getView()).contains("伴奏音乐"));
        Dialog loading = ShadowDialog.getShownDialogs().get(before);
        waitFor("audio details answered", () -> !loading.isShowing());

        // The back text switches the bottom bar to a visible Fragment3, with the third tab, at
        // index 2, in #EF5A9A and the first tab grey.
        TestSupport.clickText(blank.getView(), "返回");
        // Running the pending transactions first ensures bar.getFragment() reflects the switch.
        main.get().getSupportFragmentManager().executePendingTransactions();
        BottomBar bar = main.get().findViewById(R.id.bottomBar);
        assertTrue(bar.getFragment() instanceof Fragment3);
        assertTrue(bar.getFragment().isVisible());
        TextView practice = bar.getChildAt(2).findViewById(R.id.tabText);
        assertEquals(Color.parseColor("#EF5A9A"), practice.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), ((TextView) bar.getChildAt(0).findViewById(R.id.tabText)).getCurrentTextColor());

        BlankFragment2 blank2 = new BlankFragment2();
        host(blank2);
        assertNotNull(blank2.getView());
    }

    @Test
    public void courseListsTakeNoTapOnRowsClearedByAFailedReload() throws Exception {
        CourseFragment2 second = new CourseFragment2();
        CourseFragment3 third = new CourseFragment3();
        host(second);
        host(third);
        ids(second, 3);
        ids(third, 4);
        // While serverAnswers(null) is in effect the reload fails; every row still laid out in
        // both lists is tapped, and no activity may start. Closing the AutoCloseable ends that
        // state when the block exits.
        try (AutoCloseable offline = TestSupport.serverAnswers(null)) {
            main.pause().resume();
            for (Fragment fragment : List.of(second, third)) {
                RecyclerView ry = fragment.getView().findViewById(R.id.ry);
                for (int i = 0; i < ry.getChildCount(); i++) {
                    ry.getChildAt(i).performClick();
                }
            }
        }
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void blankFragmentKeepsItsTitleWhenRecreated() {
        host(new BlankFragment("1", "伴奏音乐", "img"));
        // recreate rebuilds the activity, and the BlankFragment that comes back is a restored
        // instance rather than the one built here, yet it must still show the title.
        main.recreate();
        Fragment again = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlankFragment).findFirst().get();
        assertTrue(TestSupport.texts(again.getView()).contains("伴奏音乐"));
    }
}
