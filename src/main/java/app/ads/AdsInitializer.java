/*
 * Sets up the mobile ads setting manager only once, and only while manager.a is still null. It
 * first creates and calls the shared b9.b with the context and app id. It then builds the q32
 * through i22, registers a g9, calls F0, and passes X6 a callback that runs manager.a(context).
 * After that it pushes any request configuration and checks the g62.j2 flag and version string. A
 * RemoteException thrown after manager.a is assigned leaves it non-null, so later calls skip
 * setup.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import d.e.b.d.a.j;
import d.e.b.d.b.l.e_2;
import d.e.b.d.f.a.b9;
import d.e.b.d.f.a.d22;
import d.e.b.d.f.a.g62;
import d.e.b.d.f.a.g9;
import d.e.b.d.f.a.i22;
import d.e.b.d.f.a.l52;
import d.e.b.d.f.a.n22;
import d.e.b.d.f.a.q32;
import d.e.b.d.f.a.u42;
import d.e.b.d.f.a.v42;
import d.e.b.d.f.a.w52;

public class AdsInitializer {

    public static void initialize(Context context) {
        u42 manager = u42.b();

        // The null check and the assignment both run under u42.f, so two threads can't both build
        // the manager.
        synchronized (u42.f) {
            if (manager.a == null) {
                try {
                    // b9.b is created lazily before its first use.
                    if (b9.b == null) {
                        b9.b = new b9();
                    }
                    b9.b.b(context, "YOUR_ADMOB_APP_ID");
                    d22 adClient = n22.j.b;
                    manager.a = (q32) new i22(adClient, context).b(context, false);
                    manager.a.r5(new g9());
                    manager.a.F0();

                    q32 settingManager = manager.a;
                    Runnable runnable = () -> manager.a(context);
                    settingManager.X6("YOUR_ADMOB_APP_ID", new d.e.b.d.c.b_2<>(runnable));

                    // The configuration is sent only when at least one field differs from -1. For
                    // example, a=-1 and b=-1 skips h3. A failure here is logged and setup goes on.
                    if (manager.c.a != -1 || manager.c.b != -1) {
                        j configuration = manager.c;
                        try {
                            manager.a.h3(new l52(configuration));
                        } catch (RemoteException e) {
                            e_2.l1("Unable to set request configuration parcel.", e);
                        }
                    }

                    g62.a(context);
                    w52<Boolean> flag = g62.j2;
                    if (!n22.j.f.a(flag).booleanValue()) {
                        boolean available;
                        try {
                            // A version string ending in "0" counts as available. If the version
                            // can't be read, available stays true and no v42 is installed.
                            available = manager.a.M6().endsWith("0");
                        } catch (RemoteException e) {
                            e_2.H1("Unable to get version string.");
                            available = true;
                        }
                        if (!available) {
                            e_2.H1(
                    "Google Mobile Ads SDK initialization functionality unavailable for this"
                        + " session. Ad requests can be made at any time.");
                            manager.d_4 = new v42(manager);
                        }
                    }
                } catch (RemoteException e) {
                    e_2.t1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
