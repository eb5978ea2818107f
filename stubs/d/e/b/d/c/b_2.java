// Stand-in for Google Mobile Ads' ObjectWrapper.
package d.e.b.d.c;

public class b_2<T> {
    public final T a;

    public b_2(T a) { this.a = a; }
}
