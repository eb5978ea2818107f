// Stand-in for Play Billing's table of fixed results, under the minified name the app calls.
package d.b.a.a;

public class v {
    public static final g i = new g(-2, "Client does not support subscriptions.");
    public static final g l = new g(0, "");
    public static final g m = new g(-1, "Service disconnected.");
}
