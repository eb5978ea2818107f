// Stand-in for the Facebook SDK's FacebookSdk settings.
package d.d;

import android.content.Context;

public class k {
    public static volatile boolean i = true;
    public static volatile Context k_3;
    public static volatile String c;
}
