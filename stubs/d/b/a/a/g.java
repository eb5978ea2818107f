// Stand-in for Play Billing's BillingResult, under the minified name the app calls: a is the response code, b the debug message.
package d.b.a.a;

public class g {
    public final int a;
    public final String b;

    public g(int code, String message) {
        a = code;
        b = message;
    }
}
