// Stand-in for Google Mobile Ads' flag.
package d.e.b.d.f.a;

public class w52<T> {
    public final T a;

    public w52(T a) { this.a = a; }
}
