/*
 * Reads a stored subscription status from the default shared preferences and, through a singleton,
 * shows a reminder dialog when that status is 6, then stores 1 as the status.
 */
package app.billing2;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;

import com.vallera.hellopets.FirstActivity;
import com.vallera.hellopets.foundation.app.AppApplication;

import app.dialog.SubscriptionReminderDialog;

public class SubscriptionManager {
    public static SubscriptionManager instance;
    public static Context context = AppApplication.context;
    /**
     * Created together with the singleton and bound to whichever activity is on top of
     * ActivityStack at that moment.
     */
    public SubscriptionReminderDialog reminderDialog = new SubscriptionReminderDialog(ActivityStack.getInstance().getTopActivity());

    public static SubscriptionManager getInstance(Context appContext) {
        context = appContext;
        if (instance == null) {
            synchronized (SubscriptionManager.class) {
                if (instance == null) instance = new SubscriptionManager();
            }
        }
        return instance;
    }

    public void checkAndRemind() {
        // The reminder is skipped while it is already showing or while FirstActivity is on top.
        if (getSubscriptionStatus() == 6 && reminderDialog != null &&
            !reminderDialog.isShowing() &&
            !(ActivityStack.getInstance().getTopActivity() instanceof FirstActivity)) {
            reminderDialog.subscribed = true;
            reminderDialog.show();
        }
        // This write runs whether or not the dialog was shown, so a later call reads 1 unless 6 is
        // stored again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("subscription-status", 1).apply();
    }

    /**
     * @return the stored subscription status, 0 when none is stored
     */
    public static int getSubscriptionStatus() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("subscription-status", 0);
    }
}
