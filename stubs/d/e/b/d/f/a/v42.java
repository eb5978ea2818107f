// Stand-in for Google Mobile Ads' initialization status holder.
package d.e.b.d.f.a;

public class v42 {
    public v42(u42 manager) {}
}
