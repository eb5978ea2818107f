package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

// a binder connection

public final class BinderConnection implements ServiceConnection {

    /**
     * Capacity 1: a single binder is handed from onServiceConnected to the one takeBinder caller.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public boolean bound = false;

    public BinderConnection(BindingToken token) {
    }

    /**
     * Allowed once per connection; a second call throws IllegalStateException. It blocks until
     * onServiceConnected delivers a binder, so it must not run on the thread that delivers that
     * callback.
     */
    public IBinder takeBinder() throws InterruptedException {
        if (bound)
            throw new IllegalStateException();
        bound = true;

        return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // offer, not put: a later reconnect finds the queue full and must not block this thread.
        binderQueue.offer(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

}
