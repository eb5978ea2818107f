// Stand-in for Google Mobile Ads' RewardedVideoAd interface.
package d.e.b.d.a.t;

public interface b_2 {
    void b(c_2 listener);
    boolean a();
    void c();
}
