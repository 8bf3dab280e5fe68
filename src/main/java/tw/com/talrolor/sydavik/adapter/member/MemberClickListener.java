/*
 * Forwards list clicks to WatchHistoryAdapter or MyCollectionAdapter, passing the adapter, one
 * captured item and the clicked view. Both adapter and item are stored as general types and cast
 * in onClick, so they must match the kind. Kind 0 expects a MyCollectionAdapter with a
 * VodItemResultObject, and kind 1 expects a WatchHistoryAdapter with a HistoryObject.
 */
package tw.com.talrolor.sydavik.adapter.member;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import tw.com.talrolor.sydavik.gson.HistoryObject;
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject;

public final class MemberClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final Object item;
    public final u0_2 adapter;

    public MemberClickListener(u0_2 recyclerViewAdapter, Object object, int n) {
        this.kind = n;
        this.adapter = recyclerViewAdapter;
        this.item = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                Object object = this.item;
                // Any other kind treats the item as an Integer. An item of another type throws
                // ClassCastException when clicked.
                WatchHistoryAdapter.onPositionClick((WatchHistoryAdapter) this.adapter, (Integer) object, view);
                break;
            }
            case 1: {
                Object object = this.item;
                WatchHistoryAdapter.onItemClick((WatchHistoryAdapter) this.adapter, (HistoryObject) object, view);
                break;
            }
            case 0: {
                Object object = this.item;
                MyCollectionAdapter.onItemClick((MyCollectionAdapter) this.adapter, (VodItemResultObject) object, view);
            }
        }
    }
}
