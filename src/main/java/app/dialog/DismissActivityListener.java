/*
 * Handles the negative button of a permission dialog: it dismisses the dialog held in the
 * DialogContext callback and finishes that activity if there is one, and does nothing when no
 * callback is set.
 */
package app.dialog;

import android.view.View;

import app.billing2.DialogContext;

public class DismissActivityListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public DismissActivityListener(PermissionDialog permissionDialog) {
        dialog = permissionDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            DialogContext context = (DialogContext)dialog.callback;
            context.dialog.dismiss();
            if (context.activity != null) context.activity.finish();
        }
    }
}
