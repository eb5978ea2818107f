// Stand-in for Google Mobile Ads' RewardedVideoAd implementation.
package d.e.b.d.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import d.e.b.d.a.t.b_2;
import d.e.b.d.a.t.c_2;

public class gf implements b_2 {
    public final we a;
    public final Context b;
    public final Object c = new Object();
    public volatile boolean d;
    public volatile c_2 e;

    public gf(Context b) { this.b = b; a = new we(this); }

    public void b(c_2 listener) { e = listener; }

    public boolean a() { return d; }

    /**
     * No ad plays here: a loaded instance posts w0 with a fixed reward, then m0, to the main
     * thread.
     */
    public void c() {
        if (!d) return;
        d = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 l = e;
            if (l != null) { l.w0(new df()); l.m0(); }
        });
    }
}
