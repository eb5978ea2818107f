package app.billing2;

import java.util.LinkedList;

public class ActivityStack {

    public static ActivityStack instance;
    public final LinkedList<b.m.a.d_2> activities = new LinkedList<>();

    /**
     * Lazily creates the single shared instance; the second null check stops two threads that both
     * passed the first one from each creating an instance.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the most recently added activity, or null when the list is empty.
     */
    public b.m.a.d_2 getTopActivity() {
        return activities.peekLast();
    }
}
