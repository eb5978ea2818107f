// Stand-in for Google Mobile Ads' ad request parcel for rewarded ads.
package d.e.b.d.f.a;

public class u12 {}
