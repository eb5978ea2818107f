/*
 * Test helpers. reset clears the singletons so each test gets new ones. hold adds entries to d_2's
 * held lists. main starts MainActivity. waitFor and playing run the main looper before they read
 * state.
 */
package com.vallera.hellopets;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.billing2.SubscriptionManager;
import app.pets.AudioRecorder;
import app.pets.PetFragment;
import app.pets.PlayerManager;
import app.task.TaskExecutor;
import d.b.a.a.d_2;
import d.b.a.a.h;
import d.e.b.b.a0;

/** Test fixture: the app's singletons and the billing stand-in made new, what the store holds, the home screen and its grids, and the players that play. */
final class AppState {

    static void reset() {
        // d_2 is reset first. Then each static instance is nulled so the next getInstance builds a
        // new one.
        d_2.reset();
        BillingManager.instance = null;
        PlayerManager.instance = null;
        TaskExecutor.instance = null;
        SubscriptionManager.instance = null;
        AudioRecorder.audioRecorder = null;
        // Every media source gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The billing stand-in holds sku as a purchase of type ("inapp" or "subs"). */
    static void hold(String type, String sku) {
        // held and heldTypes are added to together, so each purchase and its type sit at the same
        // index.
        d_2.held.add(new h("GPA." + sku, sku));
        d_2.heldTypes.add(type);
    }

    /** Starts the home screen with intent and runs what its start posted. */
    static MainActivity main(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The sound grid of page 0 (dogs) or 1 (cats). */
    static RecyclerView grid(MainActivity a, int page) {
        // The tag follows the form FragmentPagerAdapter gives its pages, built from the pager's id
        // and the page index.
        return ((PetFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + page)).rootView.findViewById(R.id.main_rv);
    }

    /** Idles the main looper, at most tries times 10 ms apart, until done holds. */
    static void waitFor(int tries, BooleanSupplier done) throws InterruptedException {
        // done is checked before each idle, so the loop returns at once if done already holds.
        // After tries rounds it gives up silently, which is why callers assert afterwards.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    static List<String> playing() {
        // Idles first, so pending main-thread work takes effect before the players are read.
        ShadowLooper.idleMainLooper();
        List<String> on = new ArrayList<>();
        for (Map.Entry<String, a0> e : PlayerManager.getInstance().players.entrySet()) {
            if (e.getValue().f0()) on.add(e.getKey());
        }
        return on;
    }
}
