/*
 * Keeps one interstitial ad, built on the application context, whose callback is registered and
 * first load started in the constructor. showAd schedules display on the main looper when the ad
 * reports loaded. Otherwise it sets pendingShow and shows a progress dialog, so
 * InterstitialCallback can display the ad once loading finishes. failedLoadCount and maxFailures
 * are shared with that callback, which retries loads up to the limit.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.vallera.hellopets.foundation.app.AppApplication;

import app.dialog.ProgressDialogFragment;
import d.e.b.d.a.d_2;
import d.e.b.d.a.i;
import d.e.b.d.b.l.e_2;
import d.e.b.d.f.a.r42;

public class InterstitialAdManager {

    public interface AdClosedListener {
        void onAdClosed(boolean shown);
    }

    public i interstitialAd;

    public AdClosedListener listener;
    public long lastShownMillis;
    public long delayMillis;

    public int maxFailures = 3;
    public int failedLoadCount;
    // set while a show request waits for the ad to finish loading
    public boolean pendingShow;
    public ProgressDialogFragment loadingDialog;

    /**
     * Created eagerly, so the first access to the class already starts an ad load.
     */
    public static InterstitialAdManager instance = new InterstitialAdManager();

    public InterstitialAdManager() {
        interstitialAd = new i(AppApplication.instance);
        interstitialAd.c("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new InterstitialCallback(this));
        loadAd();
    }

    public void showAd(Activity activity) {
        lastShownMillis = System.currentTimeMillis();
        // With delay 0, the posted task runs on the next main-loop pass. The callback's remaining
        // delay then works out to zero or less.
        delayMillis = 0;
        r42 adState = interstitialAd.a;
        boolean loaded;
        try {
            // A missing adState.e is treated as not loaded.
            if (adState.e != null) {
                loaded = adState.e.n();
            } else {
                loaded = false;
            }
        } catch (RemoteException e) {
            e_2.D1("#008 Must be called on the main UI thread.", e);
            loaded = false;
        }
        if (loaded) {
            Handler handler = new Handler(Looper.getMainLooper());
            // handle delay
            handler.postDelayed(new ShowAdTask(this), delayMillis);
        } else {
            pendingShow = true;
            if (loadingDialog == null)
                loadingDialog = new ProgressDialogFragment();
            loadingDialog.showSafely(activity);

            // Once failures reach the limit, the callback stops reloading, so this restarts the
            // cycle. For example, with maxFailures 3, three failures reset the count to 0 and load
            // again.
            if (failedLoadCount >= maxFailures) {
                failedLoadCount = 0;
                loadAd();
            }
        }
    }

    /**
     * Every load uses a fresh default request.
     */
    public final void loadAd() {
        d_2.a_2 builder = new d_2.a_2();
        d_2 adRequest = builder.a();
        interstitialAd.a(adRequest);
    }
}
