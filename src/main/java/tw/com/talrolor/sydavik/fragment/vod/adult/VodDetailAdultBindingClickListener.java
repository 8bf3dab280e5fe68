/*
 * Dispatches clicks from the adult detail screen to VodDetailAdultFragment handlers that also take
 * its view binding; the mode chosen at construction decides which handler runs.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.VodDetailAdultBinding;

public final class VodDetailAdultBindingClickListener implements View.OnClickListener {
    public final int mode;
    public final VodDetailAdultFragment fragment;
    public final VodDetailAdultBinding binding;

    public VodDetailAdultBindingClickListener(VodDetailAdultFragment vodDetailAdultFragment, VodDetailAdultBinding vodDetailAdultBinding, int mode) {
        this.mode = mode;
        this.fragment = vodDetailAdultFragment;
        this.binding = vodDetailAdultBinding;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls onIntroExtendClick; every other value calls onCollectClick, so any value
        // other than 0 acts as collect.
        switch (this.mode) {
            case 0:
                VodDetailAdultFragment.onIntroExtendClick(this.fragment, this.binding, view);
                return;
            default:
                VodDetailAdultFragment.onCollectClick(this.fragment, this.binding, view);
                return;
        }
    }
}
