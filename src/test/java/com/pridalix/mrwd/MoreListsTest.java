/*
 * Drives the three paged list screens reached from the first home tab. fromHome clicks a home
 * view, then rebuilds the target activity from the Intent the main screen started. Each test then
 * waits for ten rows and pages to the end with loadTo, checking the load-more footer status after
 * each page. The failure test runs the same sequence over all three screens. The other tests check
 * titles, collect and like clicks, the detail screen, and that a collect made in the detail screen
 * shows on the still-open list row.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.HomeTabsTest.THEME;
import static com.pridalix.mrwd.HomeTabsTest.count;
import static com.pridalix.mrwd.HomeTabsTest.has;
import static com.pridalix.mrwd.HomeTabsTest.loadMore;
import static com.pridalix.mrwd.HomeTabsTest.row;
import static com.pridalix.mrwd.HomeTabsTest.rows;
import static com.pridalix.mrwd.HomeTabsTest.scrollToEnd;
import static com.pridalix.mrwd.HomeTabsTest.started;
import static com.pridalix.mrwd.HomeTabsTest.text;
import static com.pridalix.mrwd.HomeTabsTest.toast;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.activity.MoreActivity;
import com.pridalix.mrwd.myApp.activity.WorksActivity;
import com.pridalix.mrwd.myApp.activity.WorksActivity2;
import com.pridalix.mrwd.myApp.entitys.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 14 and 15: MoreActivity, WorksActivity and WorksActivity2, opened from the home tab; load more. */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {

    @Before
    public void setUp() {
        // Runs before each test, before any activity is built, so every screen loads its pages
        // from the backend this call prepares.
        TestSupport.backend();
    }

    /** The screen that the home tab's view opens, started with the Intent the app gave. */
    private static <T extends Activity> ActivityController<T> fromHome(int view, Class<T> cls) {
        MainActivity2 main = HomeTabsTest.main(0).get();
        // The click on the home tab's view is what makes the main screen start the target
        // activity; nothing is built until it has happened.
        HomeTabsTest.tab(main).findViewById(view).performClick();
        // started returns the Intent that main launched for cls, so the new activity gets the
        // extras the app passed rather than a bare Intent.
        return Robolectric.buildActivity(cls, started(main, cls)).setup();
    }

    /** Loads pages by scrolling to the end until the list holds n rows. */
    private static void loadTo(RecyclerView rv, int n) {
        // Scrolling to the end lets the footer start the next page, and rows then waits for n
        // rows. In the MoreActivity test, 10 rows become 20 after one page and 25 after the next,
        // shorter one.
        scrollToEnd(rv);
        rows(rv, R.id.ry, n);
    }

    /**
     * The next page fails (no network), then is refused (code 1): each time the footer offers it
     * again with no loading view left, and the third try loads that same page, up to n rows.
     */
    static void nextPageFailsTwiceThenLoads(RecyclerView rv, int n) throws Exception {
        // Two rounds, each with its own server answer inside try-with-resources, so that answer is
        // dropped when the round ends and the final retry below runs against the normal server.
        for (String answer : new String[] {null, "{\"code\":1,\"msg\":\"refused\"}"}) {
            try (AutoCloseable ignored = TestSupport.serverAnswers(answer)) {
                // In the second round the footer already shows Fail, so the retry is a click on
                // the last adapter item, which is the footer. In the first round the status is not
                // Fail yet, so scrolling to the end starts the load.
                if (loadMore(rv) == LoadMoreStatus.Fail) {
                    HomeTabsTest.row(rv, rv.getAdapter().getItemCount() - 1).performClick();
                } else {
                    scrollToEnd(rv);
                }
                // Waits until the footer reports Fail and no dialog is showing; the dialog check
                // is what shows that the loading view went away after the failure.
                waitFor("failed page", () -> loadMore(rv) == LoadMoreStatus.Fail
                        && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
            }
        }
        // Third try, outside both answers. rows must then reach n, for example 20 for
        // MoreActivity: ten shown rows plus the retried page.
        HomeTabsTest.row(rv, rv.getAdapter().getItemCount() - 1).performClick();
        rows(rv, R.id.ry, n);
    }

    /** A tap on the row whose bean's video list is present but empty only toasts. */
    static void rowWithoutVideoToasts(RecyclerView rv, int pos, Bean bean) {
        // The Bean is the adapter's own item, so clearing its video list changes what the row
        // click sees without any reload.
        bean.getResourceOut().getVideo().clear();
        row(rv, pos).performClick();
        toast("暂无视频");
    }

    @Test
    public void failedPagesAreOfferedAgainAndRowsWithoutVideoToast() throws Exception {
        // Each pair is the home view to click and the row count after the retried page. The order
        // must match classes below: MoreActivity 20, WorksActivity 13, WorksActivity2 12.
        int[][] screens = {{R.id.rightTextView, 20}, {R.id.tv_works, 13}, {R.id.tv_tutorial, 12}};
        List<Class<? extends Activity>> classes = List.of(MoreActivity.class, WorksActivity.class, WorksActivity2.class);
        for (int i = 0; i < 3; i++) {
            Activity screen = fromHome(screens[i][0], classes.get(i)).get();
            RecyclerView rv = rows(screen.getWindow().getDecorView(), R.id.ry, 10);
            nextPageFailsTwiceThenLoads(rv, screens[i][1]);
            rowWithoutVideoToasts(rv, 0, (Bean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0));
            // getNextStartedActivity takes Intents off the screen's queue, so null means neither
            // the footer retries nor the row tap started anything.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void morePagesTogglesOpensDetailAndTakesItsEvent() {
        ActivityController<MoreActivity> c = fromHome(R.id.rightTextView, MoreActivity.class);
        View root = c.get().getWindow().getDecorView();
        RecyclerView rv = rows(root, R.id.ry, 10);
        // Pages go 10, then 20 with status Complete (more to come), then 25 with End, so this list
        // ends at 25 items.
        assertEquals("古典舞基础组合 第1课", text(row(rv, 0), R.id.tv_title));
        loadTo(rv, 20);
        assertEquals(LoadMoreStatus.Complete, loadMore(rv));
        loadTo(rv, 25);
        assertEquals(LoadMoreStatus.End, loadMore(rv));

        // The count is read before the click so the assertion checks an increase of one, not a
        // fixed value.
        int collects = count(row(rv, 0), R.id.tv_collect);
        row(rv, 0).findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        assertTrue(has("1", "d1-01"));
        assertEquals(collects + 1, count(row(rv, 0), R.id.tv_collect));
        row(rv, 0).findViewById(R.id.tv_praise).performClick();
        // The like has no toast to wait on, so the test polls has instead of asserting at once.
        waitFor("like stored", () -> has("2", "d1-01"));

        // Row 1 starts CourseDetailActivity with that row's title and the whole loaded list (25
        // items) as the serializable data extra.
        row(rv, 1).performClick();
        Intent detail = started(c.get(), CourseDetailActivity.class);
        assertEquals("民族舞手位练习 第1课", detail.getStringExtra("title"));
        assertEquals(25, ((List<?>) detail.getSerializableExtra("data")).size());
        collects = count(row(rv, 1), R.id.tv_collect);
        // The detail screen is built from that exact Intent; its collect click must reach row 1 of
        // the list, raising the count by one and turning the text THEME-coloured.
        Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get()
                .findViewById(R.id.tv_collect).performClick();
        assertEquals(collects + 1, count(row(rv, 1), R.id.tv_collect));
        assertEquals(THEME, ((TextView) row(rv, 1).findViewById(R.id.tv_collect)).getCurrentTextColor());
        toast("收藏成功");
        assertTrue(has("1", "d1-02"));
        c.destroy();
    }

    @Test
    public void worksListsTypeTwoToItsEnd() {
        ActivityController<WorksActivity> c = fromHome(R.id.tv_works, WorksActivity.class);
        RecyclerView rv = rows(c.get().getWindow().getDecorView(), R.id.ry, 10);
        assertEquals("作品《春江花月夜》", text(row(rv, 0), R.id.tv_title));
        // Ten rows plus a second page of three, after which the footer reports End.
        loadTo(rv, 13);
        assertEquals(LoadMoreStatus.End, loadMore(rv));
        row(rv, 0).findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        assertTrue(has("1", "d2-01"));
        // Row 12 is the last of the 13 rows, so a second-page item must open with its own title.
        row(rv, 12).performClick();
        assertEquals("作品《丝路花雨》", started(c.get(), CourseDetailActivity.class).getStringExtra("title"));
        c.destroy();
    }

    @Test
    public void tutorialListsTypeThreeUnderItsTitle() {
        ActivityController<WorksActivity2> c = fromHome(R.id.tv_tutorial, WorksActivity2.class);
        View root = c.get().getWindow().getDecorView();
        // texts returns the toolbar's text as one string, so contains checks the title without
        // relying on a view id.
        assertTrue(TestSupport.texts(root.findViewById(R.id.toolbar)).contains("教程"));
        RecyclerView rv = rows(root, R.id.ry, 10);
        assertEquals("教程：藏族舞步伐练习", text(row(rv, 0), R.id.tv_title));
        // Ten rows plus a second page of two, then End.
        loadTo(rv, 12);
        assertEquals(LoadMoreStatus.End, loadMore(rv));
        row(rv, 0).findViewById(R.id.tv_praise).performClick();
        waitFor("like stored", () -> has("2", "d3-01"));
        c.destroy();
    }
}
