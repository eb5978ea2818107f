/*
 * Walks the app's start chain: from the manifest's launch intent it builds and resumes each
 * activity and prints its simple name. It then advances the main looper 3 s so that timed
 * navigation such as the splash can fire, and takes the next started intent. The loop stops when a
 * screen starts nothing within those 3 s.
 */
package com.vallera.hellopets;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the manifest's launcher activity under the manifest's
 * Application in Robolectric, the splash's 3 s passed, and each screen reached printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = activityClass(intent);
            Robolectric.buildActivity(screen, intent).setup();
            System.out.println("screen: " + screen.getSimpleName());
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // visited once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent's component names the class; a ClassNotFoundException becomes an
            // IllegalStateException, which fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
