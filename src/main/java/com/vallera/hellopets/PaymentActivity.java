/*
 * Shows the payment screen: a square panel sized from the screen width, a price label, and close,
 * restore and buy buttons. Close and back both open a non-cancelable PaymentDialog with a
 * PaymentStepListener. Buying starts BillingManager with a PaymentLoadListener. Restoring queries
 * billing and, on a true result, reopens MainActivity. restartMain forwards the incoming "type"
 * extra, so MainActivity opens the matching page.
 */
package com.vallera.hellopets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.e.b.d.b.l.e_2;

import app.pets.PaymentLoadListener;
import app.pets.PaymentStepListener;
import app.ads.InterstitialAdManager;
import app.billing.BillingManager;
import app.dialog.PaymentDialog;
import app.task.Task;
import app.ui.BaseActivity;

public class PaymentActivity extends BaseActivity implements View.OnClickListener, InterstitialAdManager.AdClosedListener {

    public int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_payment);
        LinearLayout layout = findViewById(R.id.ll);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        float margins = 45.0F;
        // The panel's width is e_2.p(this) minus e_2.k(this, 45). Its height copies that width, so
        // the panel stays square.
        int width = e_2.p(this);
        params.width = width - e_2.k(this, margins);
        params.height = params.width;
        layout.setLayoutParams(params);
        TextView tvPrice = findViewById(R.id.tv_price);
        e_2.c(tvPrice, getString(R.string.price));
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.btn_restore).setOnClickListener(this);
        findViewById(R.id.btn_dy).setOnClickListener(this);
    }

    /**
     * super is not called, so back never finishes this screen directly. It opens the same dialog
     * as img_close.
     */
    @Override
    public void onBackPressed() {
        final PaymentDialog dialog = new PaymentDialog(this);
        dialog.listener = new PaymentStepListener(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // Each button's action runs only when isFastClick returns false.
                if (!isFastClick(v)) {
                    final PaymentDialog dialog = new PaymentDialog(this);
                    dialog.listener = new PaymentStepListener(this);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            case R.id.btn_dy:
                if (!isFastClick(v)) {
                    startPurchase(this);
                }
                break;
            case R.id.btn_restore:
                if (!isFastClick(v)) {
                    BillingManager.getInstance().queryTask().addListener(new Task.TaskListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // Only a true result acts. A false result leaves the user on this
                            // screen.
                            if (task.result) {
                                restartMain(PaymentActivity.this, false);
                            }
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onAdClosed(boolean shown) {
        // The screen finishes only when the ad was shown.
        if (shown) {
            this.finish();
        }
    }

    /**
     * Opens a fresh MainActivity and then finishes this screen. The "type" extra is copied from
     * this activity's own intent, with 2 as the default.
     */
    public static void restartMain(PaymentActivity activity, boolean showPaymentDialog) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("showPaymentDialog", showPaymentDialog);
        intent.putExtra("type", activity.getIntent().getIntExtra("type", 2));
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starts BillingManager against this activity, with a PaymentLoadListener built for it.
     */
    public static void startPurchase(PaymentActivity activity) {
        BillingManager.getInstance()
                .withActivity(activity)
                .start(new PaymentLoadListener(activity));
    }
}
