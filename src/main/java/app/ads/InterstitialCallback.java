/*
 * Handles the interstitial's load-failure, close and load-success events. It works on the
 * manager's shared counters, pending flag and dialog.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import d.e.b.d.a.b_2;

public class InterstitialCallback extends b_2 {

    public final InterstitialAdManager manager;

    public InterstitialCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void b(int errorCode) {
        // Pre-increment: with maxFailures 3, the first two failures reload, and the third reports
        // onAdClosed(false).
        if (++manager.failedLoadCount < manager.maxFailures) {
            manager.loadAd();
        } else {
            if (manager.pendingShow) {
                manager.loadingDialog.safeDismiss();
            }
            if (manager.listener != null)
                manager.listener.onAdClosed(false);
        }
    }

    @Override
    public void a() {
        if (manager.listener != null)
            manager.listener.onAdClosed(true);
        // Reloads after a close so the next showAd finds an ad ready.
        manager.loadAd();
    }

    @Override
    public void e() {
        manager.failedLoadCount = 0;

        if (manager.pendingShow) {
            manager.loadingDialog.safeDismiss();

            manager.pendingShow = false;

            // show the loaded ad once the requested delay has passed
            long current = System.currentTimeMillis();
            long elapsedTime = current - manager.lastShownMillis;
            // For example, delayMillis 5000 with 2000 elapsed posts the show after 3000 ms. showAd
            // sets the delay to 0, so that path shows at once.
            long remainMillis = manager.delayMillis - elapsedTime;

            if (remainMillis <= 0) {
                manager.interstitialAd.e();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.interstitialAd.e();
                    }
                }, remainMillis);
            }
        }
    }
}
