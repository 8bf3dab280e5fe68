/*
 * Routes clicks inside a MaterialDialog of the adult detail screen to the single purchase, serial
 * purchase or subscription plan handler of VodDetailAdultFragment, passing both the dialog and the
 * fragment.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class VodDetailAdultDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDialog dialog;
    public final VodDetailAdultFragment fragment;

    /**
     * This dialog-first constructor always sets mode 2, the subscription plan path.
     */
    public VodDetailAdultDialogClickListener(MaterialDialog materialDialog, VodDetailAdultFragment vodDetailAdultFragment) {
        this.mode = 2;
        this.dialog = materialDialog;
        this.fragment = vodDetailAdultFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 select single and serial purchase; anything else selects the subscription plan
        // handler.
        switch (this.mode) {
            case 0:
                VodDetailAdultFragment.onSinglePurchaseClick(this.dialog, this.fragment, view);
                return;
            case 1:
                VodDetailAdultFragment.onSerialPurchaseClick(this.dialog, this.fragment, view);
                return;
            default:
                VodDetailAdultFragment.onSubsPlanClick(this.dialog, this.fragment, view);
                return;
        }
    }

    /**
     * This fragment-first constructor lets the caller choose mode 0 or 1.
     */
    public VodDetailAdultDialogClickListener(VodDetailAdultFragment vodDetailAdultFragment, MaterialDialog materialDialog, int mode) {
        this.mode = mode;
        this.fragment = vodDetailAdultFragment;
        this.dialog = materialDialog;
    }
}
