/*
 * Defers removal of one entry from a VOD list as a Runnable, storing the adapter and the entry
 * until run() executes. Kinds 0 and 1 treat the entry as a String id and pass it to two different
 * VodIdsAdapter removeId helpers. Any other kind treats the entry as a VodMovieItemResultObject
 * and removes it from a VodRowAdapter. The adapter and item must match the kind, or run() throws
 * ClassCastException.
 */
package tw.com.talrolor.sydavik.adapter.vod;

import androidx.recyclerview.widget.u0_2;

import tw.com.talrolor.sydavik.gson.vod.VodMovieItemResultObject;

public final class VodRowRunnable implements Runnable {

    // Selects which handler run() calls.
    public final int kind;
    public final Object item;
    public final u0_2 adapter;

    public VodRowRunnable(u0_2 recyclerViewAdapter, Object object, int n) {
        this.kind = n;
        this.adapter = recyclerViewAdapter;
        this.item = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Object object = this.item;
                VodRowAdapter$onBindViewHolder$1$1$1.removeItem((VodRowAdapter) this.adapter, (VodMovieItemResultObject) object);
                break;
            }
            case 1: {
                Object object = this.adapter;
                String object2 = (String) this.item;
                VodIdsAdapter$onBindViewHolder$2$2.removeId((VodIdsAdapter) object, object2);
                break;
            }
            case 0: {
                Object object = this.adapter;
                String object2 = (String) this.item;
                VodIdsAdapter$onBindViewHolder$2$1.removeId((VodIdsAdapter) object, object2);
            }
        }
    }
}
