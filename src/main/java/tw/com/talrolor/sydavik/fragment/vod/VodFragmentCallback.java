/*
 * Adapts a BaseFragment to two callback interfaces. Result callbacks go to one of two detail
 * fragments according to the mode, while refresh requests always reload VOD data. The fragment
 * field is cast to the concrete type that the chosen path needs.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import refresh.RefreshListener;

import result.IndexedClickListener;
import result.ResultData;

import tw.com.talrolor.sydavik.fragment.BaseFragment;

public final class VodFragmentCallback implements IndexedClickListener, RefreshListener {
    public final int mode;
    public final BaseFragment fragment;

    public VodFragmentCallback(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // result.IndexedClickListener
    public void onResult(Object obj) {
        // Mode 0 casts to VodDetailFragment and any other mode casts to VodDramaDetailFragment; if
        // the mode and the fragment type do not match, the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                VodDetailFragment.handleActivityResult((VodDetailFragment) this.fragment, (ResultData) obj);
                return;
            default:
                VodDramaDetailFragment.onIntentResult((VodDramaDetailFragment) this.fragment, (ResultData) obj);
                return;
        }
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        // Ignores the mode and requires the stored fragment to be a VodFragment.
        VodFragment.loadVodData((VodFragment) this.fragment);
    }
}
