/*
 * Registers task as the cache's pending purchase, then starts the flow with billingClient.e. A
 * nonzero code from e clears that registration and faults task at once.
 */
package app.billing;

import android.app.Activity;

import app.task.Task;
import d.b.a.a.g;
import d.b.a.a.h;
import d.b.a.a.j;

/**
 * Launches the billing flow for details. The cache completes task with the flow's purchases; a
 * flow that cannot start faults it here.
 */
public class PurchaseLauncher implements Runnable {

    public final PurchaseCache cache;
    public final j details;
    public final Activity activity;
    public final Task<h> task;

    public PurchaseLauncher(PurchaseCache cache, j details, String accountId, String developerPayload, Activity activity, Task<h> task, String sku) {
        this.cache = cache;
        this.details = details;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        // This is set before e runs, so a listener callback that arrives during e still finds the
        // task.
        cache.pendingPurchase = task;
        g result = cache.billingClient.e(activity, details);
        if (result.a != 0) {
            cache.pendingPurchase = null;
            task.setException(new BillingException(result.a, result.b));
        }
    }
}
