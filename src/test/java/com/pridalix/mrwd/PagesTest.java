/*
 * Checks that the agreement dialog's two link spans and the About screen's two rows start
 * YhxyShowActivity with a title and a url extra, and that this screen shows the fetched page as
 * plain text. assertPage takes the next started Intent off the queue, so each click must be
 * followed by its own assertPage, in order. The page-text tests build YhxyShowActivity from an
 * Intent and poll until its text view fills. They then check that markup, style rules and the
 * title are gone from the body.
 */
package com.pridalix.mrwd;

import static com.pridalix.mrwd.TestSupport.texts;
import static com.pridalix.mrwd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pridalix.mrwd.myApp.activity.AboutActivity;
import com.pridalix.mrwd.myApp.activity.YhxyShowActivity;
import com.xdlm.basemodule.BaseConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2 (policy pages from the agreement dialog's two link spans) and job 18 (About). */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Asserts that the activity started YhxyShowActivity with the title and URL, and returns that intent. */
    static Intent assertPage(Activity from, String title, String url) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so back-to-back calls
        // return the starts in the order they happened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(YhxyShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("title"));
        assertEquals(url, next.getStringExtra("url"));
        return next;
    }

    @Test
    public void agreementLinksOpenThePagesStrippedUnderTheirTitles() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("agreement dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // getSpans does not promise text order, so the spans are ordered by start: the earlier one
        // is the user-agreement link, the other the privacy link.
        ClickableSpan user = text.getSpanStart(spans[0]) < text.getSpanStart(spans[1]) ? spans[0] : spans[1];
        ClickableSpan privacy = user == spans[0] ? spans[1] : spans[0];
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(user), text.getSpanEnd(user)).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(privacy), text.getSpanEnd(privacy)).toString());

        // Privacy is clicked first, so the first assertPage sees its Intent; onClick needs a view,
        // and the content TextView is passed.
        privacy.onClick(dialog.findViewById(R.id.tv_content));
        assertPage(splash, "隐私政策", BaseConstants.getYSZC());
        // The privacy URL must be built on the address in the mrwd.backend system property, so the
        // page is fetched from that server.
        assertTrue(BaseConstants.getYSZC().startsWith(System.getProperty("mrwd.backend")));
        user.onClick(dialog.findViewById(R.id.tv_content));
        Intent page = assertPage(splash, "用户协议", BaseConstants.getYHXY());

        // Built from the Intent the span started, so the activity receives the same title and url
        // extras.
        YhxyShowActivity show = Robolectric.buildActivity(YhxyShowActivity.class, page).setup().get();
        TextView body = show.findViewById(R.id.textView);
        // The body fills only after the page is fetched, so the test polls instead of reading it
        // right after setup.
        waitFor("page text", () -> body.getText().length() > 0);
        assertTrue(texts(show.findViewById(R.id.toolbar)).contains("用户协议"));
        String shown = body.getText().toString();
        assertTrue(shown, shown.contains("欢迎使用本应用。") && shown.contains("本应用提供舞蹈视频观看"));
        // The body must keep paragraph words but lose CSS and tags; the title belongs in the
        // toolbar, not the body.
        assertFalse(shown, shown.contains("font-size") || shown.contains("<p>"));
        assertFalse(shown, shown.contains("用户协议"));
    }

    @Test
    public void styleAndScriptWithAttributesAreStripped() {
        // Built directly, without the splash flow, pointing at a page on the same backend whose
        // style and script tags carry attributes.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), YhxyShowActivity.class).putExtra("title", "页面")
                .putExtra("url", System.getProperty("mrwd.backend") + "/pages/attributes.html");
        TextView body = Robolectric.buildActivity(YhxyShowActivity.class, page).setup().get().findViewById(R.id.textView);
        waitFor("page text", () -> body.getText().length() > 0);
        // Only the body paragraph may remain; trim allows for whitespace left where blocks were
        // removed.
        assertEquals("正文第一段。", body.getText().toString().trim());
    }

    @Test
    public void aboutShowsVersionAndOpensBothPages() {
        // Called before AboutActivity is built, so whatever config the screen reads is already
        // loaded.
        TestSupport.loadConfig();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号:v1.0", ((TextView) about.findViewById(R.id.textView16)).getText().toString());

        about.findViewById(R.id.linear_user_xieyi).performClick();
        assertPage(about, "用户协议", BaseConstants.getYHXY());
        about.findViewById(R.id.linear_privacy).performClick();
        // The About row uses its own title for the same privacy URL, and the test pins that exact
        // title.
        assertPage(about, "隐私协议", BaseConstants.getYSZC());
    }
}
