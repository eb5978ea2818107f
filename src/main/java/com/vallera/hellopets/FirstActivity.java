/*
 * Splash screen that waits three seconds after each resume, then routes to MainActivity for
 * subscribers or GuidActivity for everyone else and finishes itself. In onStart it passes the
 * launch intent's data to a callback call. When the returned parameters carry a non-empty
 * "~channel" value, it stores that value as "adChannel" in the default shared preferences, off the
 * main thread. onStop drops any pending navigation message, so leaving early cancels it and the
 * next onResume schedules it again.
 */
package com.vallera.hellopets;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.vallera.hellopets.foundation.app.AppApplication;

import app.billing.BillingManager;
import app.task.TaskExecutor;
import app.ui.BaseActivity;

import e.a.b.d_2;
import e.a.b.f_2;

import org.json.JSONObject;

public class FirstActivity extends BaseActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_first);

        // The handler acts only on what == 1, the code sent from onResume, and ignores any other
        // message.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    navigateNext(FirstActivity.this);
                }
            }
        };
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so later getIntent() calls, including the one in onStart, see the
        // newest launch data rather than the first intent.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leave the splash screen after a short delay
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    public void onStart() {
        super.onStart();
        d_2.i().o(new d_2.f_2() {
            @Override
            public void a(JSONObject linkParams, f_2 branchError) {
                // optString with a default turns a missing key into an empty string, which the
                // isEmpty check then treats as no channel.
                final String channel = linkParams.optString("~channel", "");
                if (!TextUtils.isEmpty(channel)) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // commit() writes synchronously, which is why it runs through the
                            // executor rather than on the main thread.
                            PreferenceManager.getDefaultSharedPreferences(AppApplication.context).edit().putString("adChannel", channel).commit();
                        }
                    });
                }
            }
        }, getIntent().getData(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null clears every pending message and callback, so the delayed navigation cannot
        // fire after the activity stops.
        handler.removeCallbacksAndMessages(null);
    }

    public static void navigateNext(FirstActivity activity) {
        Intent intent = new Intent();
        // Subscription status is read at navigation time, so subscribers skip the guide and go
        // straight to MainActivity.
        boolean isUserSubscription = BillingManager.getInstance().isSubscribed();
        if (isUserSubscription) {
            intent.setClass(activity, MainActivity.class);
        } else {
            intent.setClass(activity, GuidActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
