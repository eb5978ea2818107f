/*
 * Handles the watch-ad dialog opened from a pet cell: onWatch does nothing, while the action
 * button starts a subscription through the shared BillingManager, passing the fragment's hosting
 * activity.
 */
package app.pets;

import app.billing.BillingManager;
import app.dialog.WatchAdDialog;
import app.task.Task;

import d.b.a.a.h;

import java.util.List;

public class PaymentDialogListener implements WatchAdDialog.Listener {
    public final PetFragment fragment;
    public PaymentDialogListener(PetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWatch(int step) {

    }

    @Override
    public void onActionClicked() {
        final BillingManager manager = BillingManager.getInstance();
        // getActivity returns null once the fragment is detached, so this must run while the
        // fragment is attached.
        manager.subscribe(fragment.getActivity()).addListener(new Task.TaskListener<List<h>>() {
            @Override
            public void onComplete(Task<List<h>> task) {
                task.isSuccess();
            }
        });
    }
}
