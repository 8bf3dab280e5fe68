/*
 * Forwards view clicks to one of four static VodDetailFragment handlers, chosen by the mode fixed
 * at construction; each handler receives the fragment together with the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

public final class VodDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final VodDetailFragment fragment;

    public VodDetailClickListener(VodDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0, 1 and 2 pick the intro toggle, play and trailer handlers; any other value,
        // including negatives, goes to the discount serial handler.
        switch (this.mode) {
            case 0:
                VodDetailFragment.onIntroToggleClick(this.fragment, view);
                return;
            case 1:
                VodDetailFragment.onPlayClick(this.fragment, view);
                return;
            case 2:
                VodDetailFragment.onTrailerClick(this.fragment, view);
                return;
            default:
                VodDetailFragment.onDiscountSerialClick(this.fragment, view);
                return;
        }
    }
}
