// Stand-in for Google Mobile Ads' RewardItem.
package d.e.b.d.f.a;

/**
 * Every reward here is 1 of "coins", while the SDK takes the type and amount from the ad served.
 */
public class df {
    public String a = "coins";
    public int b = 1;
}
