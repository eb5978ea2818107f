/*
 * Implements the v.a_2 callbacks for one a0 player kept by PlayerManager. When c gets true it
 * submits a new ProgressUpdater for that player to TaskExecutor; when b gets playWhenReady with
 * state 4 it calls m0(0) and c0(false) on the player. k logs the repeat mode, and the remaining
 * callbacks do nothing.
 */
package app.pets;

import android.util.Log;

import app.task.TaskExecutor;

import d.e.b.b.a0;
import d.e.b.b.b0;
import d.e.b.b.f_2;
import d.e.b.b.j0.x;
import d.e.b.b.u;
import d.e.b.b.v;

public class PlayerEventListener implements v.a_2 {
    public final a0 player;
    public final PlayerManager manager;

    public PlayerEventListener(PlayerManager manager, a0 player) {
        this.manager = manager;
        this.player = player;
    }

    @Override
    public void j(b0 timeline, Object manifest, int reason) {
    }

    @Override
    public void y(x trackGroups, d.e.b.b.l0.f_2 trackSelections) {
    }

    @Override
    public void c(boolean isLoading) {
        // Each true callback submits a separate updater instance.
        if (isLoading) {
            TaskExecutor.getInstance().execute(
                    new ProgressUpdater(manager,player));
        }
    }

    @Override
    public void b(boolean playWhenReady, int playbackState) {
        // state 4: playback has ended, rewind and pause
        if (playWhenReady && playbackState == 4) {
            this.player.m0(0);
            this.player.c0(false);
        }
    }

    @Override
    public void k(int repeatMode) {
        Log.i("onRepeatModeChanged:",repeatMode+"");
    }

    @Override
    public void d(int reason) {

    }

    @Override
    public void B(u playbackParameters) {
    }

    @Override
    public void l(f_2 error) {

    }

    @Override
    public void n() {
    }
}
