/*
 * Cancels the given task when the dialog it is attached to is cancelled.
 */
package app.billing;

import android.content.DialogInterface;

import app.task.Task;

public class CancelTaskListener implements DialogInterface.OnCancelListener {

    public final Task task;

    public CancelTaskListener(PurchaseCache cache, Task task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel();
    }
}
