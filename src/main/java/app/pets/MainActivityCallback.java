/*
 * Forwards the watch-ad dialog's events to MainActivity helpers: onWatch calls requestConsent for
 * the held activity, ignoring step, and the action button calls checkSubscription with true.
 */
package app.pets;

import app.dialog.WatchAdDialog;

import com.vallera.hellopets.MainActivity;

public class MainActivityCallback implements WatchAdDialog.Listener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWatch(int step) {
      MainActivity.requestConsent(activity);
    }

    @Override
    public void onActionClicked() {
        MainActivity.checkSubscription(activity, true);
    }
}
