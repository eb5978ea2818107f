// Stand-in for Google Mobile Ads' adapter initializer.
package d.e.b.d.f.a;

public class g9 {}
