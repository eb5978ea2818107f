/*
 * Tests PaymentActivity's subscribe, restore and close paths against d_2, whose static grant flag
 * decides whether a purchase flow is paid, while AppState.hold plants a held subscription.
 * Outcomes are read from the latest toast, the next started activity, the latest dialog,
 * isFinishing and two static event lists. Waits on posted billing results poll with
 * peekNextStartedActivity, which leaves the intent in place for started() to consume afterwards.
 */
package com.vallera.hellopets;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.billing.BillingManager;
import app.dialog.RemoveAdDialog;
import app.task.Task;
import d.b.a.a.d_2;
import e.a.b.p0.a_2;
import e.a.b.p0.c_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Before
    public void reset() {
        AppState.reset();
        // Both event lists are static, so they are cleared here; that way get(0) and get(1) below
        // see only this test's entries.
        d.d.g0.n.events.clear();
        c_2.logged.clear();
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so assertNull(started()) means that no screen has opened yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PaymentActivity payment() {
        // setup() runs create, start and resume, so the views, and any dialog shown on resume,
        // exist before the test clicks.
        return Robolectric.buildActivity(PaymentActivity.class).setup().get();
    }

    /** Unpaid, the purchase error is shown and the screen stays. */
    @Test
    public void unpaidSubscribeShowsErrorAndStays() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.btn_dy).performClick();
        AppState.waitFor(200, () -> ShadowToast.getTextOfLatestToast() != null);
        // With grant false, d_2.e posts the cancel result, and its message reaches the user as
        // this toast; the wait is needed because it arrives through the main looper.
        assertEquals("User canceled.", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(payment.isFinishing());
    }

    /** A granted purchase from the payment dialog is logged and opens the home screen. */
    @Test
    public void paidSubscribeLogsAndOpensMain() throws Exception {
        PaymentActivity payment = payment();
        // Back brings up the payment dialog, whose dlg_btn_dy starts the purchase once grant is
        // set.
        payment.onBackPressed();
        d_2.grant = true;
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_dy).performClick();
        AppState.waitFor(200, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("StartTrial", d.d.g0.n.events.get(0)[0]);
        // The logged value comes from the price that d_2.d gives every SKU: 4990000 micros /
        // 1,000,000 = 4.99.
        assertEquals(4.99, (double) d.d.g0.n.events.get(0)[1], 1e-9);
        // The second list gets two entries in order, START_TRIAL first and PURCHASE second.
        assertEquals(a_2.START_TRIAL, c_2.logged.get(0).a);
        assertEquals(a_2.PURCHASE, c_2.logged.get(1).a);
        assertTrue(BillingManager.getInstance().isSubscribed());
    }

    /** Restore is false and stays while nothing is held; held, it opens the home screen. */
    @Test
    public void restoreOpensMainOnlyWhenSubscribed() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.btn_restore).performClick();
        // Restore starts a purchases query; with nothing held, its result is false and no screen
        // opens.
        Task<Boolean> unpaid = BillingManager.getInstance().queryTask();
        AppState.waitFor(200, () -> unpaid.complete);
        assertFalse(unpaid.result);
        assertNull(started());

        AppState.hold("subs", BillingManager.SKU);
        // A new activity is built after hold so that its restore sees the held subscription.
        payment = payment();
        payment.findViewById(R.id.btn_restore).performClick();
        AppState.waitFor(200, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(payment.isFinishing());
    }

    /** Two closes of the payment dialog only count; the third opens home with the subscribe dialog. */
    @Test
    public void thirdCloseOpensMainWithSubscribeDialog() {
        PaymentActivity payment = payment();
        // Three rounds: the first closes with img_close and the next two with Back, and each round
        // must dismiss the dialog it opened.
        for (int i = 0; i < 3; i++) {
            assertNull(started());
            if (i == 0) payment.findViewById(R.id.img_close).performClick();
            else payment.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            dialog.findViewById(R.id.dlg_close).performClick();
            assertFalse(dialog.isShowing());
        }
        // Only the third close starts an intent, for MainActivity with showPaymentDialog true, and
        // it finishes the payment screen.
        Intent main = started();
        assertTrue(main.getBooleanExtra("showPaymentDialog", false));
        assertTrue(payment.isFinishing());

        // That extra makes the home screen open RemoveAdDialog at step 0 on start.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        RemoveAdDialog subscribe = (RemoveAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(subscribe.isShowing());
        assertEquals(0, subscribe.step);
    }
}
