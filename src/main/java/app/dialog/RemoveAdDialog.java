/*
 * Shows one of three steps of a remove-ads flow, chosen by step: steps 0 and 1 hide the price and
 * the close icon and offer a next button, while any other step shows both with different button
 * text. Each step sets its own Lottie asset, animation size and bottom margin. Clicks are passed
 * to MainActivity helpers through the listener, which is cast to MainActivity.StepListener. The
 * main button opens the next step or, from step 2 on, checks the subscription.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vallera.hellopets.MainActivity;
import com.vallera.hellopets.R;
import com.vallera.hellopets.foundation.widget.FontTextView;

public class RemoveAdDialog extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * 0 and 1 choose the layout of the first two steps; any other value gets the layout of the
     * final step.
     */
    public int step;
    public LottieAnimationView animationView;
    /**
     * Cast to MainActivity.StepListener on click; when it is null, clicks only dismiss.
     */
    public Listener listener;

    public interface Listener {
    }

    public RemoveAdDialog(Context context, int step) {
        super(context, R.style.CustomDialog);
        this.step = step;
        setContentView(R.layout.dialog_remove_ad);
        this.context = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        TextView price = findViewById(R.id.dlg_price_tv);
        d.e.b.d.b.l.e_2.c(price, context.getString(R.string.f3d));
        ImageView ic_close = findViewById(R.id.dlg_close);
        ic_close.setOnClickListener(this);

        TextView action_button = findViewById(R.id.dlg_btn_dy);
        action_button.setOnClickListener(this);
        FontTextView introView = findViewById(R.id.dlg_intro);
        if (step == 0) {
            price.setVisibility(View.INVISIBLE);
            ic_close.setVisibility(View.INVISIBLE);
            action_button.setText(R.string.btn_next);
            introView.setText(R.string.step_txt0);
        } else if (step == 1) {
            price.setVisibility(View.INVISIBLE);
            ic_close.setVisibility(View.INVISIBLE);
            action_button.setText(R.string.btn_next);
            introView.setText(R.string.step_txt1);
        } else {
            price.setVisibility(View.VISIBLE);
            ic_close.setVisibility(View.VISIBLE);
            action_button.setText(R.string.s3df);
            introView.setText(R.string.step_txt2);
        }
        animationView = findViewById(R.id.dlg_lottie);
        // For example, step 1 passes 110 for both the width and height of the animation view and
        // 290 for the bottom margin of the lottie layout.
        int size, bottomMarginDp;
        if (this.step == 0) {
            animationView.setAnimation("dlg_anim_step0.json");
            size = 100;
            bottomMarginDp = 300;
        } else if (this.step == 1) {
            animationView.setAnimation("dlg_anim_step1.json");
            size = 110;
            bottomMarginDp = 290;
        } else {
            animationView.setAnimation("dlg_anim_step2.json");
            size = 210;
            bottomMarginDp = 270;
        }
        LinearLayout.LayoutParams ll_par = (LinearLayout.LayoutParams)animationView.getLayoutParams();
        ll_par.width = d.e.b.d.b.l.e_2.k(this.context, size);
        ll_par.height = d.e.b.d.b.l.e_2.k(this.context, size);
        animationView.setLayoutParams(ll_par);
        // adjust
        LinearLayout ll = findViewById(R.id.lottie_layout);
        ConstraintLayout.LayoutParams llParam = (ConstraintLayout.LayoutParams)ll.getLayoutParams();
        llParam.bottomMargin = d.e.b.d.b.l.e_2.k(this.context, bottomMarginDp);
        ll.setLayoutParams(llParam);

        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.addAnimatorListener(new RemoveAdAnimationListener(this));
        // The animation starts at construction and repeats without limit.
        animationView.playAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_btn_dy: {
                if (null != listener) {
                    // Below step 2 the next dialog opens with the listener's step plus one, so
                    // step 0 leads to 1; from step 2 on, checkSubscription is called with true
                    // instead.
                    if (step < 2) {
                        MainActivity.StepListener stepListener = (MainActivity.StepListener)listener;
                        MainActivity.openSubscribeDialog(stepListener.mainActivity, stepListener.step + 1);
                    } else MainActivity.checkSubscription(((MainActivity.StepListener)listener).mainActivity, true);
                }
            } break;
            case R.id.dlg_close: {
                // Closing opens the pay dialog through MainActivity with the argument 1.
                if (null != listener) MainActivity.showPayDialog(((MainActivity.StepListener)listener).mainActivity, 1);
            } break;
            // Other views return without dismissing; both known buttons dismiss this dialog after
            // handing off.
            default: return;
        }
        dismiss();
    }
}
