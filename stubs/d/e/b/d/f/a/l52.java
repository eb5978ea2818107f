// Stand-in for Google Mobile Ads' RequestConfiguration parcel.
package d.e.b.d.f.a;

import d.e.b.d.a.j;

public class l52 {
    public final j a;

    public l52(j a) { this.a = a; }
}
