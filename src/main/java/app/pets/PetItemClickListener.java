/*
 * Handles a tap on a pet cell. A VIP item while BillingManager reports no subscription opens a
 * non-cancellable WatchAdDialog wired to PaymentDialogListener; any other tap plays the cell's
 * sound through the fragment. Nothing happens while the adapter has no selection listener.
 */
package app.pets;

import android.util.Log;
import android.view.View;

import app.billing.BillingManager;
import app.dialog.WatchAdDialog;

public class PetItemClickListener implements View.OnClickListener {
    public final PetAdapter adapter;
    public final PetAdapter.ItemData item;
    public final int position;

    public PetItemClickListener(PetAdapter adapter, PetAdapter.ItemData item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PetAdapter.ItemSelectionListener listener = adapter.itemSelectionListener;
        if (listener != null) {
            // The cast ties this listener to PetFragment as the only supported implementer.
            PetFragment fragment = (PetFragment) listener;
            Log.i("--->", "onImageItemClick:" + position);
            // locked items need a subscription before they can be played
            if (item.isVip && !BillingManager.getInstance().isSubscribed()) {
                WatchAdDialog watchAdDialog = new WatchAdDialog(fragment.getActivity(), 2);
                // With both set, back presses and outside touches do not close the dialog.
                watchAdDialog.setCanceledOnTouchOutside(false);
                watchAdDialog.setCancelable(false);
                watchAdDialog.listener = new PaymentDialogListener(fragment);
                watchAdDialog.show();
            } else {
                // The bind-time position indexes the PetSounds arrays, which matches because
                // PetFragment built the items in that same order.
                fragment.playSound(PetSounds.getInstance().getSoundPath(fragment.isDog, position));
            }
        }
    }
}
