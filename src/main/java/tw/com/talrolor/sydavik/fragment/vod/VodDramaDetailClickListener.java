/*
 * Sends clicks on the drama detail screen to one of three static VodDramaDetailFragment handlers,
 * selected by the mode stored when the listener is built.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

public final class VodDramaDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final VodDramaDetailFragment fragment;

    public VodDramaDetailClickListener(VodDramaDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 means play and 1 means serial; any other mode, not just 2, toggles the intro.
        switch (this.mode) {
            case 0:
                VodDramaDetailFragment.onPlayButtonClick(this.fragment, view);
                return;
            case 1:
                VodDramaDetailFragment.onSerialButtonClick(this.fragment, view);
                return;
            default:
                VodDramaDetailFragment.onIntroToggleClick(this.fragment, view);
                return;
        }
    }
}
