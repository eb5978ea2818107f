/*
 * When a task yielding a list of h succeeds, returns to the main screen through
 * PaymentActivity.restartMain with false; a failed task does nothing.
 */
package app.pets;

import app.task.Task;

import com.vallera.hellopets.PaymentActivity;

import d.b.a.a.h;

import java.util.List;

public class PaymentLoadListener implements Task.TaskListener<List<h>> {
    public final PaymentActivity activity;

    public PaymentLoadListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<List<h>> task) {
        if (task.isSuccess()) {
            PaymentActivity.restartMain(activity,false);
        }
    }
}
