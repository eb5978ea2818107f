/*
 * Closes the main activity's dialog when a task yielding a list of h succeeds, but only if built
 * with dismissOnSuccess true; a failed task leaves the dialog open.
 */
package app.pets;

import app.task.Task;

import com.vallera.hellopets.MainActivity;

import d.b.a.a.h;

import java.util.List;

public class DismissLoadListener implements Task.TaskListener<List<h>> {
    public final MainActivity activity;
    public final boolean dismissOnSuccess;

    public DismissLoadListener(MainActivity activity, boolean dismissOnSuccess) {
        this.activity = activity;
        this.dismissOnSuccess = dismissOnSuccess;
    }

    @Override
    public void onComplete(Task<List<h>> task) {
        if (task.isSuccess() && dismissOnSuccess) {
            activity.dialog.dismiss();
        }
    }
}
