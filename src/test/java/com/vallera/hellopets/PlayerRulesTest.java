/*
 * Checks the playback rules and the grid layout numbers that the home screen relies on, outside
 * any user flow. Before each test, AppState is reset, every MediaPlayer source is given a fixed
 * duration, and a MainActivity is opened so that PlayerManager holds its players. Playback runs
 * through a0, which wraps MediaPlayer and posts its state changes to the main looper, so each
 * playback step is followed by idleMainLooper before anything is read.
 */
package com.vallera.hellopets;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.pets.PlayerManager;
import app.pets.ProgressUpdater;
import app.task.TaskExecutor;
import d.e.b.b.a0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the home screen rests on: one active track, progress reschedule delays, grid cells. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    private MainActivity a;

    @Before
    public void reset() {
        AppState.reset();
        // Every data source reports a 5000 ms duration and prepares with no delay, which gives the
        // buffer value of 5000 expected below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        a = AppState.main(new Intent());
    }

    /** setActiveTrack plays only the named track and pauses every other; the named one again toggles it off. */
    @Test
    public void oneActiveTrack() {
        PlayerManager pm = PlayerManager.getInstance();
        pm.setActiveTrack("dog/dog_woof.aac");
        assertEquals(Arrays.asList("dog/dog_woof.aac"), AppState.playing());
        pm.setActiveTrack("cat/cat_meow.aac");
        assertEquals(Arrays.asList("cat/cat_meow.aac"), AppState.playing());
        pm.setActiveTrack("cat/cat_meow.aac");
        // Naming the active track again stops it, leaving nothing playing.
        assertEquals(Arrays.asList(), AppState.playing());
    }

    /** Paused 1000 ms; playing at 1250 ms 750; at 1900 ms 1100 (under 200 adds a period); idle: no rerun. Position and buffer reach their own callbacks. */
    @Test
    public void progressRescheduleDelays() {
        Map<Runnable, Long> delays = new ConcurrentHashMap<>();
        // The executor only records each runnable's delay instead of running it, so one
        // updater.run() is exactly one step and its reschedule can be read back.
        TaskExecutor.instance = new TaskExecutor() {
            @Override
            public void schedule(Runnable runnable, long delayMillis) {
                delays.put(runnable, delayMillis);
            }
        };
        a0 player = PlayerManager.getInstance().players.get("dog/dog_woof.aac");
        ProgressUpdater updater = new ProgressUpdater(PlayerManager.getInstance(), player);
        long[] reported = new long[2];
        PlayerManager.getInstance().progressListener = new PlayerManager.ProgressListener() {
            public void onTitleUpdate(String title, long position, a0 p) {}
            public void onDurationUpdate(String duration, long position, a0 p) {}
            public void onPositionUpdate(long position, a0 p) { if (p == player) reported[0] = position; }
            public void onBufferUpdate(long position, a0 p) { if (p == player) reported[1] = position; }
            public void onScrubUpdate(long position, a0 p) {}
        };
        // Each case is {seek position, or -1 for paused; expected delay}. The playing values fit
        // 1000 - position % 1000: 1250 gives 750, and 1900 gives 100, which is under 200 and so
        // becomes 1100.
        long[][] cases = {{-1, 1000}, {1250, 750}, {1900, 1100}};
        for (long[] c : cases) {
            if (c[0] >= 0) {
                // Play is switched on and the position set before idling, so the prepared player
                // sits at that position when the updater reads it.
                player.c0(true);
                player.m0(c[0]);
                ShadowLooper.idleMainLooper();
            }
            updater.run();
            // remove empties the map for the next case, so a missing reschedule would show up as
            // null.
            assertEquals((Long) c[1], delays.remove(updater));
        }
        // The last position reported is 1900 and the buffer is 5000, because a0.e0 gives the whole
        // duration once the player is prepared.
        assertArrayEquals(new long[]{1900, 5000}, reported);
        // After release the player is idle, and the updater does not schedule itself again.
        player.a();
        updater.run();
        assertNull(delays.get(updater));
    }

    /** A cell is (screen - 66 dp) / 2 wide at 156:164, spaced 11 dp left and right and 12 dp below. */
    @Test
    @Config(qualifiers = "w360dp-h1000dp-xhdpi")
    public void gridCellSizeAndSpacing() {
        RecyclerView rv = AppState.grid(a, 0);
        View cell = rv.getChildAt(0);
        // At xhdpi, one dp is 2 px: 360 dp is 720 px and 66 dp is 132 px, so the width is (720 -
        // 132) / 2 = 294 px.
        assertEquals((720 - 132) / 2, cell.getLayoutParams().width);
        // The height keeps the 156:164 ratio: 294 * 164 / 156 = 48216 / 156, which integer
        // division makes 309.
        assertEquals(294 * 164 / 156, cell.getLayoutParams().height);
        Rect offsets = new Rect();
        rv.getLayoutManager().calculateItemDecorationsForChild(cell, offsets);
        // 11 dp is 22 px on each side and 12 dp is 24 px below, with no space above.
        assertEquals(new Rect(22, 0, 22, 24), offsets);
    }
}
