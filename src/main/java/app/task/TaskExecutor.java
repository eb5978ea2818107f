/*
 * Starts one HandlerThread in the constructor and sends every job through its Handler, so jobs run
 * one at a time in the order they were posted.
 */
package app.task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for short jobs, in the order given; scheduled jobs can be cancelled before
 * they run.
 */
public class TaskExecutor {

    /**
     * If this is set to null, the next getInstance builds a new executor with its own thread.
     */
    public static TaskExecutor instance;
    public final Handler handler;

    public TaskExecutor() {
        HandlerThread thread = new HandlerThread("TaskExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) instance = new TaskExecutor();
        return instance;
    }

    public void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public void schedule(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes only jobs that have not started yet and were posted with this same Runnable
     * instance.
     */
    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
