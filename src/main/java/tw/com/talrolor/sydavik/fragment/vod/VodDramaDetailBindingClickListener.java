/*
 * Dispatches clicks on the drama detail screen to static VodDramaDetailFragment handlers that need
 * the view binding, keeping the fragment, the binding and a mode selector fixed at construction.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.VodDramaDetailBinding;

public final class VodDramaDetailBindingClickListener implements View.OnClickListener {
    public final int mode;
    public final VodDramaDetailFragment fragment;
    public final VodDramaDetailBinding binding;

    public VodDramaDetailBindingClickListener(VodDramaDetailFragment fragment, VodDramaDetailBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 reaches the cover handler; any other value reaches the collect handler.
        switch (this.mode) {
            case 0:
                VodDramaDetailFragment.onCoverClick(this.fragment, this.binding, view);
                return;
            default:
                VodDramaDetailFragment.onCollectClick(this.fragment, this.binding, view);
                return;
        }
    }
}
