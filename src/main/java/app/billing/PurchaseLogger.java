/*
 * When SKU details arrive, it reports a trial start for the held purchase twice. The first report
 * is a "StartTrial" event on facebookLogger with order id, currency and value. The second is a
 * START_TRIAL event carrying transaction id and description. It then sends a price report through
 * e_2.F, and failures there are only printed.
 */
package app.billing;

import android.os.Bundle;

import com.vallera.hellopets.foundation.app.AppApplication;

import app.task.Task;
import d.b.a.a.h;
import d.b.a.a.j;
import d.e.b.d.b.l.e_2;

public final class PurchaseLogger implements Task.TaskListener<j> {

    public final h purchase;

    public PurchaseLogger(h purchase) {
        this.purchase = purchase;
    }

    @Override
    public void onComplete(Task<j> task) {
        // Assumes the task succeeded, since a null result throws here.
        j details = task.result;

        Bundle parameters = new Bundle();
        parameters.putString("fb_order_id", purchase.a());
        parameters.putString("fb_currency", details.b.optString("price_currency_code"));
        d.d.g0.m logger = AnalyticsInitializer.facebookLogger;
        // Micros to currency units. For example, 4990000 becomes 4.99.
        double value = details.b.optLong("price_amount_micros") / 1e6;
        d.d.g0.n loggerImpl = logger.a;
        loggerImpl.f("StartTrial", value, parameters, false, d.d.g0.a0.a_2.b());

        AppApplication app = AppApplication.instance;
        e.a.b.p0.c_2 event = new e.a.b.p0.c_2(e.a.b.p0.a_2.START_TRIAL);
        event.b(e.a.b.o.TransactionID.b, purchase.a());
        event.b(e.a.b.o.Description.b, details.b.optString("description"));
        event.a("registrationID", "12345");
        event.c(app);

        try {
            // original_price is preferred when present, and price is used otherwise.
            double price = details.b.has("original_price") ? e_2.H(details.b.optString("original_price")):e_2.H(details.b.optString("price")) ;
            // An unknown currency code throws. The catch below skips only this report.
            e.a.b.p0.e_2 currency = e.a.b.p0.e_2.valueOf(details.b.optString("price_currency_code"));
            e_2.F(app, price, details.a(), currency);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
