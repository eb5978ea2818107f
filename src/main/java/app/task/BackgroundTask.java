/*
 * Each execute call runs one background step with param and then one main-thread step with its
 * result.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

/**
 * doInBackground runs on TaskExecutor's thread; its return value goes to onPostExecute on the main
 * thread.
 */
public abstract class BackgroundTask {

    public abstract Object doInBackground(Object o);

    public abstract void onPostExecute(Object o);

    public void execute(Object param) {
        // onPostExecute is posted rather than called, so it runs after any main-thread work
        // already queued.
        Handler main = new Handler(Looper.getMainLooper());
        TaskExecutor.getInstance().execute(() -> {
            Object result = doInBackground(param);
            main.post(() -> onPostExecute(result));
        });
    }
}
