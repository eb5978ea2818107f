/*
 * Logs a purchase-list task's exception through e_2.G. A BillingException with an empty message
 * becomes "Google Play Error: " plus its code, so code 6 logs "Google Play Error: 6".
 */
package app.billing;

import android.text.TextUtils;

import java.util.List;

import app.task.Task;
import d.b.a.a.h;
import d.e.b.d.b.l.e_2;

public class PurchaseListErrorListener implements Task.TaskListener<List<h>> {

    public PurchaseListErrorListener(PurchaseCache cache) {

    }

    @Override
    public void onComplete(Task<List<h>> task) {
        Exception ex = task.exception;

        String message;
        if (ex instanceof BillingException) {
            BillingException billingException = (BillingException) ex;

            if (TextUtils.isEmpty(ex.getMessage()))
                message = "Google Play Error: " + billingException.code;
            else
                message = billingException.getMessage();

        } else {
            // Other exceptions log their own message.
            message = ex.getMessage();
        }

        e_2.G(message);
    }
}
