// Stand-in for Google Mobile Ads' request parcel factory.
package d.e.b.d.f.a;

import android.content.Context;

public class v12 {
    public static u12 a(Context context, n42 request) { return new u12(); }
}
