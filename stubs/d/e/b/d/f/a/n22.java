// Stand-in for Google Mobile Ads' client singleton (with its flag reader).
package d.e.b.d.f.a;

public class n22 {
    public static final n22 j = new n22();
    public final d22 b = new d22();
    public final c f = new c();

    public static class c {
        public <T> T a(w52<T> flag) { return flag.a; }
    }
}
