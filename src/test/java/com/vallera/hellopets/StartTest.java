/*
 * Times FirstActivity, the splash, on Robolectric's main looper, where idleMainLooper(duration)
 * moves the clock forward and runs only what falls due by then. Each test builds a fresh splash
 * and watches for the next started activity.
 */
package com.vallera.hellopets;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Not subscribed, the splash opens the first guide screen 3 s after it resumes. */
    @Test
    public void splashOpensGuideAfterThreeSeconds() {
        ActivityController<FirstActivity> splash = Robolectric.buildActivity(FirstActivity.class).setup();
        // At 100 ms short of 3 s, nothing has started; peek leaves any intent in place for the
        // read below.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The last 100 ms reach 3 s: GuidActivity starts and the splash finishes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuidActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    /** A splash left before the 3 s are up opens nothing. */
    @Test
    public void splashLeftEarlyOpensNothing() {
        ActivityController<FirstActivity> splash = Robolectric.buildActivity(FirstActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After leaving at 1 s, no screen opens even 6 s after start, and the splash is not
        // finished.
        splash.pause().stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }
}
