/*
 * Turns a click on the adult detail screen into a call to the play or trailer handler of
 * VodDetailAdultFragment, passing the fragment and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult;

import android.view.View;

public final class VodDetailAdultClickListener implements View.OnClickListener {
    public final int mode;
    public final VodDetailAdultFragment fragment;

    public VodDetailAdultClickListener(VodDetailAdultFragment vodDetailAdultFragment, int mode) {
        this.mode = mode;
        this.fragment = vodDetailAdultFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 plays; all other modes open the trailer.
        switch (this.mode) {
            case 0:
                VodDetailAdultFragment.onPlayClick(this.fragment, view);
                return;
            default:
                VodDetailAdultFragment.onTrailerClick(this.fragment, view);
                return;
        }
    }
}
