package app.dialog;

import android.view.View;
import android.view.Window;

public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {

    public final PaymentDialog dialog;
    public final Window window;

    public ImmersiveModeListener(PaymentDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int uiOptions =
                /* Set the content to appear under the system bars so that the
                content doesn't resize when the system bars hide and show. */
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }
}
