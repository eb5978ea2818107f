/*
 * Listens on a media source through base class c_2. When callback m fires, it calls f on the media
 * source with itself, then logs the value from player.b.k0 cast to int, which drops any fraction.
 */
package app.pets;

import android.util.Log;

import d.e.b.b.a0;
import d.e.b.b.j0.c_2;
import d.e.b.b.j0.f_2;
import d.e.b.b.j0.h;
import d.e.b.b.j0.q;

public class PlaybackDurationLogger extends c_2 {
    public final f_2 mediaSource;
    public final a0 player;

    public PlaybackDurationLogger(PlayerManager playerManager, f_2 mediaSource, a0 player) {
        this.mediaSource = mediaSource;
        this.player = player;
    }

    @Override
    public void m(int windowIndex, h.a_2 mediaPeriodId, q.b_2 loadEventInfo, q.c_2 mediaLoadData) {
        mediaSource.f(this);

    Log.d("播放时长：", (int) player.b.k0()+"");
    }
}
