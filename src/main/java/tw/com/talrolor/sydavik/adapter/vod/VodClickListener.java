/*
 * Routes clicks from several VOD adapters through one listener type, storing a handler owner and
 * an item as plain Objects. onClick picks the handler by kind and casts both fields to the types
 * that handler takes. The kind, adapter and item given to the constructor must therefore agree, or
 * the click throws ClassCastException. The constructor order is kind, adapter, item, unlike the
 * sibling listeners, where kind comes last.
 */
package tw.com.talrolor.sydavik.adapter.vod;

import android.view.View;

import androidx.recyclerview.widget.z1_2;

import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject;
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject;
import tw.com.talrolor.sydavik.gson.vod.VodMovieItemResultObject;

public final class VodClickListener implements View.OnClickListener {

    // Selects which handler onClick() calls.
    public final int kind;
    public final Object item;
    public final Object adapter;

    public VodClickListener(int n, Object object, Object object2) {
        this.kind = n;
        this.adapter = object;
        this.item = object2;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 each have their own branch. Any other value, such as 7, is treated as a
        // VodRowAdapter click on a VodMovieItemResultObject.
        switch (this.kind) {
            default: {
                Object object = this.item;
                VodRowAdapter.onItemClick((VodRowAdapter) this.adapter, (VodMovieItemResultObject) object, view);
                break;
            }
            case 6: {
                Object object = this.adapter;
                Object object2 = this.item;
                VodIdsAdapter.dispatchVodClick((VodIdsAdapter) object, (VodItemResultObject) object2, view);
                break;
            }
            case 5: {
                Object object = this.item;
                VodBannerAdapter.onBannerClick((VodBannerAdapter) this.adapter, (VodBannerResultObject) object, view);
                break;
            }
            case 4: {
                Object object = this.adapter;
                // In this branch the item must be a String, which is handed to the category-more
                // handler together with the VodAdapter.
                String string = (String) this.item;
                VodAdapter.onVodCategoryMoreClick((VodAdapter) object, string, view);
                break;
            }
            case 3: {
                Object object = this.adapter;
                // In this branch the roles are reversed: the adapter field is passed as a z1_2,
                // and the item field must hold the VodAdapter.
                VodAdapter object2 = (VodAdapter) this.item;
                VodAdapter.onYtRowMoreClick((z1_2) object, object2, view);
                break;
            }
            case 2: {
                Object object = this.item;
                VodTopAdapter$onBindViewHolder$1$1$1$1.onItemClick((VodTopAdapter) this.adapter, (VodItemResultObject) object, view);
                break;
            }
            case 1: {
                Object object = this.adapter;
                VodItemResultObject object2 = (VodItemResultObject) this.item;
                VodHashtagAdapter$onBindViewHolder$1$1$1$1.onItemClick((VodHashtagAdapter) object, object2, view);
                break;
            }
            case 0: {
                Object object = this.adapter;
                VodItemResultObject object2 = (VodItemResultObject) this.item;
                VodCategoryAdapter$onBindViewHolder$1$1$1$1.onVodItemClick((VodCategoryAdapter) object, object2, view);
            }
        }
    }
}
