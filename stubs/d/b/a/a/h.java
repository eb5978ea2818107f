// Stand-in for Play Billing's Purchase, under the minified name the app calls.
package d.b.a.a;

import java.util.List;

/**
 * Built from an order id and a SKU, unlike Play Billing's Purchase, which parses JSON.
 */
public class h {
    public final String orderId;
    public final String sku;

    public h(String orderId, String sku) {
        this.orderId = orderId;
        this.sku = sku;
    }

    /** The order id. */
    public String a() {
        return orderId;
    }

    /** Stand-in for Purchase.PurchasesResult: a is the purchase list, b the result. */
    public static class a_2 {
        public final List<h> a;
        public final g b;

        public a_2(g result, List<h> purchases) {
            a = purchases;
            b = result;
        }
    }
}
