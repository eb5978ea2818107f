// Stand-in for Google Mobile Ads' settings manager creator.
package d.e.b.d.f.a;

import android.content.Context;

public class i22 {
    public i22(d22 client, Context context) {}

    public Object b(Context context, boolean z) { return new q32(); }
}
