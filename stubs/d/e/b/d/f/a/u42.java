// Stand-in for Google Mobile Ads' MobileAds singleton.
package d.e.b.d.f.a;

import android.content.Context;
import d.e.b.d.a.j;
import d.e.b.d.a.t.b_2;

public class u42 {
    public static final Object f = new Object();
    static u42 g;
    public q32 a;
    public final j c = new j();
    public v42 d_4;
    gf r;

    public static u42 b() {
        synchronized (f) {
            if (g == null) g = new u42();
            return g;
        }
    }

    public b_2 a(Context context) {
        synchronized (f) {
            if (r == null || r.b != context) r = new gf(context);
            return r;
        }
    }
}
