// Stand-in for Google Mobile Ads' internal AdManager wrapper.
package d.e.b.d.f.a;

public class r42 {
    public volatile q32 e;
}
