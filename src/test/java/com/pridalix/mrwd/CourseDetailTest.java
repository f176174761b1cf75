/*
 * Exercises both video detail screens: CourseDetailActivity opened from the home list, and
 * CourseDetailActivityJava opened either through its static launcher or through a plain intent.
 * Each test reads counts and text colours off the live views and checks the backend with has(type,
 * id), where the assertions use type "1" after collecting and "2" after liking. Around the collect
 * tap, the test instance registers itself on the default EventBus so that onBean can capture the
 * Bean the screen posts. The tall screen qualifier lets more rows lay out at once.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.HomeTabsTest.THEME;
import static com.pridalix.mrwd.HomeTabsTest.count;
import static com.pridalix.mrwd.HomeTabsTest.has;
import static com.pridalix.mrwd.HomeTabsTest.row;
import static com.pridalix.mrwd.HomeTabsTest.rows;
import static com.pridalix.mrwd.HomeTabsTest.text;
import static com.pridalix.mrwd.HomeTabsTest.toast;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivityJava;
import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.activity.MoreActivity;
import com.pridalix.mrwd.myApp.entitys.Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import cn.jzvd.JzvdStd;

/** Jobs 8 and 9: the video detail screen and its Java twin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CourseDetailTest {
    /**
     * The last Bean received over EventBus while this test is registered; it stays null otherwise.
     */
    private Bean posted;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * This is only reached while the test is registered on the default bus, which happens during
     * the collect tap in the first test.
     */
    @Subscribe
    public void onBean(Bean bean) {
        posted = bean;
    }

    /**
     * Returns the current text colour of the TextView with this id, used to tell the theme colour
     * from the grey 0xFF999999.
     */
    private static int color(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void detailFromHomePlaysSwitchesTogglesAndReports() {
        MainActivity2 main = HomeTabsTest.main(0).get();
        RecyclerView home = rows(HomeTabsTest.tab(main), R.id.ry, 10);
        // Row 1 opens the detail screen; the intent the main activity started is then replayed
        // into a new detail activity.
        row(home, 1).performClick();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                HomeTabsTest.started(main, CourseDetailActivity.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        JzvdStd player = screen.findViewById(R.id.jz_video);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/v1.mp4"));
        assertEquals("民族舞手位练习 第1课", text(screen, R.id.text_video_title));
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The related videos show as a two-column grid of ten items.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());

        // Tapping grid item 2 changes the player's URL, title and like count to that item in
        // place, without starting a new screen.
        row(grid, 2).performClick();
        Bean third = (Bean) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(2);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/v2.mp4"));
        assertEquals("傣族舞步伐练习 第1课", text(screen, R.id.text_video_title));
        assertEquals(third.getLikeNum(), count(screen, R.id.tv_praise));
        int collects = third.getCollectNum();

        // Unregistering in finally keeps this test instance off the shared default bus even when
        // an assertion fails.
        EventBus.getDefault().register(this);
        try {
            screen.findViewById(R.id.tv_collect).performClick();
            assertSame(third, posted);
            // The posted bean must be the same object, tagged with grid position 2, and it must
            // also be the result data with result code 0.
            assertEquals(2, posted.getPosition());
            assertSame(third, shadowOf(detail).getResultIntent().getSerializableExtra("data"));
            assertEquals(0, shadowOf(detail).getResultCode());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        toast("收藏成功");
        assertTrue(has("1", "d1-03"));
        assertEquals(collects + 1, count(screen, R.id.tv_collect));
        assertEquals(THEME, color(screen, R.id.tv_collect));
        // Grid item 3 is checked through the no-video helper, and item 2 is then selected again so
        // the like taps below act on the third bean.
        MoreListsTest.rowWithoutVideoToasts(grid, 3, (Bean) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(3));
        row(grid, 2).performClick();

        int likes = third.getLikeNum();
        screen.findViewById(R.id.tv_praise).performClick();
        // Liking is asynchronous, so the test waits for both the backend entry and a nonzero like
        // id on the bean before it taps again.
        waitFor("like stored", () -> has("2", "d1-03") && third.getLikeId() != 0);
        assertEquals(likes + 1, count(screen, R.id.tv_praise));
        assertEquals(THEME, color(screen, R.id.tv_praise));
        // A second tap unlikes, so the count returns to its starting value and the colour goes
        // back to grey.
        screen.findViewById(R.id.tv_praise).performClick();
        waitFor("like removed", () -> !has("2", "d1-03"));
        assertEquals(likes, count(screen, R.id.tv_praise));
        assertEquals(0xFF999999, color(screen, R.id.tv_praise));
    }

    @Test
    public void javaTwinShowsCountsCollectsAndLikesWithCallbacks() {
        // Launching from MoreActivity's list gives the Java twin a real bean from the backend.
        ActivityController<MoreActivity> list = Robolectric.buildActivity(MoreActivity.class).setup();
        Activity from = list.get();
        BaseQuickAdapter<?, ?> more = (BaseQuickAdapter<?, ?>) ((RecyclerView) from.findViewById(R.id.ry)).getAdapter();
        // The tall screen may load a second page at once, so any count from ten on will do.
        waitFor("a page", () -> more.getData().size() >= 10);
        Bean bean = (Bean) more.getItem(3);
        int collects = bean.getCollectNum();
        // calls[0] and calls[1] record the positions passed to onLike and onCollect, and -1 means
        // that callback never ran.
        int[] calls = {-1, -1};
        // The launcher takes position 4 separately from the bean, which is list item 3, and the
        // callbacks must report that 4.
        CourseDetailActivityJava.toCourseDetailActivityJava(from, 4, bean, new CourseDetailActivityJava.onClick() {
            @Override
            public void onLike(int position) {
                calls[0] = position;
            }

            @Override
            public void onCollect(int position) {
                calls[1] = position;
            }
        });
        CourseDetailActivityJava detail = Robolectric.buildActivity(CourseDetailActivityJava.class,
                HomeTabsTest.started(from, CourseDetailActivityJava.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals(bean.getLikeNum(), count(screen, R.id.tv_praise));
        assertEquals(bean.getViewNum(), count(screen, R.id.tv_count));
        assertEquals(collects, count(screen, R.id.tv_collect));
        assertEquals(0xFF999999, color(screen, R.id.tv_collect));

        screen.findViewById(R.id.tv_collect).performClick();
        // The collect tap reports position 4, stores a collect but no like for d1-04, and flips
        // the bean's flag while raising its count by one.
        assertEquals(4, calls[1]);
        toast("收藏成功");
        assertTrue(has("1", "d1-04"));
        assertFalse(has("2", "d1-04"));
        assertTrue(bean.getIsccollect());
        assertEquals(collects + 1, bean.getCollectNum());
        assertEquals(collects + 1, count(screen, R.id.tv_collect));
        assertEquals(THEME, color(screen, R.id.tv_collect));

        int likes = bean.getLikeNum();
        // The like callback runs at once on the tap, but the backend entry needs a wait.
        screen.findViewById(R.id.tv_praise).performClick();
        assertEquals(4, calls[0]);
        waitFor("like stored", () -> has("2", "d1-04"));
        assertTrue(bean.isIslike());
        assertEquals(likes + 1, count(screen, R.id.tv_praise));
        assertEquals(THEME, color(screen, R.id.tv_praise));
        list.destroy();
    }

    @Test
    public void javaTwinReopenedByTheSystemTakesABeanWithoutVideoAndCollects() throws Exception {
        ActivityController<MoreActivity> list = Robolectric.buildActivity(MoreActivity.class).setup();
        BaseQuickAdapter<?, ?> more = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.get().findViewById(R.id.ry)).getAdapter();
        waitFor("a page", () -> more.getData().size() >= 10);
        Bean bean = (Bean) more.getItem(5);
        // Emptying the video list gives a bean without video, and the screen must still open and
        // collect it.
        bean.getResourceOut().getVideo().clear();
        // A new process has none of the static fields that toCourseDetailActivityJava sets.
        for (String name : new String[] {"onClick", "data"}) {
            // Reflection clears both static fields so that the activity has only the intent extras
            // to work from.
            Field field = CourseDetailActivityJava.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The position and bean arrive only as extras, so d1-06 comes from the bean itself.
        Intent intent = new Intent(list.get(), CourseDetailActivityJava.class).putExtra("position", 5).putExtra("data", bean);
        View screen = Robolectric.buildActivity(CourseDetailActivityJava.class, intent).setup().get().getWindow().getDecorView();
        screen.findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        assertTrue(has("1", "d1-06"));
        list.destroy();
    }
}
