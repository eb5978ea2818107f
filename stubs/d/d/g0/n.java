// Stand-in for the Facebook SDK's AppEventsLogger implementation; records events in a list.
package d.d.g0;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class n {
    public static final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Only records the event and sends nothing to Facebook.
     */
    public void f(String event, double value, Bundle params, boolean implicit, String sessionId) {
        events.add(new Object[] {event, value, params, implicit, sessionId});
    }
}
