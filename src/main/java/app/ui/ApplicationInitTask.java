/*
 * Background startup step. It reads the advertising id into the application, ignoring any failure
 * so billing still initializes, then returns the application.
 */
package app.ui;

import com.vallera.hellopets.foundation.app.AppApplication;

import app.billing.BillingManager;
import app.task.BackgroundTask;
import d.e.b.d.b.l.e_2;

public class ApplicationInitTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object o) {
        AppApplication application = (AppApplication) o;
        try {
            application.advertisingId = e_2.n(application).a;
        } catch (Exception e) {
            e.printStackTrace();
        }
        BillingManager.getInstance().initialize();
        return application;
    }

    @Override
    public void onPostExecute(Object o) {

    }
}
