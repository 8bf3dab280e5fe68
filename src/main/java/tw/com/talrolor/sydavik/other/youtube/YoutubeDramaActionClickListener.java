/*
 * Routes a click on the drama detail screen to one of two static fragment handlers, chosen by
 * kind; the fragment and kind are fixed at construction.
 */
package tw.com.talrolor.sydavik.other.youtube;

import android.view.View;

public final class YoutubeDramaActionClickListener implements View.OnClickListener {
    public final YoutubeDramaDetailFragment fragment;
    public final int kind; // selects which fragment handler runs

    public YoutubeDramaActionClickListener(YoutubeDramaDetailFragment fragment, int kind) {
        this.fragment = fragment; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: YoutubeDramaDetailFragment.onHistoryPlayClick(fragment, v); break;
            // Any kind other than 0, not just 1, runs the intro toggle handler.
            default: YoutubeDramaDetailFragment.onIntroToggleClick(fragment, v); break;
        }
    }
}
