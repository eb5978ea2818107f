package com.vallera.hellopets;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.billing2.SubscriptionManager;
import app.pets.AudioRecorder;
import app.pets.PlayerManager;
import app.task.TaskExecutor;
import d.b.a.a.d_2;
import d.e.b.b.a0;

/** Test fixture: the app's singletons and the billing stand-in made new, and the players that play. */
final class AppState {

    static void reset() {
        d_2.reset();
        BillingManager.instance = null;
        PlayerManager.instance = null;
        TaskExecutor.instance = null;
        SubscriptionManager.instance = null;
        AudioRecorder.audioRecorder = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Idles the main looper, at most tries times 10 ms apart, until done holds. */
    static void waitFor(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    static List<String> playing() {
        ShadowLooper.idleMainLooper();
        List<String> on = new ArrayList<>();
        for (Map.Entry<String, a0> e : PlayerManager.getInstance().players.entrySet()) {
            if (e.getValue().f0()) on.add(e.getKey());
        }
        return on;
    }
}
