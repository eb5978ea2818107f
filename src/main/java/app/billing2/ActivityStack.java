/*
 * Holds a single process-wide list of fragment activities, created lazily on first request, and
 * treats the last element of that list as the top activity.
 */
package app.billing2;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedList;

public class ActivityStack {

    public static ActivityStack instance;
    public final LinkedList<FragmentActivity> activities = new LinkedList<>();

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

    public FragmentActivity getTopActivity() {
        // peekLast returns null when the list is empty.
        return activities.peekLast();
    }
}
