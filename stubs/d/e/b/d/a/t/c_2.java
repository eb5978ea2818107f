// Stand-in for Google Mobile Ads' RewardedVideoAdListener.
package d.e.b.d.a.t;

import d.e.b.d.f.a.df;

public interface c_2 {
    void D();
    void F();
    void h0(int errorCode);
    void m0();
    void p0();
    void r0();
    void v0();
    void w0(df item);
}
