/*
 * Covers the launch and guide screens. FirstActivity stores a link's channel in preferences. The
 * pet type reaches PaymentActivity through GuidActivity and GuidStep2Activity. Back press finishes
 * a guide only once the interstitial closes.
 */
package com.vallera.hellopets;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ads.InterstitialAdManager;
import app.task.TaskExecutor;
import app.ui.BaseActivity;
import d.e.b.d.a.b_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void reset() {
        AppState.reset();
        // A new manager for each test, so failure counts from earlier tests do not carry over.
        InterstitialAdManager.instance = new InterstitialAdManager();
    }

    private String launchWith(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Robolectric.buildActivity(FirstActivity.class, intent).setup();
        // Executor work queued during launch runs before the preference is read.
        shadowOf(TaskExecutor.getInstance().handler.getLooper()).idle();
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("adChannel", null);
    }

    /** A link's ~channel is stored as adChannel; a link without one stores nothing. */
    @Test
    public void launchLinkStoresChannel() {
        // The null check runs first, before this method stores any channel. Preferences persist
        // between the two launches within one test.
        assertNull(launchWith("hellopets://open?feature=x"));
        assertEquals("tiktok", launchWith("hellopets://open?~channel=tiktok"));
    }

    /** The cat picked on guide 1 reaches PaymentActivity through guide 2. */
    @Test
    public void guideCarriesPickedType() {
        ActivityController<GuidActivity> guide = Robolectric.buildActivity(GuidActivity.class).setup();
        guide.get().findViewById(R.id.img_cat).performClick();
        Intent step2 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuidStep2Activity.class.getName(), step2.getComponent().getClassName());
        assertTrue(guide.get().isFinishing());

        // Guide 2 is built from the exact intent guide 1 sent.
        ActivityController<GuidStep2Activity> guide2 = Robolectric.buildActivity(GuidStep2Activity.class, step2).setup();
        guide2.get().findViewById(R.id.img_dog).performClick();
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The cat picked on guide 1 arrives as type 1 even though guide 2 clicks the dog, so the
        // type guide 2 received is what it passes on.
        assertEquals(1, payment.getIntExtra("type", 0));
        assertTrue(guide2.get().isFinishing());
    }

    /** Back shows the interstitial and the screen finishes when it closes. */
    @Test
    public void backShowsInterstitialThenFinishes() {
        for (Class<? extends BaseActivity> screen : new Class[]{GuidActivity.class, GuidStep2Activity.class}) {
            BaseActivity guide = Robolectric.buildActivity(screen).setup().get();
            guide.onBackPressed();
            // Back alone does not finish the screen. The interstitial's close arrives through the
            // main looper, and the screen finishes only after that idle.
            assertFalse(guide.isFinishing());
            ShadowLooper.idleMainLooper();
            assertTrue(screen.getSimpleName(), guide.isFinishing());
        }
    }

    /** After three failed loads back leaves the screen open. */
    @Test
    public void backStaysWhenAdFailsThreeTimes() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        // Assigned after setup and before back, so the back press goes through this manager with
        // no failures counted.
        InterstitialAdManager manager = InterstitialAdManager.instance = new InterstitialAdManager();
        guide.onBackPressed();
        b_2 callback = manager.interstitialAd.listener;
        // Three failures use up the retries, the same limit that
        // interstitialStopsRetryingAfterThreeFailures checks, and no close ends the screen.
        callback.b(3);
        callback.b(3);
        callback.b(3);
        assertFalse(guide.isFinishing());
    }
}
