/*
 * Runnable that computes a player's position, buffered position and duration, reports them to
 * PlayerManager.progressListener, and reschedules itself on TaskExecutor while the playback state
 * is neither 1 nor 4. It walks only the current window of the timeline, collecting each period
 * group's time into PlayerManager.timesUs and playedFlags and doubling those arrays as needed. The
 * next delay lines updates up with whole intervals of position, scaled by playback speed.
 */
package app.pets;

import app.task.TaskExecutor;

import d.e.b.b.a0;
import d.e.b.b.b0;
import d.e.b.b.b_2;
import d.e.b.b.o0.t;

import java.util.Arrays;
import java.util.Formatter;

public class ProgressUpdater implements Runnable {
    public final a0 player;
    public final PlayerManager manager;

    public ProgressUpdater(PlayerManager manager, a0 player) {
        this.manager = manager;
        this.player = player;
    }

    @Override
    public void run() {
        b0 timeline = player.l0();
        long valuesAbsoluteMs = 0;
        // When l() is true the walk is skipped, valuesAbsoluteMs stays 0, and window keeps
        // whatever an earlier run left in it.
        if (!timeline.l()) {
            int currentWindowIndex = player.n0();
            // First and last index are the same, so the loop runs once for the current window.
            int firstWindowIndex = currentWindowIndex;
            int lastWindowIndex = currentWindowIndex;
            int count = 0;
            long absoluteMs = 0;
            for (int i = firstWindowIndex; i <= lastWindowIndex; i++) {
                if (i == currentWindowIndex) {
                    // On that single pass absoluteMs is still 0, so the offset becomes b_2.b(0).
                    valuesAbsoluteMs = b_2.b(absoluteMs);
                }
                timeline.i(i, manager.window);
                // b_2.a (TIME_UNSET) marks an unset time
                if (manager.window.f == b_2.a) {
                    break;
                }
                // Visits every period from window.c to window.d inclusive.
                for (int j = manager.window.c; j <= manager.window.d; j++) {
                    timeline.d(j, manager.period);
                    int groupCount = manager.period.e.a;
                    for (int k = 0; k < groupCount; k++) {
                        long timeUs = manager.period.d(k);
                        // Long.MIN_VALUE is replaced by period.c, and the group is skipped when
                        // period.c is b_2.a as well.
                        if (timeUs == Long.MIN_VALUE) {
                            if (manager.period.c == b_2.a) {
                                continue;
                            }
                            timeUs = manager.period.c;
                        }
                        // Adds period.d to the group time before the range check.
                        timeUs += manager.period.d;
                        // Only times from 0 to window.f inclusive are kept; others are dropped
                        // without advancing count.
                        if (timeUs >= 0 && timeUs <= manager.window.f) {
                            if (count == manager.timesUs.length) {
                                // Growth goes 0 → 1, then 2, 4, 8; both arrays are resized
                                // together so indices stay paired.
                                int newLength = manager.timesUs.length == 0 ? 1 : manager.timesUs.length * 2;
                                manager.timesUs = Arrays.copyOf(manager.timesUs, newLength);
                                manager.playedFlags = Arrays.copyOf(manager.playedFlags, newLength);
                            }
                            manager.timesUs[count] = b_2.b(absoluteMs + timeUs);
                            manager.playedFlags[count] = !manager.period.e.c[k].b();
                            count++;
                        }
                    }
                }
                // The window length shifts the base for any later window; with one window it has
                // no effect on the values already stored.
                absoluteMs += manager.window.f;
            }
        }
        // Uses window.f even when the timeline walk was skipped.
        long durationMs = b_2.b(manager.window.f);
        long positionMs = player.d0();
        // Buffered and current positions both get the same window offset.
        positionMs += valuesAbsoluteMs;
        long bufferedMs = player.e0();
        bufferedMs += valuesAbsoluteMs;
        if (manager.progressListener != null) {
            manager.progressListener.onTitleUpdate(t.v(new StringBuilder(), new Formatter(), positionMs), positionMs, player);
            manager.progressListener.onDurationUpdate(t.v(new StringBuilder(), new Formatter(), durationMs), durationMs, player);
            manager.progressListener.onPositionUpdate(positionMs, player);
            manager.progressListener.onBufferUpdate(bufferedMs, player);
            manager.progressListener.onScrubUpdate(durationMs, player);
        }
        TaskExecutor.getInstance().cancel(this);
        // states: 1 idle, 3 ready, 4 ended
        int playbackState = player == null ? 1 : player.b.a0();
        if (playbackState != 1 && playbackState != 4) {
            long delayMs = 1000;
            // Any other non-idle, non-ended case keeps the 1000 ms default.
            if (player.f0() && playbackState == 3) {
                float playbackSpeed = player.b.b0().a;
                if (!(playbackSpeed <= 0.1f)) {
                    if (playbackSpeed <= 5) {
                        // Speed 1 gives round(1) = 1, so 1000 ms; speed 0.25 gives round(4) = 4,
                        // so 250 ms; speed 2 gives round(0.5) = 1, so 1000 ms before the division
                        // below.
                        long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                        // At speed 1, position 2300 gives 1000 − 300 = 700 ms; position 2950 gives
                        // 50, which is under 200, so the next step raises it to 1050.
                        delayMs = mediaTimeUpdatePeriodMs - (positionMs % mediaTimeUpdatePeriodMs);
                        if (delayMs < (mediaTimeUpdatePeriodMs / 5)) {
                            delayMs += mediaTimeUpdatePeriodMs;
                        }
                        if (playbackSpeed != 1) {
                            // At speed 2 a 700 ms wait becomes 350 ms.
                            delayMs = (long) (delayMs / playbackSpeed);
                        }
                    } else {
                        // Speeds above 5 poll every 200 ms; speeds up to 0.1 keep 1000 ms.
                        delayMs = 200;
                    }
                }
            }
            TaskExecutor.getInstance().schedule(this, delayMs);
        }
    }
}
