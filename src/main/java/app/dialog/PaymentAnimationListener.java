/*
 * Extends AnimatorListenerAdapter without overriding any callback, so it only keeps the
 * PaymentDialog it was given.
 */
package app.dialog;

import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the animation of a PaymentDialog.
 */
public class PaymentAnimationListener extends AnimatorListenerAdapter {

    public final PaymentDialog owner;

    public PaymentAnimationListener(PaymentDialog owner) {
        this.owner = owner;
    }
}
