/*
 * Robolectric tests that open MainActivity2 on its home, course or practice tab and check what
 * each tab lists against the backend that TestSupport.backend prepares before every test. The
 * static helpers rows, row, text, count, started and toast let time pass on the main looper until
 * a list fills or a toast shows, then read laid-out rows; other list tests call them too. Each
 * test taps rows, shortcuts and buttons, then checks the Intent started, the toast text, the
 * counts shown and what TestSupport.mine reports on the server. The practice-tab tests write
 * "dance_ids" and the "AppUsageTime" minutes before building or resuming the activity, then assert
 * that the tab shows those values.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.FamousTeacherActivity;
import com.pridalix.mrwd.myApp.activity.FamousTeacherMoreActivity;
import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.activity.MoreActivity;
import com.pridalix.mrwd.myApp.activity.PreferredTutorialActivity;
import com.pridalix.mrwd.myApp.activity.WorksActivity;
import com.pridalix.mrwd.myApp.activity.WorksActivity2;
import com.pridalix.mrwd.myApp.adapter.CollectRy;
import com.pridalix.mrwd.myApp.adapter.DetailRy;
import com.pridalix.mrwd.myApp.adapter.Fragment3Ry;
import com.pridalix.mrwd.myApp.adapter.HomeRy;
import com.pridalix.mrwd.myApp.adapter.InFoRy;
import com.pridalix.mrwd.myApp.adapter.MoreRy;
import com.pridalix.mrwd.myApp.adapter.PreferredTutorialRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.entitys.CollectBean;
import com.pridalix.mrwd.myApp.entitys.InFoBean;
import com.pridalix.mrwd.myApp.ui.Fragment3.Fragment3;
import com.pridalix.mrwd.myApp.view.BottomBar;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Jobs 4, 5, 6: the home, courses and practice tabs of MainActivity2; also the list helpers of the list tests. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: on the default one the home list gets no height below the banner and shortcuts.
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTabsTest {
    /**
     * The ARGB colour expected on a collected row's collect text: alpha FF in front of EF5A9A, the
     * same pink MainScreenTest expects on the selected bottom-bar tab.
     */
    static final int THEME = 0xFFEF5A9A;
    /** A list answer of one row whose video list is there but empty. */
    static final String NO_VIDEO = "{\"code\":0,\"data\":{\"list\":[{\"danceId\":\"e1\",\"title\":\"e1\",\"resourceOut\":{\"video\":[]}}]}}";

    /**
     * Runs before each test, so each test starts from the backend state TestSupport.backend sets
     * up.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Waits until the list under root shows n items and returns it. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        // Counts the adapter's data, not getItemCount, so a load-more footer is not counted; the
        // adapter must be a BaseQuickAdapter or the cast throws inside the wait.
        waitFor(n + " rows", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n);
        return rv;
    }

    /** The laid-out row at pos, scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        // scrollToPosition only asks for a scroll; the 100 ms idle lets the layout pass run so a
        // view holder exists, otherwise findViewHolderForAdapterPosition returns null and itemView
        // throws.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Scrolls to the last item (the load-more footer when there is one). */
    static void scrollToEnd(RecyclerView rv) {
        // getItemCount includes any load-more footer, so with 10 rows and a footer this lays out
        // position 10, the footer itself.
        row(rv, rv.getAdapter().getItemCount() - 1);
    }

    static LoadMoreStatus loadMore(RecyclerView rv) {
        // Reads the load-more module's current status so callers can compare it with
        // LoadMoreStatus values after scrolling to the end.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().getLoadMoreStatus();
    }

    static String text(View root, int id) {
        // Throws if id is missing from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(View root, int id) {
        // Only plain integer text parses; anything else fails the test with NumberFormatException.
        return Integer.parseInt(text(root, id));
    }

    static boolean has(String type, String danceId) {
        // In these tests type "1" is checked after a collect tap and "2" after a like tap.
        return TestSupport.mine(type).contains(danceId);
    }

    /** Waits for the toast, then forgets it so that the next wait needs a new one. */
    static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset a collect toast could still be the latest toast, and a later wait for
        // the same text would pass at once without a new toast.
        ShadowToast.reset();
    }

    /** The next Intent started, checked for its class and passed through a Parcel as Android does. */
    static Intent started(Activity activity, Class<?> cls) {
        // getNextStartedActivity removes the Intent it returns, so each call checks the next start
        // in order; if nothing was started it returns null and getComponent throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        // Writing and re-reading the Intent forces every Serializable extra, such as the "data"
        // list, through real serialization, so a bean that cannot be serialized fails here.
        next.writeToParcel(parcel, 0);
        // The Parcel's read position must go back to 0 after writing, or createFromParcel starts
        // reading past the data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** MainActivity2 showing the bottom bar's tab at index (0 = 首页, shown at start; others clicked). */
    static ActivityController<MainActivity2> main(int tab) {
        // setup() drives the activity through create, start and resume, so tab 0 is already shown.
        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        if (tab > 0) {
            ((ViewGroup) c.get().findViewById(R.id.bottomBar)).getChildAt(tab).performClick();
            // Idling runs the fragment change that the tab click posts, so getFragment sees the
            // new tab.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return c;
    }

    static View tab(Activity main) {
        // requireView throws if the current fragment has no view yet.
        return ((BottomBar) main.findViewById(R.id.bottomBar)).getFragment().requireView();
    }

    @Test
    public void homeTabListsOpensAndToggles() {
        MainActivity2 main = main(0).get();
        View home = tab(main);
        // The home tab is expected to list 10 rows under a banner of 3 real pages.
        RecyclerView rv = rows(home, R.id.ry, 10);
        assertEquals(3, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        assertEquals("古典舞基础组合 第1课", text(row(rv, 0), R.id.tv_title));
        assertEquals("扇子舞分解教学 第2课", text(row(rv, 9), R.id.tv_title));

        // Row 9 has no video: the tap must only toast and start no screen.
        row(rv, 9).performClick();
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        row(rv, 1).performClick();
        // A row with a video opens the detail screen with its title, its position (1 here) and the
        // whole list of 10 rows.
        Intent detail = started(main, CourseDetailActivity.class);
        assertTrue(detail.getStringExtra("videoUrl").endsWith("/files/v1.mp4"));
        assertEquals("民族舞手位练习 第1课", detail.getStringExtra("title"));
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals(10, ((List<?>) detail.getSerializableExtra("data")).size());

        // Counts are read before tapping, so the checks below are relative to whatever the backend
        // started with.
        int collects = count(row(rv, 0), R.id.tv_collect), likes = count(row(rv, 0), R.id.tv_praise);
        row(rv, 0).findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        assertTrue(has("1", "d1-01"));
        assertEquals(collects + 1, count(row(rv, 0), R.id.tv_collect));
        TextView shown = row(rv, 0).findViewById(R.id.tv_collect);
        assertEquals(THEME, shown.getCurrentTextColor());
        // Index 0 of getCompoundDrawables is the start (left) drawable, which must switch to the
        // collected icon.
        assertEquals(R.mipmap.coll2, shadowOf(shown.getCompoundDrawables()[0]).getCreatedFromResId());
        row(rv, 0).findViewById(R.id.tv_praise).performClick();
        // A like shows no toast, so the wait is on the shown count instead.
        waitFor("like shown", () -> count(row(rv, 0), R.id.tv_praise) == likes + 1);
        assertTrue(has("2", "d1-01"));
        // A second collect tap undoes the first: the server entry goes and the count returns to
        // its starting value.
        row(rv, 0).findViewById(R.id.tv_collect).performClick();
        toast("取消收藏成功");
        assertFalse(has("1", "d1-01"));
        assertEquals(collects, count(row(rv, 0), R.id.tv_collect));
    }

    @Test
    public void homeShortcutsAndRefreshOnResume() {
        ActivityController<MainActivity2> c = main(0);
        MainActivity2 main = c.get();
        View home = tab(main);
        RecyclerView rv = rows(home, R.id.ry, 10);
        // Each shortcut starts its own screen; started pops each Intent, so the next check sees
        // only the next one.
        home.findViewById(R.id.tv_works).performClick();
        started(main, WorksActivity.class);
        home.findViewById(R.id.tv_teacher).performClick();
        started(main, FamousTeacherActivity.class);
        home.findViewById(R.id.tv_tutorial).performClick();
        assertEquals("教程", started(main, WorksActivity2.class).getStringExtra("title"));
        home.findViewById(R.id.rightTextView).performClick();
        started(main, MoreActivity.class);

        // Collects d1-02 straight on the server, outside the app, so only a reload on resume can
        // show it.
        TestSupport.api("addDanceCollect", "danceId", "d1-02", "type", "1");
        // Pausing and resuming is expected to refetch the list; the wait below passes only once
        // item 1 reports collected.
        c.pause().resume();
        waitFor("refreshed row", () -> ((Bean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(1)).getIsccollect());
        assertEquals(THEME, ((TextView) row(rv, 1).findViewById(R.id.tv_collect)).getCurrentTextColor());

        // The practice shortcut switches the bottom bar to Fragment3 instead of starting a screen.
        home.findViewById(R.id.tv_practice).performClick();
        assertTrue(((BottomBar) main.findViewById(R.id.bottomBar)).getFragment() instanceof Fragment3);
    }

    /** Waits until no dialog, such as the loading view, is shown. */
    static void loaded() {
        // getShownDialogs keeps every dialog shown so far, so the check is that none of them is
        // still showing, not that the list is empty.
        waitFor("loading hidden", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void courseTabListsTypeFourOnFirstShow() throws Exception {
        // The course tab is index 1 and is expected to list 6 rows.
        ActivityController<MainActivity2> c = main(1);
        MainActivity2 main = c.get();
        RecyclerView rv = rows(tab(main), R.id.ry, 6);
        assertEquals("古典舞课程 第1节", text(row(rv, 0), R.id.tv_title));
        row(rv, 2).performClick();
        assertEquals("傣族舞课程 第3节", started(main, CourseDetailActivity.class).getStringExtra("title"));

        int likes = count(row(rv, 0), R.id.tv_praise);
        row(rv, 0).findViewById(R.id.tv_praise).performClick();
        waitFor("like shown", () -> count(row(rv, 0), R.id.tv_praise) == likes + 1);
        assertTrue(has("2", "d4-01"));
        row(rv, 0).findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        assertTrue(has("1", "d4-01"));

        // While the try block is open the server answers every call with NO_VIDEO; closing it
        // restores the normal answers.
        try (AutoCloseable answer = TestSupport.serverAnswers(NO_VIDEO)) {
            // The resume reloads the list, which now has the single NO_VIDEO row, and tapping it
            // must only toast.
            c.pause().resume();
            row(rows(tab(main), R.id.ry, 1), 0).performClick();
        }
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void practiceTabAddsEntriesAndOpensScreens() {
        // Seeds 7 minutes of use before the activity starts, so the tab shows "7".
        prefsMinutes(7);
        MainActivity2 main = main(2).get();
        View f3 = tab(main);
        RecyclerView entries = rows(f3, R.id.ry2, 4);
        assertEquals("7", text(f3, R.id.appCompatTextView8));

        // Tapping entry 1's button stores its id p5-2 in "dance_ids" and fills the video list with
        // 2 rows.
        row(entries, 1).findViewById(R.id.appCompatTextView4).performClick();
        RecyclerView videos = rows(f3, R.id.ry, 2);
        assertEquals("p5-2", SharedPrefUtil.getString("dance_ids"));
        assertEquals("形体芭蕾 第2练", text(row(videos, 1), R.id.appCompatTextView10));
        // A second entry is appended in tap order ("p5-2,p5-1") and the list grows to 3, with
        // p5-1's first video now at row 0.
        row(entries, 0).findViewById(R.id.appCompatTextView4).performClick();
        rows(f3, R.id.ry, 3);
        assertEquals("p5-2,p5-1", SharedPrefUtil.getString("dance_ids"));
        assertEquals("零基础古典舞 第1练", text(row(videos, 0), R.id.appCompatTextView10));

        // Tapping the row itself, not its button, opens the tutorial screen for that entry's id.
        row(entries, 2).performClick();
        assertEquals("p5-3", started(main, PreferredTutorialActivity.class).getStringExtra("danceId"));
        row(videos, 0).performClick();
        assertEquals("零基础古典舞 第1练", started(main, CourseDetailActivity.class).getStringExtra("title"));
        f3.findViewById(R.id.tv_more).performClick();
        started(main, FamousTeacherMoreActivity.class);
    }

    @Test
    public void practiceTabShowsChosenEntryAfterRestartAndRefreshesOnResume() throws Exception {
        // Ids stored before the activity starts are shown on the first show without any tap.
        SharedPrefUtil.saveString("dance_ids", "p5-1,p5-2");
        ActivityController<MainActivity2> c = main(2);
        View f3 = tab(c.get());
        RecyclerView videos = rows(f3, R.id.ry, 2);
        assertEquals("形体芭蕾 第1练", text(row(videos, 0), R.id.appCompatTextView10));

        // Changes minutes and ids together; after the resume the list has 1 row and the minutes
        // read "12".
        prefsMinutes(12);
        SharedPrefUtil.saveString("dance_ids", "p5-2,p5-4");
        c.pause().resume();
        rows(f3, R.id.ry, 1);
        assertEquals("12", text(f3, R.id.appCompatTextView8));

        // A code-1 error answer: the only check is that the loading dialog closes.
        try (AutoCloseable answer = TestSupport.serverAnswers("{\"code\":1,\"msg\":\"x\"}")) {
            c.pause().resume();
            loaded();
        }
        // After the NO_VIDEO reload, tapping row 0 must toast and start nothing.
        try (AutoCloseable answer = TestSupport.serverAnswers(NO_VIDEO)) {
            c.pause().resume();
            loaded();
            row(videos, 0).performClick();
        }
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    private static void prefsMinutes(int minutes) {
        // Minutes are stored as milliseconds, e.g. 7 becomes 420000; commit writes at once, so the
        // values are there before the activity reads them.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("AppUsageTime", Context.MODE_PRIVATE).edit()
                .putLong("TotalTime", minutes * 60000L).putLong("LastOpenDate", 0).commit();
    }

    /**
     * Binds each adapter to one item whose cover image list is empty; the test passes if laying
     * out row 0, which binds it, throws nothing.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void adaptersBindAnItemWithAnEmptyCoverList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String item = "{\"title\":\"t\",\"resourceOut\":{\"coverImg\":[]}}";
        Gson gson = new Gson();
        Bean bean = gson.fromJson(item, Bean.class);
        // CollectRy takes a CollectBean that wraps the same item under "dance"; InFoRy takes the
        // item parsed as an InFoBean.
        Object[][] cases = {{new HomeRy(), bean}, {new MoreRy(), bean}, {new DetailRy(R.layout.detail_item), bean},
                {new Fragment3Ry(), bean}, {new PreferredTutorialRy(), bean}, {new InFoRy(), gson.fromJson(item, InFoBean.class)},
                {new CollectRy(), gson.fromJson("{\"dance\":" + item + "}", CollectBean.class)}};
        for (Object[] c : cases) {
            RecyclerView rv = new RecyclerView(activity);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter((BaseQuickAdapter) c[0]);
            // The list must be attached to a window, or row() never gets a laid-out view holder.
            activity.setContentView(rv);
            ((BaseQuickAdapter) c[0]).setList(List.of(c[1]));
            row(rv, 0);
        }
    }
}
