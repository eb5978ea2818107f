/*
 * Extends AnimatorListenerAdapter without overriding any callback, so it only keeps the
 * RemoveAdDialog it was given.
 */
package app.dialog;

import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the animation of a RemoveAdDialog.
 */
public class RemoveAdAnimationListener extends AnimatorListenerAdapter {

    public final RemoveAdDialog owner;

    public RemoveAdAnimationListener(RemoveAdDialog owner) {
        this.owner = owner;
    }
}
