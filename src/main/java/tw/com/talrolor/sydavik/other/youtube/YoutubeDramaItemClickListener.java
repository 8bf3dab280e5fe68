/*
 * Forwards a click to a static handler of the drama detail fragment, passing the stored data cast
 * to the type that handler takes: a view binding for kind 0, an episode list item otherwise.
 */
package tw.com.talrolor.sydavik.other.youtube;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.YoutubeDramaDetailBinding;
import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject;

public final class YoutubeDramaItemClickListener implements View.OnClickListener {
    public final YoutubeDramaDetailFragment fragment;
    public final Object data;
    public final int kind; // 0: binding, otherwise item

    public YoutubeDramaItemClickListener(YoutubeDramaDetailFragment fragment, Object data, int kind) {
        this.fragment = fragment; this.data = data; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // data must be a YoutubeDramaDetailBinding when kind is 0, or the cast throws
            // ClassCastException on click.
            case 0: YoutubeDramaDetailFragment.onCoverClick(fragment, (YoutubeDramaDetailBinding) data, v); break;
            default: YoutubeDramaDetailFragment.onEpisodeClick(fragment, (YTItemListResultObject) data, v); break;
        }
    }
}
