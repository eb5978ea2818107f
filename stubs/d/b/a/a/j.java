// Stand-in for Play Billing's SkuDetails, under the minified name the app calls: b is its JSON.
package d.b.a.a;

import org.json.JSONObject;

public class j {
    public final JSONObject b;

    public j(JSONObject json) {
        b = json;
    }

    /** The SKU. */
    public String a() {
        return b.optString("productId");
    }
}
