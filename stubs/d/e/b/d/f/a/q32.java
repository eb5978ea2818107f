// Stand-in for Google Mobile Ads' remote manager (settings and ad state).
package d.e.b.d.f.a;

import android.os.RemoteException;
import d.e.b.d.c.b_2;

public class q32 {
    public volatile boolean l;

    public boolean n() throws RemoteException { return l; }
    public void r5(g9 g) throws RemoteException {}
    public void F0() throws RemoteException {}
    public void X6(String appId, b_2<Runnable> callback) throws RemoteException { callback.a.run(); }
    public void h3(l52 c) throws RemoteException {}
    public String M6() throws RemoteException { return "19.0.0"; }
}
