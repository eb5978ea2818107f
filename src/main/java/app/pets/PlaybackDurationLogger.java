package app.pets;

import android.util.Log;

import d.e.b.b.a0;
import d.e.b.b.j0.c_2;
import d.e.b.b.j0.f_2;
import d.e.b.b.j0.h;
import d.e.b.b.j0.q;

public class PlaybackDurationLogger extends c_2 {
    public final f_2 player;
    public final a0 playerInstance;

    public PlaybackDurationLogger(PlayerManager playerManager, f_2 player, a0 playerInstance) {
        this.player = player;
        this.playerInstance = playerInstance;
    }

    @Override
    public void m(int windowIndex, h.a_2 mediaPeriodId, q.b_2 loadEventInfo, q.c_2 mediaLoadData) {
        player.f(this);

    // The long is cast to int before logging, so values outside int range wrap.
    Log.d("播放时长：", (int) playerInstance.b.k0()+"");
    }
}
