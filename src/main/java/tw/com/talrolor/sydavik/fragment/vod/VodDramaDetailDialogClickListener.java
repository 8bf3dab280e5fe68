/*
 * Routes clicks inside a MaterialDialog shown by the drama detail screen to static
 * VodDramaDetailFragment handlers, giving each one both the dialog and the fragment.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class VodDramaDetailDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDialog dialog;
    public final VodDramaDetailFragment fragment;

    /**
     * This dialog-first constructor fixes mode 2, so the listener only ever reaches
     * onSubsTabClick.
     */
    public VodDramaDetailDialogClickListener(MaterialDialog materialDialog, VodDramaDetailFragment vodDramaDetailFragment) {
        this.mode = 2;
        this.dialog = materialDialog;
        this.fragment = vodDramaDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onPurchaseConfirmClick and 1 calls onPurchaseSerialClick; every other value
        // calls onSubsTabClick.
        switch (this.mode) {
            case 0:
                VodDramaDetailFragment.onPurchaseConfirmClick(this.dialog, this.fragment, view);
                return;
            case 1:
                VodDramaDetailFragment.onPurchaseSerialClick(this.dialog, this.fragment, view);
                return;
            default:
                VodDramaDetailFragment.onSubsTabClick(this.dialog, this.fragment, view);
                return;
        }
    }

    /**
     * Use this form to pick mode 0 or 1; the arguments are fragment first, then dialog.
     */
    public VodDramaDetailDialogClickListener(VodDramaDetailFragment vodDramaDetailFragment, MaterialDialog materialDialog, int mode) {
        this.mode = mode;
        this.fragment = vodDramaDetailFragment;
        this.dialog = materialDialog;
    }
}
