/*
 * Reminds the user about a subscription with one of two messages, chosen at show time from
 * subscribed. Subscribed users see only the message; others also get a button that opens the Play
 * Store subscriptions page for this app's package. Both that button and the top close icon dismiss
 * the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallera.hellopets.R;

public class SubscriptionReminderDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView messageView;
    public TextView actionButton;
    /**
     * Read on each show, so it has to be set before show() to take effect.
     */
    public boolean subscribed;

    public SubscriptionReminderDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_remind);
        messageView = findViewById(R.id.tv1);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        this.context = context;
        actionButton = findViewById(R.id.dlg_btn_st);
        actionButton.setOnClickListener(this);
        findViewById(R.id.dlg_top_close).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        if (subscribed) {
            messageView.setText(R.string.reminding2);
            actionButton.setVisibility(View.GONE);
        } else {
            messageView.setText(R.string.reminding1);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_btn_st: {
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=YOUR_SUBSCRIPTION_SKU&package="
                    + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // No NEW_TASK flag is added, so this relies on context being an activity.
                context.startActivity(intent);
            } break;
            // Closing does nothing beyond the dismiss below.
            case R.id.dlg_top_close: break;
            default: return;
        }
        dismiss();
    }
}
