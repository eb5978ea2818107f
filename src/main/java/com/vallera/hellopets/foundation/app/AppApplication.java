/*
 * Sets up process-wide state when the application is created. In order: the static context and
 * instance references, the Fresco image pipeline, ads, analytics, and finally ApplicationInitTask.
 */
package com.vallera.hellopets.foundation.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import app.ads.AdsInitializer;
import app.billing.AnalyticsInitializer;
import app.ui.ApplicationInitTask;

public class AppApplication extends Application {

    public static Context context;
    public static AppApplication instance;
    /**
     * Nothing here writes this field.
     */
    public String advertisingId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before any initializer runs, so code called from those initializers
        // can already read them.
        context = this;
        instance = this;
        // Buffer memory chunks decode without Fresco's native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        AdsInitializer.initialize(this);
        AnalyticsInitializer.initAnalytics(this);
        // The advertising id and billing are set up off the main thread.
        new ApplicationInitTask().execute(this);
    }
}
