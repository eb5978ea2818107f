/*
 * Keeps the purchases keyed by SKU and wraps each billing request as a Task that runs through
 * executeRequest. queryPurchases hands its work to QueryPurchasesTask. querySkuDetails asks
 * billingClient.d for one subs SKU. The listener method a completes whichever task pendingPurchase
 * holds.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.Task;
import d.b.a.a.d_2;
import d.b.a.a.g;
import d.b.a.a.h;
import d.b.a.a.j;

/**
 * The billing client and the purchases it last reported, by SKU. Also completes the purchase flow
 * that PurchaseLauncher started.
 */
public class PurchaseCache implements d_2.PurchasesListener {

    public final d_2 billingClient = new d_2(this);
    public final Map<String, h> purchases = new HashMap<>();
    public long expiryMillis;
    /**
     * PurchaseLauncher sets this before the flow starts, and a takes it and clears it. A callback
     * that arrives with no pending task is ignored.
     */
    public Task pendingPurchase;

    /**
     * A later entry with the same SKU overwrites an earlier one. A null list adds nothing.
     */
    public static void addPurchases(PurchaseCache cache, String type, List<h> list, Map<String, h> map) {
        if (list == null) return;
        for (h purchase : list) map.put(purchase.sku, purchase);
    }

    public void onCacheUpdated() {
        Log.d("billing", "purchases: " + purchases.keySet());
    }

    /**
     * Runs the request once the client is connected, connecting first when it is not; with
     * mainThread it runs on the main looper.
     */
    public void executeRequest(Runnable request, boolean mainThread) {
        // With mainThread, the request is posted to the main looper instead of running in place.
        // It then runs after main-thread work that is already queued.
        Runnable run = mainThread ? () -> new Handler(Looper.getMainLooper()).post(request) : request;
        if (billingClient.a()) run.run();
        else billingClient.c(result -> {
            // A result code other than 0 leaves the request unrun.
            if (result.a == 0) run.run();
        });
    }

    public Task<Map<String, h>> queryPurchases() {
        Task<Map<String, h>> task = new Task<>();
        executeRequest(() -> new QueryPurchasesTask(this, task).execute(null), false);
        return task;
    }

    /**
     * Completes with the SKU's details, or null when the store does not know it.
     */
    public Task<j> querySkuDetails(String sku) {
        Task<j> task = new Task<>();
        executeRequest(() -> billingClient.d("subs", Collections.singletonList(sku), (result, list) -> {
            // A nonzero code faults the task with its code and message. An empty or null list
            // succeeds with null. From a longer list, only the first entry is kept.
            if (result.a != 0) task.setException(new BillingException(result.a, result.b));
            else task.setResult(list == null || list.isEmpty() ? null : list.get(0));
        }), false);
        return task;
    }

    @Override
    public void a(g result, List<h> list) {
        // The task is cleared before it is completed, so a second callback finds nothing to
        // complete.
        Task task = pendingPurchase;
        pendingPurchase = null;
        if (task == null) return;
        // Code 0 with a null list counts as a fault as well.
        if (result.a == 0 && list != null) task.setResult(list);
        else task.setException(new BillingException(result.a, result.b));
    }
}
