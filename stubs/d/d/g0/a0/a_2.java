// Stand-in for the Facebook SDK's activity lifecycle tracker.
package d.d.g0.a0;

import android.app.Application;
import java.util.UUID;

public class a_2 {
    static final String s = UUID.randomUUID().toString();

    /**
     * Does nothing here; the SDK's tracker registers lifecycle callbacks.
     */
    public static void c(Application application, String appId) {}

    public static String b() { return s; }
}
