// Stand-in for Google Mobile Ads' client info holder.
package d.e.b.d.f.a;

public class d22 {}
