/*
 * Implements a future that completes once. setResult, setException and cancel all go through
 * finish, which records the first outcome under the task's lock and then notifies the listeners
 * saved so far. addListener either saves a listener or, if the task has already completed,
 * notifies it right away. then builds chains on top of addListener, completing a new task from
 * each step's outcome.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that comes later: it completes once, with a result, an exception or a cancel. Listeners
 * run on the main thread, in the order they were added.
 */
public class Task<T> {

    public interface TaskListener<T> {
        void onComplete(Task<T> task);
    }

    /**
     * A continuation: apply gets the previous result and returns the next value, or a Task whose
     * outcome becomes the next one.
     */
    public interface TaskFunction {
        Object apply(Object o);
    }

    public T result;
    public Exception exception;
    public boolean cancelled;
    /**
     * complete is read and written under the lock in finish and addListener. result, exception and
     * cancelled are set at most once, before it becomes true.
     */
    public boolean complete;
    public final List<TaskListener<T>> listeners = new ArrayList<>();

    public void setResult(T result) {
        finish(() -> this.result = result);
    }

    public void setException(Exception exception) {
        finish(() -> this.exception = exception);
    }

    public void cancel() {
        finish(() -> cancelled = true);
    }

    public boolean isSuccess() {
        return complete && !cancelled && exception == null;
    }

    public boolean isFaulted() {
        return exception != null;
    }

    public Task<T> addListener(TaskListener<T> listener) {
        synchronized (this) {
            // finish uses the same lock for its check and add, so each listener is either saved
            // before completion or notified directly, never both and never neither.
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notify(listener);
        return this;
    }

    /**
     * Runs function on this task's result once it succeeds; a fault or a cancel is handed on
     * without calling it.
     */
    public <R> Task<R> then(TaskFunction function) {
        Task<R> next = new Task<>();
        addListener(task -> {
            if (task.isSuccess()) {
                try {
                    Object value = function.apply(task.result);
                    // next completes only when the inner task does, so the chain waits for it.
                    if (value instanceof Task) ((Task<R>) value).addListener(next::copy);
                    else next.setResult((R) value);
                } catch (Exception e) {
                    // If apply throws, next is faulted and the exception does not reach the code
                    // that completed this task.
                    next.setException(e);
                }
            } else next.copy((Task<R>) task);
        });
        return next;
    }

    private void copy(Task<T> task) {
        // exception is checked first, then cancelled. Otherwise the result is copied, even if it
        // is null.
        if (task.isFaulted()) setException(task.exception);
        else if (task.cancelled) cancel();
        else setResult(task.result);
    }

    private void finish(Runnable outcome) {
        List<TaskListener<T>> waiting;
        synchronized (this) {
            // Only the first outcome counts: later results, faults and cancels are dropped.
            if (complete) return;
            outcome.run();
            complete = true;
            // Listeners are copied and called after the lock is released, so a listener can add
            // listeners or complete other tasks without holding this task's lock.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskListener<T> listener : waiting) notify(listener);
    }

    private void notify(TaskListener<T> listener) {
        // On the main thread the listener runs at once, inside the completing call. From any other
        // thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) listener.onComplete(this);
        else new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
