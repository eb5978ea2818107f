/*
 * Second guide step: it reuses the first step's square options block, relabels its three options
 * and title in code, and shows a different looping animation. Every option leads to the same
 * place, MainActivity for subscribers or PaymentActivity otherwise, carrying forward the "type"
 * extra received from GuidActivity before finishing. Back works as in the first step, with an
 * interstitial for non-subscribers.
 */
package com.vallera.hellopets;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vallera.hellopets.foundation.widget.FontTextView;

import app.pets.core.GuidStep2AnimationListener;
import app.ads.InterstitialAdManager;
import app.billing.BillingManager;
import app.ui.BaseActivity;

import d.e.b.d.b.l.e_2;

public class GuidStep2Activity extends BaseActivity implements View.OnClickListener, InterstitialAdManager.AdClosedListener {
    public boolean isSubscribed;
    public LottieAnimationView animationView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_guid2);

        // Read once here, and every later branch in this class uses this cached value.
        isSubscribed = BillingManager.getInstance().isSubscribed();

        LinearLayout ll = findViewById(R.id.ll);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll.getLayoutParams();

        // As in the first step, the block is a square of side screenWidth minus e_2.k(this,
        // 45.0F). A 1080 width and a returned 135 give 945.
        int screenWidth = e_2.p(this);
        int sizeButton = screenWidth - e_2.k(this, 45.0F);
        layoutParams.width = sizeButton;
        layoutParams.height = sizeButton;
        ll.setLayoutParams(layoutParams);

        findViewById(R.id.img_cat).setOnClickListener(this);
        findViewById(R.id.img_dog).setOnClickListener(this);
        findViewById(R.id.tv_both).setOnClickListener(this);

        // These texts are set in code, replacing any text the layout gives these views, so the
        // same view ids can show step-two wording.
        FontTextView tvCat = findViewById(R.id.tv_cat);
        tvCat.setText(R.string.pet_sounds);
        FontTextView tvDog = findViewById(R.id.tv_dog);
        tvDog.setText(R.string.pet_tsl);
        TextView tvBoth = findViewById(R.id.tv_both);
        tvBoth.setText(R.string.wb);
        FontTextView title = findViewById(R.id.tv_title);
        title.setText(R.string.title);
        title.setGravity(Gravity.LEFT);

        animationView = findViewById(R.id.lottie_layer_name);
        // Here the params are cast to LinearLayout.LayoutParams, so the animation view's parent in
        // activity_guid2 must be a LinearLayout or the cast throws ClassCastException.
        LinearLayout.LayoutParams animationParams = (LinearLayout.LayoutParams) animationView.getLayoutParams();
        // Width is 2.3 and height 2 times screenWidth, so 1080 gives 2484 by 2160. Unlike the
        // first step, the area is not square.
        animationParams.width = (int) (screenWidth * 2.3);
        animationParams.height = screenWidth * 2;
        animationView.setLayoutParams(animationParams);
        animationView.setAnimation("gd_anim2.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        // Registers the listener directly on the drawable's animator
        animationView.addAnimatorListener(new GuidStep2AnimationListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes on its own for non-subscribers. The screen closes only when
        // onAdClosed reports the ad as shown.
        if (!isSubscribed) {
            InterstitialAdManager adManager = InterstitialAdManager.instance;
            // The shared manager's listener is pointed at this activity before showing, so
            // onAdClosed arrives here and not at an earlier screen.
            adManager.listener = this;
            adManager.showAd(this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three cases fall through to one branch. Which option was tapped is ignored, and
            // only the incoming type is forwarded.
            case R.id.img_cat:
            case R.id.img_dog:
            case R.id.tv_both:
                if (isFastClick(v)) return;
                Intent intent = new Intent();
                // If the extra is absent, type defaults to 2, the value the first step sends for
                // the dog option.
                int type = getIntent().getIntExtra("type", 2);
                if (isSubscribed) {
                    intent.setClass(this, MainActivity.class);
                } else {
                    intent.setClass(this, PaymentActivity.class);
                }
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animationView != null) {
            // Pausing on stop keeps the infinite loop from running while the screen is hidden, and
            // onResume starts it again.
            animationView.pauseAnimation();
        }
    }

    @Override
    public void onAdClosed(boolean shown) {
        // Only a shown ad closes the screen. With false the user stays on this step.
        if (shown) {
            finish();
        }
    }
}
