// Stand-in for a minified Play services helper (units, text, ad id, toast, price, logs).
package d.e.b.d.b.l;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.vallera.hellopets.foundation.app.AppApplication;
import e.a.b.o;
import e.a.b.p0.a_2;
import e.a.b.p0.c_2;
import java.util.UUID;

public final class e_2 {
    static final String T = "Ads";

    public static final class a {
        public final String a;

        a(String a) { this.a = a; }
    }

    public static int k(Context c, float dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int p(Context c) { return c.getResources().getDisplayMetrics().widthPixels; }

    public static void c(TextView v, String s) { v.setText(s); }

    /**
     * Returns a random UUID saved once in shared preferences, not the device advertising ID that
     * Play services would supply.
     */
    public static synchronized a n(Context c) {
        SharedPreferences p = c.getSharedPreferences("ad_id", Context.MODE_PRIVATE);
        String id = p.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("id", id).apply();
        }
        return new a(id);
    }

    public static void G(String msg) {
        Context c = AppApplication.context;
        if (c == null) return;
        Runnable r = () -> Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static double H(String price) {
        if (price == null) throw new NumberFormatException("null");
        String s = price.replaceAll("[^0-9.,]", "");
        int d = s.indexOf('.') >= 0 ? s.lastIndexOf('.') : s.lastIndexOf(',');
        if (d >= 0) s = s.substring(0, d).replaceAll("[.,]", "") + "." + s.substring(d + 1);
        return Double.parseDouble(s);
    }

    public static void F(Context c, double price, String sku, e.a.b.p0.e_2 currency) {
        new c_2(a_2.PURCHASE).b(o.Revenue.b, String.valueOf(price))
                .b(o.Currency.b, currency.name()).a("sku", sku).c(c);
    }

    public static void l1(String m, Throwable t) { Log.w(T, m, t); }

    public static void H1(String m) { Log.i(T, m); }

    public static void t1(String m, Throwable t) { Log.e(T, m, t); }

    public static void D1(String m, Throwable t) { Log.w(T, m, t); }
}
