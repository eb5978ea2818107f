/*
 * Handles the positive button of a permission dialog: given a DialogContext callback, it dismisses
 * the dialog and opens the system application details screen for the activity's package.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.billing2.DialogContext;

public class PermissionSettingsListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public PermissionSettingsListener(PermissionDialog permissionDialog) {
        dialog = permissionDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            DialogContext context = (DialogContext)dialog.callback;
            context.dialog.dismiss();

            Intent intent = new Intent();
            // NEW_TASK starts the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI names the app whose details screen opens.
            Uri uri = Uri.fromParts("package", context.activity.getPackageName(), null);
            intent.setData(uri);
            context.activity.startActivity(intent);
        }
    }
}
