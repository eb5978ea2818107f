// Stand-in for the Facebook SDK's AppEventsLogger.
package d.d.g0;

import android.content.Context;

public class m {
    public final n a = new n();

    public static m g(Context context) { return new m(); }
}
