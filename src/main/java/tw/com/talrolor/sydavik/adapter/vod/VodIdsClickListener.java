/*
 * Forwards clicks on YouTube entries to VodIdsAdapter, passing the adapter, a keyword string, the
 * YTItemResultObject captured at construction and the clicked view. Kind 0 calls dispatchYTClick,
 * and every other value calls dispatchYTDramaClick with the same stored values. All fields have
 * concrete types, so no casts happen at click time.
 */
package tw.com.talrolor.sydavik.adapter.vod;

import android.view.View;

import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject;

public final class VodIdsClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final String keyword;
    public final YTItemResultObject item;
    public final VodIdsAdapter adapter;

    public VodIdsClickListener(VodIdsAdapter vodIdsAdapter, String string, YTItemResultObject yTItemResultObject, int n) {
        this.kind = n;
        this.adapter = vodIdsAdapter;
        this.keyword = string;
        this.item = yTItemResultObject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                String string = this.keyword;
                YTItemResultObject yTItemResultObject = this.item;
                VodIdsAdapter.dispatchYTDramaClick(this.adapter, string, yTItemResultObject, view);
                break;
            }
            case 0: {
                String string = this.keyword;
                YTItemResultObject yTItemResultObject = this.item;
                VodIdsAdapter.dispatchYTClick(this.adapter, string, yTItemResultObject, view);
            }
        }
    }
}
