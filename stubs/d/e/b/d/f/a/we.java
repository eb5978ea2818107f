// Stand-in for Google Mobile Ads' rewarded ad remote service.
package d.e.b.d.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import d.e.b.d.a.t.c_2;

public class we {
    final gf g;

    public we(gf g) { this.g = g; }

    /**
     * Every load here succeeds, posting v0 on the main thread, while the SDK can report a failure
     * instead.
     */
    public void F4(ef request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            g.d = true;
            c_2 l = g.e;
            if (l != null) l.v0();
        });
    }
}
