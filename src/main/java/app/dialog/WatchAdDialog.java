/*
 * Offers a choice between watching an ad and a subscribe or upgrade action, with texts chosen by
 * step, and passes the click to an optional Listener before dismissing itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.vallera.hellopets.R;
import com.vallera.hellopets.foundation.widget.FontTextView;

public class WatchAdDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public LottieAnimationView animationView;
    public TextView actionButton;
    public FontTextView introView;
    public Listener listener;
    /**
     * Passed back unchanged to Listener.onWatch, so the callback receives the step the dialog was
     * built with.
     */
    public int step;

    public interface Listener {
        void onWatch(int step);

        void onActionClicked();
    }

    public WatchAdDialog(Context context, int step) {
        super(context, R.style.CustomDialog);
        this.context = context;
        setContentView(R.layout.dialog_watch);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        findViewById(R.id.dlg_btn_dy).setOnClickListener(this);
        // Both the watch view and the action button send their clicks to onClick.
        findViewById(R.id.dlg_watch).setOnClickListener(this);
        actionButton = findViewById(R.id.dlg_btn_dy);
        introView = findViewById(R.id.dlg_intro);
        // Step 2 gets the upgrade texts; every other value, including 0 and 1, gets the subscribe
        // texts.
        if (step == 2) {
            introView.setText(R.string.dlls1111);
            actionButton.setText(R.string.upgrade);
        } else {
            introView.setText(R.string.dlls);
            actionButton.setText(R.string.subsc);
        }
        this.step = step;
        TextView price = findViewById(R.id.dlg_price_tv);
        d.e.b.d.b.l.e_2.c(price, context.getString(R.string.f3d));
        animationView = findViewById(R.id.dlg_lottie);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_watch: {
                if (null != listener) listener.onWatch(step);
            } break;
            case R.id.dlg_btn_dy: {
                if (null != listener) listener.onActionClicked();
            } break;
            // Clicks from other views return early and leave the dialog open.
            default: return;
        }
        // Dismissal follows the listener call and happens even when no listener is set.
        dismiss();
    }
}
