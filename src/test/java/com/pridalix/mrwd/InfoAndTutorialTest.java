/*
 * Robolectric tests for the info list (FamousTeacherActivity) and its detail screen, for the list
 * of chosen courses that FamousTeacherMoreActivity builds from "dance_ids", and for
 * PreferredTutorialActivity. The row helper measures and lays the list out by hand at 480×800, so
 * rows exist without time passing on the looper. list waits on getItemCount, which also counts any
 * footer. Tests tap rows and check the started Intent and its extras, the HTML loaded into the
 * WebView, the title's fade as the app bar collapses, and that loading dialogs close after error
 * answers.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.texts;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.FamousTeacherActivity;
import com.pridalix.mrwd.myApp.activity.FamousTeacherMoreActivity;
import com.pridalix.mrwd.myApp.activity.InFoDetailActivity;
import com.pridalix.mrwd.myApp.activity.PreferredTutorialActivity;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.entitys.InFoBean;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 11, 12, 13, 16: info list and detail, chosen courses, preferred tutorial. */
@RunWith(RobolectricTestRunner.class)
public class InfoAndTutorialTest {

    /**
     * Runs before each test, so each test starts from the backend state TestSupport.backend sets
     * up.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Lays the list out and returns the row at the given position. */
    static View row(RecyclerView ry, int position) {
        // Scrolling first and then laying out at a fixed 480×800 makes the holder at position
        // exist; if it is still off screen, findViewHolderForAdapterPosition returns null and
        // itemView throws.
        ry.scrollToPosition(position);
        ry.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ry.layout(0, 0, 480, 800);
        return ry.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(Activity activity, int count) {
        RecyclerView ry = activity.findViewById(R.id.ry);
        // getItemCount counts footers and headers as well as data rows.
        waitFor(count + " rows", () -> ry.getAdapter().getItemCount() == count);
        return ry;
    }

    private static Intent infoRowIntent(int position) {
        // Builds a fresh list screen on every call, so the returned Intent, or null if nothing
        // started, comes only from this tap.
        FamousTeacherActivity list = Robolectric.buildActivity(FamousTeacherActivity.class).setup().get();
        row(list(list, 4), position).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void infoListShowsEntriesAndRowOpensDetailWithBean() {
        FamousTeacherActivity activity = Robolectric.buildActivity(FamousTeacherActivity.class).setup().get();
        RecyclerView ry = list(activity, 4);
        // Rows 0 and 3 are joined so one check covers the first and the last of the 4 entries.
        String shown = texts(row(ry, 0)) + texts(row(ry, 3));
        assertTrue(shown, shown.contains("舞蹈热身的重要性") && shown.contains("选择合适的舞鞋"));

        row(ry, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InFoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the whole entry as a Serializable extra; row 1 carries id i2.
        InFoBean bean = (InFoBean) next.getSerializableExtra("data");
        assertEquals("i2", bean.getInfoId());
        assertEquals("如何坚持每天练习", bean.getTitle());
    }

    @Test
    public void infoDetailShowsTitleAndLoadsHtmlFromTheServer() throws Exception {
        // The detail is built from the very Intent that the list row starts.
        InFoDetailActivity detail = Robolectric.buildActivity(InFoDetailActivity.class, infoRowIntent(2)).setup().get();
        assertEquals("古典舞的身韵", ((android.widget.TextView) detail.findViewById(R.id.appCompatTextView5)).getText().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.web));
        // The HTML is loaded from the server after the screen opens, so the test waits for
        // loadDataWithBaseURL to be called.
        waitFor("html", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>古典舞的身韵</h3>"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);

        Intent again = infoRowIntent(2);
        // For both server answers (null, then a code-1 refusal) the loading dialog must close.
        for (String answer : new String[] {null, "{\"code\":1,\"msg\":\"refused\"}"}) {
            try (AutoCloseable ignored = TestSupport.serverAnswers(answer)) {
                Robolectric.buildActivity(InFoDetailActivity.class, again).setup();
                // Taken right after setup, the latest dialog is the one this screen just showed.
                Dialog loading = ShadowDialog.getLatestDialog();
                waitFor("loading view closed", () -> !loading.isShowing());
            }
        }
    }

    @Test
    public void chosenCoursesListEveryChosenIdAndKeepLengthAfterResume() {
        // Two stored ids are expected to give 3 rows.
        SharedPrefUtil.saveString("dance_ids", "p5-2,p5-4");
        ActivityController<FamousTeacherMoreActivity> controller =
                Robolectric.buildActivity(FamousTeacherMoreActivity.class).setup();
        RecyclerView ry = list(controller.get(), 3);

        controller.pause().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        // After the resume reload the list must still have 3 rows, so the reload replaces the rows
        // instead of adding more.
        waitFor("refresh of 3 rows", () -> !loading.isShowing() && ry.getAdapter().getItemCount() == 3);
        String shown = texts(row(ry, 0)) + texts(row(ry, 1)) + texts(row(ry, 2));
        assertTrue(shown, shown.contains("形体芭蕾 第2练") && shown.contains("舞蹈考级一级 第1练"));

        row(ry, 0).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("videoUrl").endsWith(".mp4"));
        // The detail gets the full list of 3 rows, not only the tapped one.
        assertEquals(3, ((java.util.List<?>) next.getSerializableExtra("data")).size());
        MoreListsTest.rowWithoutVideoToasts(ry, 1, (Bean) ((BaseQuickAdapter<?, ?>) ry.getAdapter()).getItem(1));
    }

    @Test
    public void preferredTutorialListsVideosFadesTitleOpensDetailAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferredTutorialActivity.class).putExtra("danceId", "p5-3");
        PreferredTutorialActivity activity = Robolectric.buildActivity(PreferredTutorialActivity.class, intent).setup().get();
        RecyclerView ry = list(activity, 4);
        assertTrue(texts(row(ry, 3)).contains("民族舞精选 第4练"));

        AppBarLayout bar = activity.findViewById(R.id.appbarlayout);
        View title = activity.findViewById(R.id.tv_title);
        // A range above 0 means the app bar can collapse at all, which the scroll steps below rely
        // on.
        int range = bar.getTotalScrollRange();
        assertTrue(range > 0);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        CoordinatorLayout parent = (CoordinatorLayout) bar.getParent();
        // Scrolls are cumulative: half the range hides the title.
        behavior.onNestedPreScroll(parent, bar, ry, 0, range / 2, new int[2], ViewCompat.TYPE_TOUCH);
        assertEquals(View.GONE, title.getVisibility());
        // Adding 2/5 of the range brings the offset to 9/10 of it; the title shows again at about
        // half alpha.
        behavior.onNestedPreScroll(parent, bar, ry, 0, range * 2 / 5, new int[2], ViewCompat.TYPE_TOUCH);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(0.5f, title.getAlpha(), 0.1f);
        // Asking for the full range again only consumes what is left, so the bar ends fully
        // collapsed and the title fully opaque.
        behavior.onNestedPreScroll(parent, bar, ry, 0, range, new int[2], ViewCompat.TYPE_TOUCH);
        assertEquals(1f, title.getAlpha(), 0.01f);

        row(ry, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("民族舞精选 第2练", next.getStringExtra("title"));
        // The position extra is the tapped row's index.
        assertEquals(1, next.getIntExtra("position", -1));

        MoreListsTest.rowWithoutVideoToasts(ry, 2, (Bean) ((BaseQuickAdapter<?, ?>) ry.getAdapter()).getItem(2));
        activity.findViewById(R.id.back).performClick();
        // The back button finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
