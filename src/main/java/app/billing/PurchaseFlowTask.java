/*
 * Continuation that turns SKU details into a purchase Task<h>. Null details give a task already
 * faulted with BillingException code 4. Otherwise an empty task goes, with the details, into a
 * PurchaseLauncher queued through cache.executeRequest.
 */
package app.billing;

import android.app.Activity;

import app.task.Task;
import d.b.a.a.h;
import d.b.a.a.j;

public class PurchaseFlowTask implements Task.TaskFunction {

    public final PurchaseCache cache;

    public final Activity activity;

    public final String accountId;

    public final String developerPayload;

    public final String sku;

    public PurchaseFlowTask(PurchaseCache cache, Activity activity, String sku, String accountId, String developerPayload) {
        this.cache = cache;
        this.activity = activity;
        this.sku = sku;
        this.accountId = accountId;
        this.developerPayload = developerPayload;
    }

    @Override
    public Object apply(Object o) {
        j details = (j) o;
        Task<h> purchaseTask;
        if (details == null) {
            purchaseTask = new Task<>();
            purchaseTask.setException(new BillingException(4, "Sku is not found"));
        } else {
            purchaseTask = new Task<>();
            cache.executeRequest(new PurchaseLauncher(cache, details, accountId, developerPayload, activity, purchaseTask, sku), true);
        }
        // In the non-null branch the task is returned before it completes.
        return purchaseTask;
    }
}
