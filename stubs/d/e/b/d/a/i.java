// Stand-in for Google Mobile Ads' InterstitialAd.
package d.e.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import d.e.b.d.f.a.q32;
import d.e.b.d.f.a.r42;

public class i {
    public final r42 a = new r42();
    public volatile b_2 listener;

    public i(Context context) {}

    public void c(String unitId) {}

    public void b(b_2 listener) { this.listener = listener; }

    /**
     * Every load here succeeds on the main thread with no unit id or network, while the SDK needs
     * a unit id first and can report a failure.
     */
    public void a(d_2 request) {
        if (a.e == null) a.e = new q32();
        new Handler(Looper.getMainLooper()).post(() -> {
            a.e.l = true;
            b_2 l = listener;
            if (l != null) l.e();
        });
    }

    public void e() {
        if (a.e == null || !a.e.l) return;
        a.e.l = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2 l = listener;
            if (l != null) l.a();
        });
    }
}
