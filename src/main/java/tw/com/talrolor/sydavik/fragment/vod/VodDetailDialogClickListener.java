/*
 * Forwards clicks from inside a MaterialDialog to one of three static VodDetailFragment handlers,
 * handing over both the dialog and the fragment so the handler can act on the dialog as well as on
 * the screen.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class VodDetailDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDialog dialog;
    public final VodDetailFragment fragment;

    /**
     * This two-argument form always sets mode 2, so its clicks reach only the subscribe plan
     * handler; its argument order is dialog first, unlike the three-argument constructor.
     */
    public VodDetailDialogClickListener(MaterialDialog materialDialog, VodDetailFragment vodDetailFragment) {
        this.mode = 2;
        this.dialog = materialDialog;
        this.fragment = vodDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VodDetailFragment.onSingleOrderClick(this.dialog, this.fragment, view);
                return;
            case 1:
                VodDetailFragment.onSerialPurchaseClick(this.dialog, this.fragment, view);
                return;
            default:
                VodDetailFragment.onSubscribePlanClick(this.dialog, this.fragment, view);
                return;
        }
    }

    /**
     * Use this fragment-first form to select mode 0 or 1.
     */
    public VodDetailDialogClickListener(VodDetailFragment vodDetailFragment, MaterialDialog materialDialog, int mode) {
        this.mode = mode;
        this.fragment = vodDetailFragment;
        this.dialog = materialDialog;
    }
}
