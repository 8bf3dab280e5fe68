/*
 * Shared click listener for three adapters: kind picks banner, grid or row handling, and the
 * stored adapter and data are cast to the types that handler needs.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject;
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject;

public final class YoutubeAdapterItemClickListener implements View.OnClickListener {
    public final u0_2 adapter;
    public final Object data;
    public final int kind; // 0: banner, 1: grid, otherwise row

    public YoutubeAdapterItemClickListener(u0_2 adapter, Object data, int kind) {
        this.adapter = adapter; this.data = data; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The caller must pair kind with a matching adapter and data, e.g. kind 1 needs a
        // YoutubeGridAdapter and a YTItemResultObject, or the cast throws ClassCastException.
        switch (kind) {
            case 0: YoutubeBannerAdapter.handleBannerClick((YoutubeBannerAdapter) adapter, (VodBannerResultObject) data, v); break;
            case 1: YoutubeGridAdapter.handleEpisodeClick((YoutubeGridAdapter) adapter, (YTItemResultObject) data, v); break;
            // Every kind other than 0 and 1 is treated as a row click.
            default: YoutubeRowAdapter.onRowClick((YoutubeRowAdapter) adapter, (YTItemResultObject) data, v); break;
        }
    }
}
