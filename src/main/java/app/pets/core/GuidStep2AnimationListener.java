/*
 * Extends AnimatorListenerAdapter without overriding any animation callback, so it only keeps the
 * GuidStep2Activity it was given.
 */
package app.pets.core;

import android.animation.AnimatorListenerAdapter;

import com.vallera.hellopets.GuidStep2Activity;

/**
 * Listens to the animation of a GuidStep2Activity.
 */
public class GuidStep2AnimationListener extends AnimatorListenerAdapter {

    public final GuidStep2Activity owner;

    public GuidStep2AnimationListener(GuidStep2Activity owner) {
        this.owner = owner;
    }
}
