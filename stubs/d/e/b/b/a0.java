// Stand-in for ExoPlayer 2.8.4's SimpleExoPlayer, under the minified name the app calls.
// Plays through android.media.MediaPlayer; listener calls are posted to the creating looper.
package d.e.b.b;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class a0 {
    public final k b = new k();
    private final Handler h = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArrayList<v.a_2> ls = new CopyOnWriteArrayList<>();
    private final u prm = new u(1f);
    private volatile MediaPlayer mp;
    private volatile b0 tl = new b0(true, 0);
    private volatile int state = 1;
    private volatile boolean pwr;
    private volatile long dur = b_2.a, pos; // ms
    private boolean loading;
    private int repeat;
    private float vol = 1f;

    /**
     * Ignores every argument, whereas ExoPlayer plays through its renderers, track selector and
     * load control.
     */
    public a0(e_2 renderersFactory, d.e.b.b.l0.b_2 trackSelector, c_2 loadControl, Object drmSessionManager) {}

    public void b(d.e.b.b.j0.f_2 s, boolean resetPosition, boolean resetState) { // prepare
        if (mp != null) mp.release();
        MediaPlayer m = mp = new MediaPlayer();
        dur = b_2.a; tl = new b0(true, 0);
        if (resetPosition) pos = 0;
        m.setOnPreparedListener(x -> {
            int d = x.getDuration();
            dur = d < 0 ? b_2.a : d;
            b0 t = tl = new b0(false, d < 0 ? b_2.a : d * 1000L);
            post(l -> l.j(t, null, 0));
            post(l -> l.y(new d.e.b.b.j0.x(), new d.e.b.b.l0.f_2()));
            apply();
            if (pos > 0) x.seekTo((int) pos);
            st(3); sync(); ld(false);
            s.loaded(dur);
        });
        m.setOnCompletionListener(x -> st(4));
        m.setOnErrorListener((x, w, e) -> { fail(new java.io.IOException("MediaPlayer error " + w + "/" + e)); return true; });
        st(2); ld(true);
        try { s.open(m); apply(); m.prepareAsync(); } catch (Exception e) { fail(e); }
    }

    public void m0(long ms) { // seekTo
        pos = ms;
        post(l -> l.d(1));
        if (state >= 3) { mp.seekTo((int) ms); if (state == 4) { st(3); sync(); } }
        post(l -> l.n());
    }

    public void e(float v) { vol = v; apply(); } // setVolume
    public void c0(boolean p) { if (pwr != p) { pwr = p; sync(); st(state); } } // setPlayWhenReady
    public boolean f0() { return pwr; } // getPlayWhenReady

    public void a() { // release
        if (mp != null) mp.release();
        mp = null; state = 1; tl = new b0(true, 0);
        h.removeCallbacksAndMessages(null);
    }

    public b0 l0() { return tl; } // current timeline
    public int n0() { return 0; } // current window index

    public long d0() { // position ms (also read off the main thread)
        try { if (state >= 3) return mp.getCurrentPosition(); } catch (RuntimeException ignored) {}
        return pos;
    }

    // buffered position ms: a local file is all buffered once prepared
    public long e0() { long d = dur; return state >= 3 && d != b_2.a ? d : d0(); }

    private void post(Consumer<v.a_2> c) { h.post(() -> { for (v.a_2 l : ls) c.accept(l); }); }
    private void st(int s) { state = s; boolean p = pwr; post(l -> l.b(p, s)); }
    private void ld(boolean v) { if (loading != v) { loading = v; post(l -> l.c(v)); } }

    private void sync() {
        if (state != 3 || mp == null) return;
        if (pwr && !mp.isPlaying()) mp.start(); else if (!pwr && mp.isPlaying()) mp.pause();
    }

    private void apply() {
        try { if (mp != null) { mp.setVolume(vol, vol); mp.setLooping(repeat != 0); } } catch (IllegalStateException ignored) {}
    }

    private void fail(Exception e) {
        if (mp != null) mp.release();
        mp = null; tl = new b0(true, 0);
        f_2 x = new f_2(e);
        post(l -> l.l(x)); st(1); ld(false);
    }

    /** Stand-in for ExoPlayerImpl, the inner player a0.b. */
    public final class k implements v {
        public void c0(boolean p) { a0.this.c0(p); }
        // setRepeatMode: 0 off, 1 one, 2 all (one item, so a loop too)
        public void h0(int mode) { if (repeat != mode) { repeat = mode; apply(); post(l -> l.k(mode)); } }
        public void i0(v.a_2 l) { ls.add(l); } // addListener
        public long k0() { return dur; } // duration ms or C.TIME_UNSET
        public int a0() { return state; } // 1 idle, 2 buffering, 3 ready, 4 ended
        /**
         * Always the same 1f parameters, with no setter such as ExoPlayer has.
         */
        public u b0() { return prm; } // playback parameters
    }
}
