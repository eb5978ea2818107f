/*
 * Sets d.d.k.i false and marks two f0 settings true with the current time. Each is applied through
 * f0.f when f0.a is set, or f0.b otherwise. It then stores the logger that PurchaseLogger reads,
 * so it must run first.
 */
package app.billing;

import android.app.Application;

import d.d.f0;

public class AnalyticsInitializer {

    public static d.d.g0.m facebookLogger;

    public static void initAnalytics(Application application) {
        d.d.k.i = false;

        f0.d_4.b = true;
        f0.d_4.d = System.currentTimeMillis();
        if (f0.a.get()) {
            f0.f(f0.d_4);
        } else {
            f0.b();
        }

        d.d.g0.a0.a_2.c((Application) d.d.k.k_3, d.d.k.c);

        f0.e.b = true;
        f0.e.d = System.currentTimeMillis();
        if (f0.a.get()) {
            f0.f(f0.e);
        } else {
            f0.b();
        }

        facebookLogger = d.d.g0.m.g(application);
    }

}
