/*
 * Carries a fragment plus one payload object. On click it casts both to the types expected either
 * by the similar-item handler of the VOD detail screen or by the search button handler.
 */
package tw.com.talrolor.sydavik.fragment.vod;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.SearchBinding;
import tw.com.talrolor.sydavik.fragment.BaseFragment;
import tw.com.talrolor.sydavik.gson.vod.VodOtherResultObject;

public final class VodSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;
    public final Object data;

    public VodSearchClickListener(BaseFragment baseFragment, Object obj, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 needs a VodDetailFragment with a VodOtherResultObject payload; any other mode
        // needs a SearchFragment with a SearchBinding, or the casts throw ClassCastException.
        switch (this.mode) {
            case 0:
                VodDetailFragment$updateSimilar$1.onSimilarItemClick((VodDetailFragment) this.fragment, (VodOtherResultObject) this.data, view);
                return;
            default:
                SearchFragment.onSearchButtonClick((SearchFragment) this.fragment, (SearchBinding) this.data, view);
                return;
        }
    }
}
