/*
 * Tests the rules of Task completion and chaining, how PurchaseCache replaces and expires
 * purchases, the fallback for error messages, and the interstitial's retry limit. Robolectric runs
 * the main looper and TaskExecutor's looper by hand.
 */
package com.vallera.hellopets;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.InterstitialAdManager;
import app.billing.BillingException;
import app.billing.BillingManager;
import app.billing.PurchaseCache;
import app.billing.PurchaseErrorListener;
import app.billing.PurchaseListErrorListener;
import app.dialog.ProgressDialogFragment;
import app.task.Task;
import app.task.TaskExecutor;
import d.b.a.a.d_2;
import d.b.a.a.g;
import d.b.a.a.h;
import d.b.a.a.j;
import d.e.b.d.a.b_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {

    @Before
    public void reset() {
        AppState.reset();
    }

    /** Runs the billing connection, the executor's query and its post back to the main thread. */
    private static void drain() {
        // Each round idles the main looper and then the executor's, so work that passes back and
        // forth runs up to three hops deep. The last main idle delivers what the final executor
        // pass posted.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(TaskExecutor.getInstance().handler.getLooper()).idle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A task completes once; its listeners run on the main thread. */
    @Test
    public void taskTakesOnlyItsFirstOutcome() throws Exception {
        Task<String> done = new Task<>();
        done.setResult("r");
        // Comes after a result, so it is dropped, and so is the cancel after it.
        done.setException(new RuntimeException());
        done.cancel();
        assertTrue(done.isSuccess());
        assertFalse(done.isFaulted());

        Task<String> faulted = new Task<>();
        faulted.setException(new RuntimeException("x"));
        // The earlier fault blocks this result, so result stays null.
        faulted.setResult("late");
        assertTrue(faulted.isFaulted());
        assertFalse(faulted.isSuccess());
        assertNull(faulted.result);

        Task<String> cancelled = new Task<>();
        cancelled.cancel();
        cancelled.setResult("late");
        assertFalse(cancelled.isSuccess() || cancelled.isFaulted());

        Thread[] seen = new Thread[1];
        Task<String> background = new Task<>();
        background.addListener(t -> seen[0] = Thread.currentThread());
        Thread worker = new Thread(() -> background.setResult("r"));
        worker.start();
        worker.join();
        // The listener was posted from the worker thread, so it has not run after join. Idling the
        // main looper runs it on the main thread.
        assertNull(seen[0]);
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper().getThread(), seen[0]);
    }

    /** A continuation applies to a result, unwraps a returned Task, and hands on faults and cancels. */
    @Test
    public void continuationsChainResultsAndHandOnFailures() {
        Task<Integer> start = new Task<>();
        // Traced: 2 is doubled to 4, the second step returns an already completed inner Task
        // holding "v4", and chained copies that value. Everything runs on the main thread, so no
        // idle is needed.
        Task<Object> chained = start.then(o -> (Integer) o * 2).then(o -> {
            Task<String> inner = new Task<>();
            inner.setResult("v" + o);
            return inner;
        });
        start.setResult(2);
        assertEquals("v4", chained.result);

        RuntimeException boom = new RuntimeException("boom");
        Task<Integer> thrower = new Task<>();
        Task<Object> thrown = thrower.then(o -> { throw boom; });
        thrower.setResult(1);
        // The exception from apply becomes thrown's fault instead of escaping from setResult.
        assertSame(boom, thrown.exception);

        List<Object> applied = new ArrayList<>();
        Task<Object> faulted = new Task<>();
        Task<Object> afterFault = faulted.then(applied::add);
        faulted.setException(boom);
        Task<Object> cancelled = new Task<>();
        Task<Object> afterCancel = cancelled.then(applied::add);
        cancelled.cancel();
        assertSame(boom, afterFault.exception);
        assertTrue(afterCancel.cancelled && !afterCancel.isFaulted());
        // Neither the fault nor the cancel reached applied::add.
        assertTrue(applied.isEmpty());
    }

    /** A query replaces the cached purchases; isSubscribed re-queries only once the 15 minutes pass. */
    @Test
    public void purchasesAreReplacedAndExpireAfterFifteenMinutes() {
        BillingManager manager = new BillingManager();
        PurchaseCache cache = manager.cache;
        // "old" is not held, so if it is gone afterwards, the query replaced the map instead of
        // merging into it.
        cache.purchases.put("old", new h("GPA.old", "old"));
        AppState.hold("inapp", "coins");
        AppState.hold("subs", BillingManager.SKU);
        long before = System.currentTimeMillis();
        Task<Map<String, h>> query = cache.queryPurchases();
        drain();
        assertTrue(query.isSuccess());
        assertEquals(Set.of("coins", BillingManager.SKU), cache.purchases.keySet());
        // The expiry is 900000 ms, that is 15 minutes, after the query. The two bounds bracket it
        // because the exact clock reading is not known.
        assertTrue(cache.expiryMillis >= before + 900000L);
        assertTrue(cache.expiryMillis <= System.currentTimeMillis() + 900000L);

        d_2.reset();
        // Nothing is held any more, but the cached map still answers true, even after a drain,
        // until the expiry passes.
        assertTrue(manager.isSubscribed());
        drain();
        assertTrue(manager.isSubscribed());

        cache.expiryMillis = System.currentTimeMillis(); // the 15 minutes have passed
        // Now-or-later passes the >= check and starts a re-query, but this call still reads the
        // old map. Only after the drain does the empty result show.
        assertTrue(manager.isSubscribed());
        drain();
        assertFalse(manager.isSubscribed());
    }

    /** A failed subscription query faults the task; the cache keeps its purchases and expiry. */
    @Test
    public void failedSubscriptionQueryKeepsTheCache() throws Exception {
        PurchaseCache cache = new PurchaseCache();
        // Reflection swaps the final billingClient field for a subclass whose b fails subs
        // requests with code 6.
        java.lang.reflect.Field client = PurchaseCache.class.getField("billingClient");
        client.setAccessible(true);
        client.set(cache, new d_2(cache) {
            @Override
            public h.a_2 b(String type) {
                // inapp requests still go to the parent's b, so only the subs branch fails.
                return "subs".equals(type) ? new h.a_2(new g(6, "Error"), null) : super.b(type);
            }
        });
        AppState.hold("inapp", "coins");
        cache.purchases.put("old", new h("GPA.old", "old"));
        // Any known value works here; the test only checks that it stays unchanged.
        cache.expiryMillis = 42;
        Task<Map<String, h>> query = cache.queryPurchases();
        drain();
        assertEquals(6, ((BillingException) query.exception).code);
        // The held coins purchase never replaces the map, so the subs failure discards the inapp
        // result as well.
        assertEquals(Set.of("old"), cache.purchases.keySet());
        assertEquals(42, cache.expiryMillis);
    }

    /** An empty billing message is shown as the code. */
    @Test
    public void errorMessagesFallBackToTheCode() {
        Task<j> details = new Task<>();
        details.setException(new BillingException(4, ""));
        // Passing a null cache is enough on this error path, because the call completes without
        // using it.
        new PurchaseErrorListener(null, new ProgressDialogFragment()).onComplete(details);
        assertEquals("Query Failed: 4", ShadowToast.getTextOfLatestToast());

        Task<List<h>> flow = new Task<>();
        flow.setException(new BillingException(6, null));
        // Both an empty message and a null message fall back to the numeric code after each
        // listener's own prefix.
        new PurchaseListErrorListener(null).onComplete(flow);
        assertEquals("Google Play Error: 6", ShadowToast.getTextOfLatestToast());
    }

    /** The interstitial retries a failed load twice, then reports it not shown; a new show counts afresh. */
    @Test
    public void interstitialStopsRetryingAfterThreeFailures() {
        GuidActivity screen = Robolectric.buildActivity(GuidActivity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager();
        List<Boolean> closed = new ArrayList<>();
        manager.listener = closed::add;
        b_2 callback = manager.interstitialAd.listener;
        // In each round, the first two callback calls add nothing to closed and the third adds
        // false.
        for (int round = 1; round <= 2; round++) {
            callback.b(0);
            callback.b(0);
            assertEquals(round - 1, closed.size());
            callback.b(0);
            assertEquals(round, closed.size());
            assertFalse(closed.get(round - 1));
            // showAd starts a new round, so the next three calls count from zero again.
            manager.showAd(screen);
        }
    }
}
