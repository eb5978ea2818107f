/*
 * Provides a centered, undimmed progress dialog fragment whose layout resource survives recreation
 * through saved state. Callers show it with showSafely and close it with safeDismiss, which catch
 * or avoid failures caused by fragment manager state. Cancel events go to an optional listener,
 * and the cancelable flag is applied to the dialog each time it starts.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vallera.hellopets.R;

@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Read in onStart, so a change made later takes effect at the next start.
     */
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener cancelListener;
    /**
     * Restored from saved state in onCreate; a stored 0 keeps the default.
     */
    public int layoutResId = R.layout.dlg_progress;
    public TextView messageView;

    public ProgressDialogFragment() {
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    public void safeDismiss() {
        // Skips dismissal when the fragment is already detached or being removed, or has no
        // fragment manager.
        if (isDetached() || isRemoving()) return;
        if (getFragmentManager() == null) return;

        // Allowing state loss means that dismissing after the activity has saved its state does
        // not throw.
        dismissAllowingStateLoss();
    }

    public boolean showSafely(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity)activity).getSupportFragmentManager();
            // show commits a fragment transaction, which can throw, for example after the activity
            // has saved its state; any such failure is reported as false.
            try {
                this.show(fm, "");
                return true;
            } catch (Exception e) {
                // Ignore
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            // An empty ColorDrawable is transparent, so only the inflated layout is visible, and
            // dimAmount 0 leaves the activity behind undimmed.
            window.setBackgroundDrawable(new ColorDrawable());
            params.dimAmount = 0;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AppBaseLoadingTheme);
        }
        // Window settings are applied before super.onStart, which is where the dialog is shown.
        super.onStart();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) cancelListener.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != savedInstanceState) {
            int layoutResId = savedInstanceState.getInt("LAYOUT_RES_ID");
            if (0 != layoutResId) this.layoutResId = layoutResId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null != container) {
            // Before inflating, removes any earlier view with the progress root id from the
            // container, so the container does not hold a second copy.
            View rootView = container.findViewById(R.id.progress_dialog_root);
            if (null != rootView) container.removeView(rootView);
        }

        View view = inflater.inflate(layoutResId, container, false);

        messageView = view.findViewById(R.id.progress_dialog_text);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("LAYOUT_RES_ID", layoutResId);
        super.onSaveInstanceState(outState);
    }
}
