/*
 * Completion listener for a SKU-details task. It dismisses the progress dialog on every
 * completion, but builds and logs a message only on failure.
 */
package app.billing;

import android.text.TextUtils;

import app.dialog.ProgressDialogFragment;
import app.task.Task;
import d.b.a.a.j;
import d.e.b.d.b.l.e_2;

public class PurchaseErrorListener implements Task.TaskListener<j> {

    public final ProgressDialogFragment dialog;

    public PurchaseErrorListener(PurchaseCache cache, ProgressDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<j> task) {
        dialog.safeDismiss();
        if (task.isFaulted()) {
            Exception ex = task.exception;

            String message;
            if (ex instanceof BillingException) {
                BillingException billingException = (BillingException) ex;
                // An empty message falls back to the code. For example, code 4 with an empty
                // message logs "Query Failed: 4".
                if (TextUtils.isEmpty(ex.getMessage()))
                    message = "Query Failed: " + billingException.code;
                else
                    message = billingException.getMessage();
            } else {
                // Other exceptions log their own message, which may be null.
                message = ex.getMessage();
            }

            e_2.G(message);

        }
    }
}
