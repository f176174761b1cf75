/*
 * Robolectric tests of the two audio helpers, MediaPlayerUtils and MediaPlayerUtils2, against
 * ShadowMediaPlayer, and of the drawing done by MeiZuMonthView. setUp reads the first audio URL
 * from the backend and registers it as a 3000 ms clip; every player created is added to players
 * and each listener callback to events, so tests can check the calls in order. Time moves only
 * when idle() advances the main looper. The month test draws into a Recorder canvas and compares
 * its circles and texts with positions computed from the current month.
 */
package com.pridalix.mrwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.pridalix.mrwd.myApp.activity.OpinionActivity;
import com.pridalix.mrwd.myApp.util.MediaPlayerUtils;
import com.pridalix.mrwd.myApp.util.MediaPlayerUtils2;
import com.pridalix.mrwd.myApp.view.MeiZuMonthView;
import com.xdlm.basemodule.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs 24 (audio players) and 25 (month view). */
@RunWith(RobolectricTestRunner.class)
public class MediaAndMonthTest {
    /**
     * One entry per listener callback, in call order: "prepared", "finish", "error" or a "tick"
     * line.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Filled by the create listener; player() is the last one created.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Passed to each helper; tests check whether it is showing while a player prepares and after
     * an error.
     */
    private LoadingDialog dialog;
    private String url;

