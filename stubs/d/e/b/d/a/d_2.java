// Stand-in for Google Mobile Ads' AdRequest (and its Builder).
package d.e.b.d.a;

import d.e.b.d.f.a.n42;

public class d_2 {
    public final n42 a = new n42();

    public static class a_2 {
        public d_2 a() { return new d_2(); }
    }
}
