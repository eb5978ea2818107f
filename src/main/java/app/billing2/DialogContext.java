/*
 * Pairs a permission dialog with an activity, so click listeners can get both back by casting the
 * dialog's callback to this type.
 */
package app.billing2;

import android.app.Activity;

import app.dialog.PermissionDialog;

public final class DialogContext implements PermissionDialog.Callback {

    public final PermissionDialog dialog;
    public final Activity activity;

    public DialogContext(PermissionDialog permissionDialog, Activity activity) {
        dialog = permissionDialog;
        this.activity = activity;
    }
}
