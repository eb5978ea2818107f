// Stand-in for Google Mobile Ads' rewarded ad request parcel.
package d.e.b.d.f.a;

public class ef {
    public final u12 a;
    public final String b;

    public ef(u12 a, String b) { this.a = a; this.b = b; }
}
