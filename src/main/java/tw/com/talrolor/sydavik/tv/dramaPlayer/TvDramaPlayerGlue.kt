/*
 * Extends the Leanback transport glue over a Media3 LeanbackPlayerAdapter, adding rewind, fast
 * forward, previous and next buttons and leaving the secondary row empty. Clicks on these four
 * actions are intercepted and handled here. Seeking moves ten seconds through the adapter, while
 * previous and next only call listeners that the owner assigns. All other actions, such as the
 * play/pause control the base glue adds, fall through to the base class.
 */
package tw.com.talrolor.sydavik.tv.dramaPlayer

import android.content.Context

import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow

import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

import androidx.media3.ui.leanback.LeanbackPlayerAdapter


class TvDramaPlayerGlue(context: Context, playerAdapter: LeanbackPlayerAdapter) :
    PlaybackTransportControlGlue<LeanbackPlayerAdapter>(context, playerAdapter) {
    private val TEN_SECONDS = TimeUnit.SECONDS.toMillis(10)

    /**
     * While a listener is left null, the matching skip button does nothing when clicked.
     */
    var onClickPreviousVideoListener: (() -> Unit)? = null
    var onClickNextVideoListener: (() -> Unit)? = null

    private val mSkipPreviousAction: PlaybackControlsRow.SkipPreviousAction =
        PlaybackControlsRow.SkipPreviousAction(context)

    private val mSkipNextAction: PlaybackControlsRow.SkipNextAction =
        PlaybackControlsRow.SkipNextAction(context)

    private val mFastForwardAction: PlaybackControlsRow.FastForwardAction =
        PlaybackControlsRow.FastForwardAction(context)

    private val mRewindAction: PlaybackControlsRow.RewindAction = PlaybackControlsRow.RewindAction(context)

    private fun shouldDispatchAction(action: Action): Boolean {
        return action == mRewindAction ||
                action == mFastForwardAction ||
                action == mSkipPreviousAction ||
                action == mSkipNextAction
    }

    private fun dispatchAction(action: Action) {
        when {
            action == mRewindAction -> rewind()
            action == mFastForwardAction -> fastForward()
            action == mSkipPreviousAction -> previousVideo()
            action == mSkipNextAction -> nextVideo()
            action is PlaybackControlsRow.MultiAction -> {
                val multiAction: PlaybackControlsRow.MultiAction = action
                val index = multiAction.index
                multiAction.index = if (index < multiAction.actionCount - 1) index + 1 else 0
                notifyActionChanged(multiAction, controlsRow.primaryActionsAdapter as ArrayObjectAdapter)
            }
        }
    }

    /**
     * Only the four actions created in this class are routed to dispatchAction; everything else
     * keeps the base glue behaviour.
     */
    override fun onActionClicked(action: Action) {
        if (shouldDispatchAction(action)) {
            dispatchAction(action)
        } else {
            super.onActionClicked(action)
        }
    }

    // 不加入次要操作按鈕
    override fun onCreateSecondaryActions(adapter: ArrayObjectAdapter) {
    }

    override fun onCreatePrimaryActions(adapter: ArrayObjectAdapter) {
        // The base call adds the standard play/pause control first, so the row ends up ordered as
        // play/pause, rewind, fast forward, previous, next.
        super.onCreatePrimaryActions(adapter)
        adapter.add(mRewindAction)
        adapter.add(mFastForwardAction)
        adapter.add(mSkipPreviousAction)
        adapter.add(mSkipNextAction)
    }

    private fun fastForward() {
        // Seeking forward is skipped while the duration is negative. Otherwise the target is
        // clamped to the end, so at 55 s of a 60 s video it seeks to 60 s rather than 65 s.
        if (duration > -1) {
            val targetTime = min(currentPosition + TEN_SECONDS, duration)
            playerAdapter.seekTo(targetTime)
        }
    }

    private fun rewind() {
        // The target is clamped at zero, so rewinding from 4 s seeks to 0 s instead of a negative
        // position.
        val targetTime = max(0L, currentPosition - TEN_SECONDS)
        playerAdapter.seekTo(targetTime)
    }

    private fun previousVideo() {
        onClickPreviousVideoListener?.invoke()
    }

    private fun nextVideo() {
        onClickNextVideoListener?.invoke()
    }

    private fun notifyActionChanged(action: PlaybackControlsRow.MultiAction, adapter: ArrayObjectAdapter?) {
        adapter?.let {
            val index = it.indexOf(action)
            if (index >= 0) {
                it.notifyArrayItemRangeChanged(index, 1)
            }
        }
    }
}
