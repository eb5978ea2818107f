/*
 * Shows a purchase dialog with a looping Lottie animation, a price label and a close icon, and
 * reports a purchase or close choice to an optional Listener before it dismisses itself. Each show
 * posts a handler message that makes the close icon visible three seconds later. Showing also
 * hides the navigation bar and installs an ImmersiveModeListener, which reapplies the full-screen
 * flags whenever system UI visibility changes.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vallera.hellopets.R;

public class PaymentDialog extends Dialog implements View.OnClickListener {

    public Handler handler;
    public LottieAnimationView animationView;
    /**
     * May stay null, in which case clicks only dismiss the dialog.
     */
    public Listener listener;

    public interface Listener {
        void onPurchase();

        void onClose();
    }

    public PaymentDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_payment);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        ImageView ic_close = findViewById(R.id.dlg_close);
        ic_close.setOnClickListener(this);
        // Each message makes the close icon visible; show() posts one with a 3000 ms delay.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ic_close.setVisibility(View.VISIBLE);
            }
        };

        TextView price = findViewById(R.id.dlg_price_tv);
        d.e.b.d.b.l.e_2.c(price, context.getString(R.string.price));

        findViewById(R.id.dlg_btn_dy).setOnClickListener(this);

        animationView = findViewById(R.id.dlg_lottie);
        LinearLayout ll = findViewById(R.id.lottie_layout);
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams)ll.getLayoutParams();
        cl.bottomMargin = d.e.b.d.b.l.e_2.k(context, 250);
        ll.setLayoutParams(cl);
        LinearLayout.LayoutParams ll_par = (LinearLayout.LayoutParams)animationView.getLayoutParams();
        ll_par.width = d.e.b.d.b.l.e_2.k(context, 300);
        ll_par.height = d.e.b.d.b.l.e_2.k(context, 300);
        ll_par.bottomMargin = d.e.b.d.b.l.e_2.k(context, 100);
        animationView.setLayoutParams(ll_par);
        // The animation is loaded from the named asset and loops without limit in RESTART mode,
        // starting at construction rather than at show.
        animationView.setAnimation("dlg_anim1.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.addAnimatorListener(new PaymentAnimationListener(this));
        animationView.playAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is infinite, so it is cancelled here to stop it running after the dialog
        // is gone.
        animationView.cancelAnimation();
    }

    @Override
    public void show() {
        super.show();
        handler.sendMessageDelayed(handler.obtainMessage(), 3000);
        Window window = getWindow();
        // At first only HIDE_NAVIGATION is set; the listener applies the full immersive flag set
        // once visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, window));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_btn_dy: {
                if (null != listener) listener.onPurchase();
            } break;
            case R.id.dlg_close: {
                if (null != listener) listener.onClose();
            } break;
            // Clicks from any other view return without dismissing.
            default: return;
        }
        // Both known buttons notify the listener first and then dismiss, which also cancels the
        // animation.
        dismiss();
    }
}