    @Before
    public void setUp() {
        TestSupport.backend();
        // The URL of the first audio in the first page of type 1.
        url = TestSupport.api("getAudioDetails", "typeId", "1", "pageNum", "1", "pageSize", "10").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("audio").getAsString();
        // MediaInfo(3000, 100) gives the clip a 3000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 100));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // A LoadingDialog needs an activity context, so an OpinionActivity is built only to host
        // it.
        dialog = new LoadingDialog(Robolectric.buildActivity(OpinionActivity.class).setup().get());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MediaPlayer player() {
        return players.get(players.size() - 1);
    }

    private int ticks() {
        return (int) events.stream().filter(e -> e.startsWith("tick")).count();
    }

    private MediaPlayerUtils one() {
        return new MediaPlayerUtils(new MediaPlayerUtils.Listener() {
            public void onPreparedListener(MediaPlayer mediaPlayer) { events.add("prepared"); }
            // The first helper's ticks record position and duration; the second's below record
            // only the position.
            public void onProgressUpdate(int position, int duration) { events.add("tick " + position + "/" + duration); }
            public void onFinish() { events.add("finish"); }
            public void OnErrorListener() { events.add("error"); }
        }, dialog);
    }

    private MediaPlayerUtils2 two() {
        return new MediaPlayerUtils2(new MediaPlayerUtils2.Listener() {
            public void onPreparedListener(MediaPlayer mediaPlayer) { events.add("prepared"); }
            public void onProgressUpdate(int position, int duration) { events.add("tick " + position); }
            public void onFinish() { events.add("finish"); }
            public void OnErrorListener() { events.add("error"); }
        }, dialog);
    }

    @Test
    public void playerPlaysByKeyPausesOnSecondTapTicksFinishesAndReportsErrors() {
        MediaPlayerUtils utils = one();
        // Two keys are loaded with the same URL; togglePlayback picks the clip by its key.
        utils.loadAudio(1, url);
        utils.loadAudio(2, url);

        // The dialog shows while the player prepares and is gone once it plays.
        utils.togglePlayback(1);
        assertTrue(dialog.isShowing());
        idle(1200);
        assertFalse(dialog.isShowing());
        assertTrue(player().isPlaying());
        assertEquals("prepared", events.get(0));
        assertEquals(2, ticks());
        // After 1.2 s there are 2 ticks, and the second reports a position from 1000 to 1099 of
        // 3000.
        assertTrue(events.toString(), events.get(2).matches("tick 10\\d\\d/3000"));

        // The same key again pauses: no new events arrive during 5 s, so the list stays at 3.
        utils.togglePlayback(1);
        assertFalse(player().isPlaying());
        int paused = player().getCurrentPosition();
        idle(5000);
        assertEquals(3, events.size());

        // The third tap resumes from where it paused; about 2 s later the clip ends with "finish".
        utils.togglePlayback(1);
        idle(200);
        assertTrue(player().isPlaying());
        assertTrue(player().getCurrentPosition() >= paused);
        idle(2000);
        assertEquals("finish", events.get(events.size() - 1));
        // Tapping after the end restarts near the start, below 500 ms.
        utils.togglePlayback(1);
        idle(100);
        assertTrue(player().getCurrentPosition() < 500);

        MediaPlayer first = player();
        // Switching to key 2 releases the first player (state END) and plays a new one.
        utils.togglePlayback(2);
        idle(100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(player().isPlaying());
        dialog.show();
        // An error reports "error" and closes a showing dialog.
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        assertEquals("error", events.get(events.size() - 1));
        assertFalse(dialog.isShowing());

        dialog.show();
        // Key 9 was never loaded: the dialog closes within 1 s and nothing plays.
        utils.togglePlayback(9);
        idle(1000);
        assertFalse(dialog.isShowing());
        assertFalse(player().isPlaying());
        utils.cancelMediaPlayer();
        // cancelMediaPlayer releases the current player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void player2PausesAndResumesTheTimerReplaysFromTheStartAndReportsErrors() {
        MediaPlayerUtils2 utils = two();
        utils.loadAudio(1, url);
        utils.togglePlayback(1);
        idle(1200);
        assertEquals(2, ticks());

        // pauseAudio stops the ticks but leaves the player playing.
        utils.pauseAudio();
        idle(1000);
        assertEquals(2, ticks());
        assertTrue(player().isPlaying());

        // resumeAudio(500) ticks again within 10 ms, with a position from 500 to 599.
        utils.resumeAudio(500);
        idle(10);
        assertEquals(3, ticks());
        assertTrue(events.toString(), events.get(3).matches("tick 5\\d\\d"));
        idle(2600);
        assertEquals("finish", events.get(events.size() - 1));

        utils.togglePlayback(1);
        idle(1200);
        // Two quick taps pause and resume; the clip still ends within 2.1 s.
        utils.togglePlayback(1);
        utils.togglePlayback(1);
        idle(2100);
        assertEquals("finish", events.get(events.size() - 1));
        // Tapping after the end replays from the start, below 500 ms.
        utils.togglePlayback(1);
        idle(100);
        assertTrue(player().getCurrentPosition() < 500);
        utils.stopAudio();
        assertFalse(player().isPlaying());

        // After a new load on key 2, an error during preparation reports "error" and closes the
        // dialog.
        utils.loadAudio(2, url);
        utils.togglePlayback(2);
        assertTrue(dialog.isShowing());
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        assertEquals("error", events.get(events.size() - 1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void playersFinishAStreamThatStallsToBufferOnlyWhenItEnds() {
        // A separate URL gets its own media info, so the stall applies only here.
        String stalls = url + "?stalls";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 100);
        // The stream stalls 1000 ms in for 2000 ms, so 100 ms of preparation plus 3000 ms of audio
        // plus 2000 ms of stall is about 5100 ms.
        info.scheduleBufferUnderrunAtOffset(1000, 2000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stalls), info);
        MediaPlayerUtils utils = one();
        MediaPlayerUtils2 utils2 = two();
        utils.loadAudio(1, stalls);
        utils2.loadAudio(1, stalls);
        utils.togglePlayback(1);
        utils2.togglePlayback(1);
        idle(3500);
        // At 3500 ms neither helper may have finished because of the stall; by 5500 ms each has
        // finished exactly once.
        assertFalse(events.contains("finish"));
        idle(2000);
        assertEquals(2, events.stream().filter("finish"::equals).count());
    }

    /** Records the circles and texts the month view draws: "circle x,y color" and "text s x color". */
    private static class Recorder extends Canvas {
        /**
         * Only circles and these texts are recorded; other draw calls go to the bitmap.
         */
        final List<String> ops = new ArrayList<>();

        Recorder() {
            // The 700-pixel width matches the width the month view is laid out at.
            super(Bitmap.createBitmap(700, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            ops.add("circle " + (int) cx + "," + (int) cy + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            ops.add("text " + text + " " + (int) x + " " + Integer.toHexString(paint.getColor()));
        }
    }

    @Test
    public void monthViewDrawsSelectedAndSchemeDaysAsRedCirclesAndTodayAsJin() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, today = now.get(Calendar.DAY_OF_MONTH);
        // Three days in 1..28 that differ from today and from each other, e.g. today 15 gives 16,
        // 17 and 18, and today 27 gives 28, 1 and 2.
        int selected = today % 28 + 1, scheme = (today + 1) % 28 + 1, plain = (today + 2) % 28 + 1;
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Days before the 1st in a Sunday-first week, e.g. 3 when the 1st is a Wednesday.
        int leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Week rows, rounded up: 3 leading days and 31 days give (34 + 6) / 7 = 5.
        int rows = (leading + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;

        MeiZuMonthView view = new MeiZuMonthView(RuntimeEnvironment.getApplication());
        view.setSelectedCalendar(new com.haibin.calendarview.Calendar(year, month, selected));
        view.addScheme(new com.haibin.calendarview.Calendar(year, month, scheme));
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 700, view.getMeasuredHeight());
        // Height of one week row.
        int h = view.getHeight() / rows;
        int[] x = new int[32], y = new int[32];
        for (int d = 1; d <= 31; d++) {
            // Seven columns of 100 across 700, centred: with 3 leading days, day 1 is at x 350 and
            // y h/2.
            x[d] = (leading + d - 1) % 7 * 100 + 50;
            y[d] = (leading + d - 1) / 7 * h + h / 2;
        }
        Recorder canvas = new Recorder();
        view.draw(canvas);
        String red = "ffe92823";
        // Only the selected day and the scheme day get a circle.
        assertEquals(2, canvas.ops.stream().filter(op -> op.startsWith("circle")).count());
        assertTrue(canvas.ops.contains("circle " + x[selected] + "," + y[selected] + " " + red));
        assertTrue(canvas.ops.contains("circle " + x[scheme] + "," + y[scheme] + " " + red));
        assertTrue(canvas.ops.contains("text " + selected + " " + x[selected] + " ffffffff"));
        assertTrue(canvas.ops.contains("text " + scheme + " " + x[scheme] + " ffffffff"));
        assertTrue(canvas.ops.contains("text " + plain + " " + x[plain] + " ff333333"));
        // Today is labelled "今" in black while it is not selected.
        assertTrue(canvas.ops.stream().anyMatch(op -> op.startsWith("text 今 ") && op.endsWith(" ff000000")));
        String number = "text " + today + " " + x[today] + " ";
        // If today's number is drawn in its column, it may only be in the light grey.
        assertTrue(canvas.ops.stream().noneMatch(op -> op.startsWith(number) && !op.endsWith("ffbbbbbb")));

        // Once today is selected it gets the red circle and a white "今", and the old selected day
        // goes back to the plain colour.
        view.setSelectedCalendar(new com.haibin.calendarview.Calendar(year, month, today));
        canvas = new Recorder();
        view.draw(canvas);
        assertTrue(canvas.ops.contains("circle " + x[today] + "," + y[today] + " " + red));
        assertTrue(canvas.ops.stream().anyMatch(op -> op.startsWith("text 今 ") && op.endsWith(" ffffffff")));
        assertTrue(canvas.ops.contains("text " + selected + " " + x[selected] + " ff333333"));
    }
}
