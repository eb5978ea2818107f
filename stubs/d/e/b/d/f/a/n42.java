// Stand-in for Google Mobile Ads' AdRequest parcel.
package d.e.b.d.f.a;

public class n42 {}
