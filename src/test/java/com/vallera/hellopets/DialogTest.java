/*
 * Drives MainActivity's dialogs under Robolectric. It covers the three-step subscribe dialog
 * leading to the pay dialog and a purchase, the watch-ad path through the rewarded ad in both
 * success and load failure, and a reminder that shows once for a stored status of 6.
 */
package com.vallera.hellopets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.RewardedAdManager;
import app.billing.BillingManager;
import app.dialog.RemoveAdDialog;
import app.dialog.SubscriptionReminderDialog;
import app.task.TaskExecutor;
import d.b.a.a.d_2;
import d.e.b.d.f.a.gf;
import d.e.b.d.f.a.u42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's dialogs: subscribe steps, watch-an-ad, subscription reminder. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Before
    public void reset() {
        AppState.reset();
    }

    /** The action goes from step 0 to 1 to 2; at step 2 close opens the pay dialog at step 1, the action buys. */
    @Test
    public void subscribeDialogSteps() throws Exception {
        MainActivity a = AppState.main(new Intent().putExtra("showPaymentDialog", true));
        for (int step = 0; step < 2; step++) {
            RemoveAdDialog d = (RemoveAdDialog) ShadowDialog.getLatestDialog();
            assertEquals(step, d.step);
            // Each click closes the current dialog and opens the next, which getLatestDialog then
            // returns.
            d.findViewById(R.id.dlg_btn_dy).performClick();
            assertFalse(d.isShowing());
        }
        RemoveAdDialog last = (RemoveAdDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, last.step);
        // At step 2, close hands over to a.dialog instead of ending the flow.
        last.findViewById(R.id.dlg_close).performClick();
        assertFalse(last.isShowing());
        assertTrue(a.dialog.isShowing());
        assertEquals(1, a.dialog.step);

        a.showSubscribeDialog(2);
        // grant is set before the click. waitFor then allows up to 300 rounds for the details,
        // flow and re-query hops to put the SKU in the cache.
        d_2.grant = true;
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_dy).performClick();
        AppState.waitFor(300, () -> BillingManager.getInstance().cache.purchases.containsKey(BillingManager.SKU));
        assertTrue(BillingManager.getInstance().cache.purchases.containsKey(BillingManager.SKU));
    }

    /** Watch shows the rewarded ad; its reward closes the dialog and the user stays. */
    @Test
    public void watchRewardDismissesDialog() {
        MainActivity a = payDialog();
        // The executor would reload at once and clear the reward before it can be read.
        ShadowLooper executor = shadowOf(TaskExecutor.getInstance().handler.getLooper());
        // While paused, executor jobs stay queued as the main looper runs the watch click and the
        // reward.
        executor.pause();
        a.dialog.findViewById(R.id.dlg_watch).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(rewardedManager().rewardItem);
        executor.unPause();
        // The background reload after the reward fails: no show is pending, so the user stays.
        rewardedManager().h0(3);
        assertFalse(a.dialog.isShowing() || a.isFinishing());
        assertNull(shadowOf(a.getApplication()).peekNextStartedActivity());
    }

    /** A failed rewarded ad load opens PaymentActivity and finishes MainActivity. */
    @Test
    public void failedAdLoadOpensPayment() {
        MainActivity a = payDialog();
        // The executor is not paused here, and the same code 3 now arrives with a show pending, so
        // the screen moves to PaymentActivity.
        a.dialog.findViewById(R.id.dlg_watch).performClick();
        rewardedManager().h0(3);
        Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** A stored status 6 shows the reminder over the live screen and becomes 1; then nothing shows. */
    @Test
    public void reminderForStatusSix() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so MainActivity reads status 6 when it starts.
        prefs.edit().putInt("subscription-status", 6).commit();
        MainActivity a = AppState.main(new Intent());
        SubscriptionReminderDialog reminder = (SubscriptionReminderDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        // The reminder's context is the activity itself, not the application.
        assertSame(a, reminder.context);
        assertEquals(1, prefs.getInt("subscription-status", 0));

        reminder.dismiss();
        // The status is now 1, so the second start shows nothing. The count of shown dialogs stays
        // at the one reminder.
        AppState.main(new Intent());
        assertFalse(reminder.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** Not premium: a touch on the talk button opens the watch-ad dialog. */
    private static MainActivity payDialog() {
        MainActivity a = AppState.main(new Intent());
        // A single ACTION_DOWN at 0,0 is enough; no up event is sent.
        a.findViewById(R.id.block_2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(a.dialog.isShowing());
        return a;
    }

    /** The rewarded ad stand-in's listener. */
    private static RewardedAdManager rewardedManager() {
        return (RewardedAdManager) ((gf) u42.b().a(RuntimeEnvironment.getApplication())).e;
    }
}
