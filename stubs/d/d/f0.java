// Stand-in for the Facebook SDK's UserSettingsManager.
package d.d;

import java.util.concurrent.atomic.AtomicBoolean;

public class f0 {
    public static final AtomicBoolean a = new AtomicBoolean();
    public static final c d_4 = new c();
    public static final c e = new c();

    public static class c {
        public volatile boolean b;
        public volatile long d;
    }

    public static void f(c setting) {}

    /**
     * Only sets the flag; no settings load.
     */
    public static void b() { a.set(true); }
}
