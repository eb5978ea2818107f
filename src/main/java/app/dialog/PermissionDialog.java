/*
 * Asks the user about a permission with a title, a message, an optional image and two buttons,
 * whose text and visibility come from public fields that updateViews reads. Views are bound in
 * onCreate, which Dialog runs on the first show, and show() applies the fields again so changes
 * made between shows take effect. The positive button opens the app settings and the negative one
 * dismisses and finishes the activity; both cast callback to DialogContext.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallera.hellopets.R;

public class PermissionDialog extends Dialog {

    public Callback callback;
    public ImageView imageView;
    public TextView titleView, messageView, positiveButton, negativeButton;
    /**
     * -1 means no image, and the image view is hidden.
     */
    public int imageResId = -1;
    public String title, message;
    /**
     * When true the negative button is hidden, leaving only the positive one.
     */
    public boolean hideNegative = false;

    public interface Callback {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);

        negativeButton = findViewById(R.id.negative);
        positiveButton = findViewById(R.id.positive);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        imageView = findViewById(R.id.image);
        updateViews();

        positiveButton.setOnClickListener(new PermissionSettingsListener(this));
        negativeButton.setOnClickListener(new DismissActivityListener(this));
    }

    public PermissionDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else titleView.setVisibility(View.GONE);
        // An empty message leaves the layout's existing text in place, whereas an empty title
        // hides the title view.
        if (!TextUtils.isEmpty(message)) messageView.setText(message);

        String positiveStr = null;
        String negativeStr = null;
        if (!TextUtils.isEmpty(negativeStr)) negativeButton.setText(negativeStr);
        else negativeButton.setText("NO");
        if (!TextUtils.isEmpty(positiveStr)) positiveButton.setText(positiveStr);
        else positiveButton.setText("YES");

        // icon
        if (imageResId != -1) {
            imageView.setImageResource(imageResId);
            imageView.setVisibility(View.VISIBLE);
        } else imageView.setVisibility(View.GONE);

        if (hideNegative) negativeButton.setVisibility(View.GONE);
        else negativeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        updateViews();
    }
}
