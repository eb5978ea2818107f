/*
 * Extends AnimatorListenerAdapter without overriding any animation callback, so it only keeps the
 * GuidActivity it was given.
 */
package app.pets.core;

import android.animation.AnimatorListenerAdapter;

import com.vallera.hellopets.GuidActivity;

/**
 * Listens to the animation of a GuidActivity.
 */
public class GuidAnimationListener extends AnimatorListenerAdapter {

    public final GuidActivity owner;

    public GuidAnimationListener(GuidActivity owner) {
        this.owner = owner;
    }
}
