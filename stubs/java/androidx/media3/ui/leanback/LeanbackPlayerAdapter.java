// Stand-in for androidx.media3:media3-ui-leanback (not served by any registry here): adapts a media3 Player to leanback's PlayerAdapter.
package androidx.media3.ui.leanback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class LeanbackPlayerAdapter extends PlayerAdapter implements Runnable {
    private final Player player;
    private final int updatePeriodMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            notifyState();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            getCallback().onPlayStateChanged(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // The library builds this message from the context's resources or a set error message
            // provider; this stub passes the exception's own message.
            getCallback().onError(LeanbackPlayerAdapter.this, error.errorCode, error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            getCallback().onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            getCallback().onBufferedPositionChanged(LeanbackPlayerAdapter.this);
        }
    };

    /**
     * The context is ignored here, while the library keeps it to word error messages.
     */
    public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
    }

    /**
     * The library also gives a SurfaceHolderGlueHost's surface to the player so video shows, and
     * forwards video size changes; this stub only adds the listener, so neither happens.
     */
    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        player.addListener(listener);
        notifyState();
    }

    @Override
    public void onDetachedFromHost() {
        player.removeListener(listener);
        handler.removeCallbacks(this);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        handler.removeCallbacks(this);
        if (enabled) handler.postDelayed(this, updatePeriodMs);
    }

    @Override
    public void run() {
        Callback callback = getCallback();
        if (callback == null) return;
        callback.onCurrentPositionChanged(this);
        callback.onBufferedPositionChanged(this);
        handler.postDelayed(this, updatePeriodMs);
    }

    private void notifyState() {
        Callback callback = getCallback();
        if (callback == null) return;
        callback.onPreparedStateChanged(this);
        callback.onPlayStateChanged(this);
        callback.onBufferingStateChanged(this, player.getPlaybackState() == Player.STATE_BUFFERING);
        callback.onDurationChanged(this);
        callback.onCurrentPositionChanged(this);
        callback.onBufferedPositionChanged(this);
        if (player.getPlaybackState() == Player.STATE_ENDED) callback.onPlayCompleted(this);
    }

    @Override
    public boolean isPrepared() {
        int state = player.getPlaybackState();
        return state != Player.STATE_IDLE && (state != Player.STATE_BUFFERING || player.getDuration() != C.TIME_UNSET);
    }

    @Override
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
        else if (player.getPlaybackState() == Player.STATE_ENDED) player.seekToDefaultPosition();
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.getPlayWhenReady();
    }

    @Override
    public long getDuration() {
        long durationMs = player.getDuration();
        return durationMs == C.TIME_UNSET ? -1 : durationMs;
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlaybackState() == Player.STATE_IDLE ? -1 : player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }
}
