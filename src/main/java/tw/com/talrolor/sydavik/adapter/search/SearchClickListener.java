/*
 * Dispatches a click on a search result to SearchAdapter, choosing by kind between its VOD and
 * YouTube item handlers. The item is kept as an Object and cast in onClick. Kind 0 needs a
 * VodItemResultObject and every other kind needs a YTItemResultObject; otherwise the click throws
 * ClassCastException.
 */
package tw.com.talrolor.sydavik.adapter.search;

import android.view.View;

import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject;
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject;

public final class SearchClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final Object item;
    public final SearchAdapter adapter;

    public SearchClickListener(SearchAdapter searchAdapter, Object object, int n) {
        this.kind = n;
        this.adapter = searchAdapter;
        this.item = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                Object object = this.item;
                SearchAdapter.onYTItemClick(this.adapter, (YTItemResultObject) object, view);
                break;
            }
            case 0: {
                Object object = this.item;
                SearchAdapter.onVodItemClick(this.adapter, (VodItemResultObject) object, view);
            }
        }
    }
}
