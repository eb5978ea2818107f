// Stand-in for Google Mobile Ads' RequestConfiguration.
package d.e.b.d.a;

public class j {
    public int a = -1;
    public int b = -1;
}
