// Stand-in for Google Mobile Ads' flag registry.
package d.e.b.d.f.a;

import android.content.Context;

public class g62 {
    public static final w52<Boolean> j2 = new w52<>(false);

    public static void a(Context context) {}
}
