/*
 * Routes clicks on views of a VOD detail screen to static handlers on VodDetailFragment, passing
 * along the fragment and its view binding so one class can serve two different buttons.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.VodDetailBinding;

public final class VodDetailBindingClickListener implements View.OnClickListener {
    public final int mode;
    public final VodDetailFragment fragment;
    public final VodDetailBinding binding;

    public VodDetailBindingClickListener(VodDetailFragment fragment, VodDetailBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls the cover handler; every other mode value, not only 1, falls through to the
        // collect handler.
        switch (this.mode) {
            case 0:
                VodDetailFragment.onCoverClick(this.fragment, this.binding, view);
                return;
            default:
                VodDetailFragment.onCollectClick(this.fragment, this.binding, view);
                return;
        }
    }
}
