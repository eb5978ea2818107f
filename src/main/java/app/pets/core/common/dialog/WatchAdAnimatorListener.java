/*
 * Extends AnimatorListenerAdapter without overriding any animation callback, so it only keeps the
 * WatchAdDialog it was given.
 */
package app.pets.core.common.dialog;

import android.animation.AnimatorListenerAdapter;

import app.dialog.WatchAdDialog;

/**
 * Listens to the animation of a WatchAdDialog.
 */
public class WatchAdAnimatorListener extends AnimatorListenerAdapter {

    public final WatchAdDialog owner;

    public WatchAdAnimatorListener(WatchAdDialog owner) {
        this.owner = owner;
    }
}
