/*
 * Runs off the main thread to query in-app purchases, and subscription purchases when supported.
 * It gathers them into one map through PurchaseCache.addPurchases. onPostExecute replaces the
 * cache, sets its expiry, notifies, and completes the task. A null result leaves the cache and
 * task result untouched.
 */
package app.billing;

import android.util.Log;

import d.b.a.a.d_2;
import d.b.a.a.g;
import d.b.a.a.h;
import d.b.a.a.v;

import app.task.BackgroundTask;
import app.task.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryPurchasesTask extends BackgroundTask {

    public final PurchaseCache cache;

    public final Task task;

    public QueryPurchasesTask(PurchaseCache cache, Task task) {
        this.cache = cache;
        this.task = task;
    }

    @Override
    public Object doInBackground(Object o) {
        Map<String, h> purchases = new HashMap<>();

        h.a_2 purchaseResult = cache.billingClient.b("inapp");

        // Only a zero status adds in-app purchases. A nonzero status just leaves them out.
        if (purchaseResult.b.a == 0) {
            List<h> purchaseList = purchaseResult.a;
            PurchaseCache.addPurchases(cache, "inapp", purchaseList, purchases);
        }


        d_2 client = cache.billingClient;

        g result;
        // The result is v.m when the client isn't ready and v.l when client.h is set, else v.i.
        // Only a zero code enables the subscription query.
        if (!client.a()) {
            result = v.m;
        } else if (client.h) {
            result = v.l;
        } else {
            result = v.i;
        }

        boolean subscriptionsSupported;

        if (result.a != 0) {
            String format = String.format("areSubscriptionsSupported() got an error response: " +
                    result.b);
            Log.d("billing", format);
        }

        subscriptionsSupported = result.a == 0;

        if (subscriptionsSupported) {
            h.a_2 subsResult = cache.billingClient.b("subs");
            if (subsResult.b.a == 0) {
                List<h> purchaseList = subsResult.a;
                PurchaseCache.addPurchases(cache, "subs", purchaseList, purchases);
            } else {
                // A failed subscription query discards the whole result, in-app purchases
                // included, and faults the task.
                task.setException(new BillingException(subsResult.b.a, subsResult.b.b));
                purchases = null;
            }
        }

        return purchases;
    }

    @Override
    public void onPostExecute(Object o) {
        Map purchases = (Map) o;
        if (purchases != null) {
            cache.purchases.clear();
            // The cache is cleared first so stale entries go even when the new map is empty.
            if (purchases.size() > 0) {
                cache.purchases.putAll(purchases);
            }
            // cached purchases stay valid for 15 minutes
            cache.expiryMillis = System.currentTimeMillis() + 900000L;
            cache.onCacheUpdated();
            // The result is set after the cache update, so listeners see the fresh cache.
            task.setResult(purchases);
        }
    }
}
