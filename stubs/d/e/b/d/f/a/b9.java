// Stand-in for Google Mobile Ads' mediation initializer.
package d.e.b.d.f.a;

import android.content.Context;

public class b9 {
    public static b9 b;

    public void b(Context context, String appId) {}
}
