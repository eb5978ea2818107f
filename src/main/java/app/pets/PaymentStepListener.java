/*
 * Reacts to the payment dialog for PaymentActivity: purchase starts the purchase flow, and each
 * close bumps the activity's counter, restarting the main screen with true once it passes 2.
 */
package app.pets;

import app.dialog.PaymentDialog;

import com.vallera.hellopets.PaymentActivity;

public class PaymentStepListener implements PaymentDialog.Listener {
    public final PaymentActivity activity;

    public PaymentStepListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // Pre-increment: if counter starts at 0, the first two closes give 1 and 2, and the third
        // gives 3 and restarts.
        if (++activity.counter > 2) {
            PaymentActivity.restartMain(activity,true);
        }
    }

    @Override
    public void onPurchase() {
        PaymentActivity.startPurchase(activity);
    }
}
