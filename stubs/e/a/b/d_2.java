// Stand-in for the Branch SDK's Branch singleton.
package e.a.b;

import android.app.Activity;
import android.net.Uri;
import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {
    static d_2 g;

    public interface f_2 {
        void a(JSONObject params, e.a.b.f_2 error);
    }

    public static synchronized d_2 i() {
        if (g == null) g = new d_2();
        return g;
    }

    /**
     * Params here are just the uri's query values, given at once, not fetched from Branch's
     * servers.
     */
    public void o(f_2 listener, Uri data, Activity activity) {
        JSONObject p = new JSONObject();
        if (data != null && data.isHierarchical()) {
            for (String key : data.getQueryParameterNames()) {
                try {
                    p.put(key, data.getQueryParameter(key));
                } catch (JSONException ignored) {
                }
            }
        }
        if (listener != null) listener.a(p, null);
    }
}
