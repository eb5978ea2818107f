// Stand-in for Google Mobile Ads' AdListener.
package d.e.b.d.a;

public abstract class b_2 {
    public void a() {}
    public void b(int errorCode) {}
    public void e() {}
}
