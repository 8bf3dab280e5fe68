/*
 * Routes a click in the Youtube adapter to one of two static category handlers, passing along the
 * stored holder and adapter; kind picks the handler.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter;

import android.view.View;

import androidx.recyclerview.widget.z1_2;

public final class YoutubeAdapterClickListener implements View.OnClickListener {
    public final z1_2 holder;
    public final YoutubeAdapter adapter;
    public final int kind; // selects which adapter handler runs

    public YoutubeAdapterClickListener(z1_2 holder, YoutubeAdapter adapter, int kind) {
        this.holder = holder; this.adapter = adapter; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: YoutubeAdapter.onYTRowCategoryClick(holder, adapter, v); break;
            // Every kind other than 0 lands here.
            default: YoutubeAdapter.onYT2CategoryClick(holder, adapter, v); break;
        }
    }
}
