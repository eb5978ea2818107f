/*
 * Keeps one shared BillingManager whose PurchaseCache holds the last reported purchases by SKU,
 * and answers isSubscribed from that map. When the cache's expiry has passed, isSubscribed starts
 * a re-query. subscribe chains three steps with Task continuations while a progress dialog shows:
 * the SKU details query, the purchase flow, and a purchase re-query. withActivity has to be called
 * before start, because start hands the stored activity to subscribe.
 */
package app.billing;

import android.app.Activity;

import java.util.List;

import app.dialog.ProgressDialogFragment;
import app.task.Task;
import d.b.a.a.h;
import d.b.a.a.j;

/**
 * The one subscription: buys it, restores it and tells whether the user holds it.
 */
public class BillingManager {

    public static final String SKU = "YOUR_SUBSCRIPTION_SKU";
    /**
     * Stays null until getInstance first runs. Setting it back to null makes the next getInstance
     * build a new manager with an empty cache.
     */
    public static BillingManager instance;
    public final PurchaseCache cache = new PurchaseCache();
    /**
     * Written by withActivity and read by start. Nothing here clears it.
     */
    public Activity activity;

    public static synchronized BillingManager getInstance() {
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    public void initialize() {
        cache.queryPurchases();
    }

    /**
     * Reads the cache; once it is older than its expiry, a fresh query is started for later calls.
     */
    public boolean isSubscribed() {
        // Each call made while the expiry has passed starts another query. This call still answers
        // from the map as it stands.
        if (System.currentTimeMillis() >= cache.expiryMillis) cache.queryPurchases();
        return cache.purchases.containsKey(SKU);
    }

    public BillingManager withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void start(Task.TaskListener<List<h>> listener) {
        subscribe(activity).addListener(listener);
    }

    /**
     * Re-queries the purchases; true when the subscription is among them.
     */
    public Task<Boolean> queryTask() {
        // isSubscribed is read only after the re-query succeeds. A failed or cancelled query is
        // handed on and isSubscribed is not called.
        return cache.queryPurchases().then(purchases -> isSubscribed());
    }

    /**
     * Shows a progress dialog while the SKU details load, then runs the purchase flow. A bought
     * subscription is logged and the purchases re-queried before the task completes.
     */
    public Task<List<h>> subscribe(Activity activity) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.showSafely(activity);
        Task<j> details = cache.querySkuDetails(SKU);
        dialog.cancelListener = new CancelTaskListener(cache, details);
        details.addListener(new PurchaseErrorListener(cache, dialog));
        // Each step runs only if the one before it succeeded: details, then PurchaseFlowTask with
        // those details, then logging and re-query, then PurchaseListCaster.
        Task<List<h>> task = details.then(new PurchaseFlowTask(cache, activity, SKU, null, null)).then(purchases -> {
            for (h purchase : (List<h>) purchases) {
                // Each bought purchase gets its own details query, which PurchaseLogger receives.
                // The chain does not wait for these queries.
                cache.querySkuDetails(purchase.sku).addListener(new PurchaseLogger(purchase));
            }
            // Because this returns a Task, the chain waits for the re-query. It then passes on the
            // purchase list, not the map.
            return cache.queryPurchases().then(map -> purchases);
        }).then(new PurchaseListCaster(cache));
        PurchaseListErrorListener errors = new PurchaseListErrorListener(cache);
        // A fault of the SKU details was shown by PurchaseErrorListener already.
        return task.addListener(done -> {
            // A details fault also reaches task, since each then hands faults on. Only faults from
            // the later steps go to PurchaseListErrorListener.
            if (done.isFaulted() && !details.isFaulted()) errors.onComplete(done);
        });
    }
}
