/*
 * Drives the favourites screen under Robolectric against the test backend. Each test first fills a
 * fresh user's favourites through direct API calls, then opens the screen and checks paging,
 * retrying a failed page, opening the detail screen and uncollecting. openWith is the shared entry
 * point, and it keeps the live controller in a field so each test can reach the activity and
 * destroy it at the end. setUp calls TestSupport.backend() before every test, and the ids d1-01
 * onward are collected in that order.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.HomeTabsTest.has;
import static com.pridalix.mrwd.HomeTabsTest.row;
import static com.pridalix.mrwd.HomeTabsTest.rows;
import static com.pridalix.mrwd.HomeTabsTest.started;
import static com.pridalix.mrwd.HomeTabsTest.text;
import static com.pridalix.mrwd.HomeTabsTest.toast;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.pridalix.mrwd.myApp.activity.CollectActivity;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.entitys.CollectBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 10: the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    /**
     * Holds the screen opened by openWith, which each test destroys when it is done.
     */
    private ActivityController<CollectActivity> controller;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** A fresh user's empty favourites, then n collects d1-01.. made on the stand-in, then the screen opened again. */
    private RecyclerView openWith(int n) {
        // The first opening shows the empty favourites; waiting until its loading dialog closes
        // means that first answer is in before the screen is destroyed and the collects below are
        // made.
        ActivityController<CollectActivity> empty = Robolectric.buildActivity(CollectActivity.class).setup();
        waitFor("first answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        empty.destroy();
        for (int i = 1; i <= n; i++) {
            // Ids are zero-padded to two digits, so n = 12 collects d1-01 through d1-12.
            TestSupport.api("addDanceCollect", "danceId", String.format("d1-%02d", i), "type", "1");
        }
        controller = Robolectric.buildActivity(CollectActivity.class).setup();
        // The first page holds at most ten rows, so n = 12 waits for 10 rows here and n = 3 waits
        // for all 3.
        return rows(controller.get().getWindow().getDecorView(), R.id.ry, Math.min(n, 10));
    }

    @Test
    public void pagesNewestFirstUntilLastPageAndOpensDetail() {
        RecyclerView rv = openWith(12);
        assertEquals("彝族舞手位练习 第3课", text(row(rv, 0), R.id.tv_collect));
        // Scrolling to the end asks for the next page, which should add the remaining two of the
        // twelve rows.
        HomeTabsTest.scrollToEnd(rv);
        rows(rv, R.id.ry, 12);
        assertEquals("古典舞基础组合 第1课", text(row(rv, 11), R.id.tv_collect));
        // With all 12 of 12 rows shown, the load-more footer must report End rather than offer
        // another page.
        assertEquals(LoadMoreStatus.End, HomeTabsTest.loadMore(rv));

        // The intent from tapping row 1 carries that row's title, its position 1 and the whole
        // list of twelve.
        row(rv, 1).performClick();
        Intent detail = started(controller.get(), CourseDetailActivity.class);
        assertEquals("水袖舞基础组合 第3课", detail.getStringExtra("title"));
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals(12, ((List<?>) detail.getSerializableExtra("data")).size());
        controller.destroy();
    }

    @Test
    public void failedPageIsOfferedAgainAndARowWithoutVideoToasts() throws Exception {
        RecyclerView rv = openWith(12);
        // The next page fails twice before it loads, and the helper checks that the list still
        // ends with all 12 rows.
        MoreListsTest.nextPageFailsTwiceThenLoads(rv, 12);
        CollectBean first = (CollectBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0);
        // Row 0's dance bean is passed in so the helper can check the toast for a row whose bean
        // has no video.
        MoreListsTest.rowWithoutVideoToasts(rv, 0, first.getDance());
        controller.destroy();
    }

    @Test
    public void confirmedOrDetailUncollectRemovesTheRow() {
        RecyclerView rv = openWith(3);
        BaseQuickAdapter<?, ?> ry = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first tap only opens the confirm dialog, so cancelling it must leave all three rows
        // in place.
        row(rv, 0).findViewById(R.id.img_collect).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("确定取消收藏吗？"));
        ask.findViewById(R.id.tv_cancel).performClick();
        assertEquals(3, ry.getData().size());
        row(rv, 0).findViewById(R.id.img_collect).performClick();
        // Confirming removes row 0, which is d1-03, both from the adapter and from the backend's
        // type "1" store.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(2, ry.getData().size());
        toast("取消收藏成功");
        assertFalse(has("1", "d1-03"));

        // Row 0 is now d1-02, and uncollecting it on the detail screen must also drop it from this
        // list, leaving only d1-01.
        row(rv, 0).performClick();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                started(controller.get(), CourseDetailActivity.class)).setup().get();
        detail.findViewById(R.id.tv_collect).performClick();
        assertEquals(1, ry.getData().size());
        assertEquals("古典舞基础组合 第1课", text(row(rv, 0), R.id.tv_collect));
        toast("取消收藏成功");
        assertFalse(has("1", "d1-02"));
        assertTrue(has("1", "d1-01"));
        controller.destroy();
    }
}
