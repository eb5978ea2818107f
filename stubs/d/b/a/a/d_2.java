// Stand-in for Play Billing's BillingClient, under the minified name the app calls. It answers unpaid:
// it holds no purchase and a purchase flow ends unpaid, unless a test's own call sets held or grant.
package d.b.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    /** Purchases the store holds for this user, by type ("inapp" or "subs"); set only by tests. */
    public static final List<h> held = new ArrayList<>();
    public static final List<String> heldTypes = new ArrayList<>();
    /** When a test sets it, the next purchase flows are paid. */
    public static boolean grant;

    public interface PurchasesListener {
        void a(g result, List<h> purchases);
    }

    public interface StateListener {
        void a(g result);
    }

    public interface SkuDetailsListener {
        void a(g result, List<j> details);
    }

    public final PurchasesListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;
    /** Whether subscriptions are supported. */
    public boolean h = true;

    public d_2(PurchasesListener listener) {
        this.listener = listener;
    }

    /** isReady. */
    public boolean a() {
        return ready;
    }

    /** startConnection: the result comes on the main looper. */
    public void c(StateListener stateListener) {
        // Always connects and reports the OK result, whereas Play Billing's startConnection can
        // report a failure.
        handler.post(() -> {
            ready = true;
            stateListener.a(v.l);
        });
    }

    /** queryPurchases for one type. */
    public h.a_2 b(String type) {
        if (!ready) return new h.a_2(v.m, null);
        List<h> purchases = new ArrayList<>();
        synchronized (held) {
            for (int i = 0; i < held.size(); i++) if (heldTypes.get(i).equals(type)) purchases.add(held.get(i));
        }
        return new h.a_2(v.l, purchases);
    }

    /** querySkuDetailsAsync: the store lists every SKU at one weekly price. */
    public void d(String type, List<String> skus, SkuDetailsListener detailsListener) {
        // Returns details at $4.99 for every SKU asked, whereas Play Billing returns only SKUs set
        // up for the app, each at its own price.
        List<j> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                details.add(new j(new JSONObject().put("productId", sku).put("type", type).put("price", "$4.99")
                        .put("price_amount_micros", 4990000L).put("price_currency_code", "USD").put("description", sku)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> detailsListener.a(v.l, details));
    }

    /** launchBillingFlow: the outcome goes to the purchases listener on the main looper. */
    public g e(Activity activity, j details) {
        if (!ready) return v.m;
        // No purchase screen is shown and only grant decides the outcome, whereas Play Billing
        // waits for the user.
        handler.post(() -> {
            if (!grant) {
                listener.a(new g(1, "User canceled."), null);
                return;
            }
            h purchase = new h("GPA." + System.nanoTime(), details.a());
            synchronized (held) {
                held.add(purchase);
                heldTypes.add(details.b.optString("type"));
            }
            List<h> purchases = new ArrayList<>();
            purchases.add(purchase);
            listener.a(v.l, purchases);
        });
        return v.l;
    }

    /** Forgets what tests set. */
    public static void reset() {
        synchronized (held) {
            held.clear();
            heldTypes.clear();
        }
        grant = false;
    }
}
