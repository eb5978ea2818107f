/*
 * Base activity that lists each instance in ActivityStack from onCreate to onDestroy. It adds a
 * click debounce and an immersive window setup that subclasses call.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.billing2.ActivityStack;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.vallera.hellopets.R;

public class BaseActivity extends FragmentActivity {

    /**
     * Stores the last accepted click time on the view's tag, and rejected clicks don't update it.
     * For example, with clicks at 0, 500 and 900 ms, 500 is rejected and 900 is accepted.
     */
    public static boolean isFastClick(View v) {
        Long tag = (Long) v.getTag(R.id.v_f_c);
        long current = System.currentTimeMillis();
        if (tag != null && current - tag < 800) {
            return true;
        }
        v.setTag(R.id.v_f_c, current);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().activities.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().activities.remove(this);
    }

    public void setupWindow() {
        // Makes bars transparent, uses dark status-bar text, goes fullscreen and hides the bars.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true, 0.2f).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
}
