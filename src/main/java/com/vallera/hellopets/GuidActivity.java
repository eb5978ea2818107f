/*
 * First guide step: it asks the user to pick cat, dog or both, passes the choice on as the int
 * extra "type" (1, 2 or 3) and finishes. Subscription status is read once in onCreate into
 * isSubscribed, and that cached value decides each later branch. Subscribers go to MainActivity
 * and leave on back. Others go to GuidStep2Activity and get an interstitial on back. A looping
 * Lottie animation plays while the screen is resumed and pauses on stop.
 */
package com.vallera.hellopets;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.pets.core.GuidAnimationListener;
import app.ads.InterstitialAdManager;
import app.billing.BillingManager;
import app.ui.BaseActivity;

import d.e.b.d.b.l.e_2;

public class GuidActivity extends BaseActivity implements View.OnClickListener, InterstitialAdManager.AdClosedListener {
    /**
     * Cached in onCreate and not refreshed, so a purchase made while this screen is open is not
     * seen until the activity is recreated.
     */
    public boolean isSubscribed;
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_guid);

        isSubscribed = BillingManager.getInstance().isSubscribed();

        LinearLayout ll = findViewById(R.id.ll);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll.getLayoutParams();
        // The options block becomes a square whose side is screenWidth minus the value e_2.k
        // returns for 45. For example, a screenWidth of 1080 and a returned 135 give a side of
        // 945.
        int screenWidth = e_2.p(this);
        int sizeButton = screenWidth - e_2.k(this, 45.0F);
        layoutParams.width = sizeButton;
        layoutParams.height = sizeButton;
        ll.setLayoutParams(layoutParams);

        findViewById(R.id.img_cat).setOnClickListener(this);
        findViewById(R.id.img_dog).setOnClickListener(this);
        findViewById(R.id.tv_both).setOnClickListener(this);

        animationView = findViewById(R.id.lottie_layer_name);
        ConstraintLayout.LayoutParams animationParams = (ConstraintLayout.LayoutParams) animationView.getLayoutParams();
        // Each side is 1.5 times screenWidth, truncated by the int cast, so 1080 gives 1620 by
        // 1620, wider than the value stored in screenWidth.
        animationParams.width = (int) (screenWidth * 1.5);
        animationParams.height = (int) (screenWidth * 1.5);
        animationView.setLayoutParams(animationParams);
        animationView.setAnimation("gd_anim1.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        // Registers the listener directly on the drawable's animator
        animationView.addAnimatorListener(new GuidAnimationListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes on its own for non-subscribers. The screen closes only when
        // onAdClosed reports the ad as shown.
        if (!isSubscribed) {
            InterstitialAdManager adManager = InterstitialAdManager.instance;
            // The listener is set on the shared instance before showAd so that onAdClosed reaches
            // this activity. Whichever activity set it last receives the callback.
            adManager.listener = this;
            adManager.showAd(this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cat:
                // When isFastClick(v) is true the click is dropped, so a quick second tap does not
                // start the next screen twice.
                if (isFastClick(v)) return;
                openNextStep(1);
                break;
            case R.id.img_dog:
                if (isFastClick(v)) return;
                openNextStep(2);
                break;
            case R.id.tv_both:
                if (isFastClick(v)) return;
                openNextStep(3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationView != null) {
            // Playback starts here and pauses in onStop, so the infinite loop runs only while the
            // screen is in front.
            animationView.playAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    public final void openNextStep(int type) {
        Intent intent = new Intent();
        if (isSubscribed) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, GuidStep2Activity.class);
        }
        // The chosen type is attached whichever target was picked, so MainActivity also receives
        // it.
        intent.putExtra("type", type);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAdClosed(boolean shown) {
        if (shown) {
            finish();
        }
    }
}
