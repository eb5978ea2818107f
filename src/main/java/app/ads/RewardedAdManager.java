/*
 * Runs a rewarded ad through the c_2 callbacks. The constructor starts a load. h0 and v0 track
 * retries and a pending show, and w0 records the reward. handleAdResult ends a show: it dismisses
 * the dialog, reloads while under maxRetries, and acts on the listener, which it casts to
 * MainActivity. The reward counts only when w0 delivers an item after the latest requestAd, which
 * clears it.
 */
package app.ads;

import android.content.Intent;
import android.os.RemoteException;

import com.vallera.hellopets.MainActivity;
import com.vallera.hellopets.PaymentActivity;
import com.vallera.hellopets.foundation.app.AppApplication;

import app.dialog.ProgressDialogFragment;
import app.task.TaskExecutor;
import d.e.b.d.a.d_2;
import d.e.b.d.a.t.b_2;
import d.e.b.d.a.t.c_2;
import d.e.b.d.b.l.e_2;
import d.e.b.d.f.a.df;
import d.e.b.d.f.a.ef;
import d.e.b.d.f.a.gf;
import d.e.b.d.f.a.n42;
import d.e.b.d.f.a.u12;
import d.e.b.d.f.a.u42;
import d.e.b.d.f.a.v12;
import d.e.b.d.f.a.we;

public class RewardedAdManager implements c_2 {

    public interface AdResultListener {
    }

    public AdResultListener listener;

    /**
     * Set by w0 and cleared by requestAd, so m0 reports a reward only for the current request.
     */
    public df rewardItem;
    public ProgressDialogFragment loadingDialog;
    public int maxRetries = 3;
    public int retryCount;
    public boolean showPending;
    public String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    public b_2 adLoader;

    @Override
    public void D() {

    }

    @Override
    public void F() {

    }

    /**
     * Load failed: counts toward maxRetries. Reports no reward only while a show is pending; a
     * background reload just tries again.
     */
    @Override
    public void h0(int errorCode) {
        retryCount++;
        if (showPending) {
            handleAdResult(false);
        } else if (retryCount < maxRetries) {
            loadRewardedAd();
        }
    }

    @Override
    public void m0() {
        handleAdResult(rewardItem != null);
    }

    @Override
    public void p0() {

    }

    @Override
    public void r0() {

    }

    @Override
    public void v0() {
        // A successful load resets retries. When a show is waiting, it calls c() on the loader and
        // dismisses the dialog.
        retryCount = 0;
        if (showPending) {
            ((gf) adLoader).c();
            loadingDialog.safeDismiss();
        }
    }

    @Override
    public void w0(df item) {
        rewardItem = item;
    }

    public final void handleAdResult(boolean shown) {
        if (loadingDialog != null)
            loadingDialog.safeDismiss();
        showPending = false;

        // For example, with retryCount 3 and maxRetries 3, no reload happens.
        if (retryCount < maxRetries) {
            loadRewardedAd();
        }

        if (listener != null) {
            // The cast throws ClassCastException if the listener is not a MainActivity.
            MainActivity mainActivity = (MainActivity) listener;
            if (shown) {
                // When shown, the activity's dialog is dismissed. Otherwise PaymentActivity opens
                // and the current activity finishes.
                mainActivity.dialog.dismiss();
            } else {
                Intent intent = new Intent(mainActivity, PaymentActivity.class);
                mainActivity.startActivity(intent);
                mainActivity.finish();
            }
        }
    }

    public RewardedAdManager() {
        loadRewardedAd();
    }

    public void loadRewardedAd() {
        // The first call gets the loader synchronously, registers this, and requests only when a()
        // is false. Later calls register again and repeat this check on TaskExecutor.
        if (adLoader == null) {
            AppApplication application = AppApplication.instance;
            adLoader = u42.b().a(application);

            ((gf) adLoader).b(this);

            if (!((gf) adLoader).a())
                requestAd();
        } else {
            ((gf) adLoader).b(this);
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, since adLoader may have been reset.
                    if (adLoader == null) {
                        AppApplication application = AppApplication.instance;
                        adLoader = u42.b().a(application);
                    }
                    ((gf) adLoader).b(RewardedAdManager.this);
                    if (!((gf) adLoader).a())
                        requestAd();
                }
            });
        }

    }

    public final void requestAd() {
        this.rewardItem = null;
        d_2 request = new d_2.a_2().a();
        gf rewardedAd = (gf) adLoader;
        n42 requestParcel = request.a;
        // Holds rewardedAd.c while reading rewardedAd.a. When it is null, no request is sent. A
        // RemoteException is logged.
        synchronized (rewardedAd.c) {
            if (rewardedAd.a != null) {
                try {
                    we service = rewardedAd.a;
                    u12 parcel = v12.a(rewardedAd.b, requestParcel);
                    service.F4(new ef(parcel, adUnitId));
                } catch (RemoteException e) {
                    e_2.D1("#007 Could not call remote method.", e);
                }
            }
        }
    }
}
