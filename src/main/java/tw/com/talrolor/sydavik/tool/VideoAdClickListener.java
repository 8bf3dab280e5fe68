/*
 * Routes an ad-dialog click by action code: 0 skips the playing video, and any other code opens
 * the ad detail.
 */
package tw.com.talrolor.sydavik.tool;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import tw.com.talrolor.sydavik.gson.AdDataResultObject;

public final class VideoAdClickListener implements View.OnClickListener {

    public final int action;

    public final Object first;

    public final Object second;

    public VideoAdClickListener(int action, Object obj, Object obj2) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 needs first to be the Dialog and second the ExoPlayer.
                DialogTool$showVideoAdDialog$4$onIsPlayingChanged$1.onSkipClick((Dialog) this.first, (ExoPlayer) this.second, view);
                return;
            default:
                // Every other action needs first to be the Activity and second the
                // AdDataResultObject; any other types throw ClassCastException on click.
                DialogTool.onAdDetailClick((Activity) this.first, (AdDataResultObject) this.second, view);
                return;
        }
    }
}
