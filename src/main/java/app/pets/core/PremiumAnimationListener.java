/*
 * Extends AnimatorListenerAdapter without overriding any animation callback, so it only keeps the
 * MainActivity it was given.
 */
package app.pets.core;

import android.animation.AnimatorListenerAdapter;

import com.vallera.hellopets.MainActivity;

/**
 * Listens to the animation of a MainActivity.
 */
public class PremiumAnimationListener extends AnimatorListenerAdapter {

    public final MainActivity owner;

    public PremiumAnimationListener(MainActivity owner) {
        this.owner = owner;
    }
}
