// Stand-in for the Branch SDK's BranchEvent; logged events go to a static list.
package e.a.b.p0;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    public static final List<c_2> logged = Collections.synchronizedList(new ArrayList<>());
    public final a_2 a;
    public final Map<String, String> p = new LinkedHashMap<>();

    public c_2(a_2 a) { this.a = a; }

    public c_2 b(String key, String value) { p.put(key, value); return this; }

    public c_2 a(String key, String value) { p.put(key, value); return this; }

    /**
     * Logging only adds the event to the static list, while Branch sends it to its servers.
     */
    public void c(Context context) { logged.add(this); }
}
