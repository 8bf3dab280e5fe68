/*
 * Customises a Leanback transport-control glue around a media3 player adapter. It adds four seek
 * buttons that move back or forward by 10 or 60 seconds. Unless isVimeo is set, it also adds a
 * speed button that cycles through 1X, 2X, 4X and 8X. onActionClicked catches these five buttons:
 * the seek buttons become seekTo calls clamped between 0 and the duration, and the speed button
 * advances speedIndex, refreshes its icon on the main thread and reports the new multiplier
 * through onClickChangeSpeedListener. Every other action is left to the base glue.
 */
package tw.com.talrolor.sydavik.tv.vodPlayer

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

import androidx.media3.ui.leanback.LeanbackPlayerAdapter

import tw.com.talrolor.sydavik.R

/**
 * Manages customizing the actions in the [PlaybackControlsRow].
 */
class TvPlayerGlue(
    context: Context,
    playerAdapter: LeanbackPlayerAdapter,
    private val isVimeo: Boolean = false,
) : PlaybackTransportControlGlue<LeanbackPlayerAdapter>(context, playerAdapter) {
    private val TAG: String = "TvPlayerGlue"

    /**
     * Kept from onCreatePrimaryActions so updateSpeedAction can refresh the speed button later. It
     * stays null until the row is built, hence the safe calls.
     */
    private var primaryActionsAdapter: ArrayObjectAdapter? = null
    private val mFastForwardAction: PlaybackControlsRow.FastForwardAction =
        PlaybackControlsRow.FastForwardAction(context).apply {
            setDrawables(arrayOf<Drawable?>(ContextCompat.getDrawable(context, R.drawable.forward_10sec_white)))
        } // FastForward
    private val mFastForward6XAction: PlaybackControlsRow.FastForwardAction =
        PlaybackControlsRow.FastForwardAction(context).apply {
            setDrawables(arrayOf<Drawable?>(ContextCompat.getDrawable(context, R.drawable.forward_60sec_white)))
        } // FastForward 6X
    private val mRewindAction: PlaybackControlsRow.RewindAction =
        PlaybackControlsRow.RewindAction(context).apply {
            setDrawables(arrayOf<Drawable?>(ContextCompat.getDrawable(context, R.drawable.backward_10sec_white)))
        } // Rewind
    private val mRewind6XAction: PlaybackControlsRow.RewindAction =
        PlaybackControlsRow.RewindAction(context).apply {
            setDrawables(arrayOf<Drawable?>(ContextCompat.getDrawable(context, R.drawable.backward_60sec_white)))
        } // Rewind 6X
    /**
     * The four drawables and labels line up by index with the speeds list, so action index i shows
     * speeds[i] followed by X.
     */
    private val mSpeedAction: PlaybackControlsRow.FastForwardAction =
        PlaybackControlsRow.FastForwardAction(context).apply {
            setDrawables(
                arrayOf<Drawable?>(
                    ContextCompat.getDrawable(context, R.drawable.speed_1x),
                    ContextCompat.getDrawable(context, R.drawable.speed_2x),
                    ContextCompat.getDrawable(context, R.drawable.speed_4x),
                    ContextCompat.getDrawable(context, R.drawable.speed_8x)
                )
            )
            setLabels(arrayOf("1X", "2X", "4X", "8X"))
            setSecondaryLabels(arrayOf("1X", "2X", "4X", "8X"))
        } // Speed
    private val speeds: List<Int> = listOf(1, 2, 4, 8)
    /**
     * Grows by one per speed click and is never reset. Every read takes it modulo speeds.size to
     * pick both the icon and the multiplier.
     */
    private var speedIndex = 0

    private val TEN_SECONDS: Long = 10L // Seconds to skip for FastForward or Rewind
    private val SIXTY_SECONDS: Long = 60L // Seconds to skip for FastForward or Rewind

    /**
     * Called with the new multiplier (1, 2, 4 or 8) after each speed click. This glue only changes
     * the icon; applying the speed to playback is left to the listener.
     */
    var onClickChangeSpeedListener: ((Int) -> Unit)? = null

    override fun onCreatePrimaryActions(primaryActionsAdapter: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(primaryActionsAdapter)
        this.primaryActionsAdapter = primaryActionsAdapter
        // Order matters, action will be presented in the order they are added.
        primaryActionsAdapter.add(mRewind6XAction)
        primaryActionsAdapter.add(mRewindAction)
        primaryActionsAdapter.add(mFastForwardAction)
        primaryActionsAdapter.add(mFastForward6XAction)
        // With isVimeo the speed button is never added, and the speed branches below also return
        // early.
        if (!isVimeo) primaryActionsAdapter.add(mSpeedAction)
    }

    override fun onCreateSecondaryActions(adapter: ArrayObjectAdapter) { }

    override fun onActionClicked(action: Action) {
        if (shouldDispatchAction(action)) {
            dispatchAction(action)
        } else {
            // Let the base glue handle play/pause and its other built-in actions.
            super.onActionClicked(action)
        }
    }

    // Should dispatch actions that the super class does not supply callbacks for.
    private fun shouldDispatchAction(action: Action): Boolean {
        // Compares against the five action fields held here. Any other action, including the base
        // glue's own, returns false.
        return action == mRewindAction ||
                action == mFastForwardAction ||
                action == mRewind6XAction ||
                action == mFastForward6XAction ||
                action == mSpeedAction
    }

    private fun dispatchAction(action: Action) {
        when (action) {
            mRewindAction -> {
                // Fast rewind
                rewind()
            }
            mRewind6XAction -> {
                // Fast rewind
                rewind(SIXTY_SECONDS)
            }
            mFastForwardAction -> {
                // Fast forward
                fastForward()
            }
            mFastForward6XAction -> {
                // Fast forward
                fastForward(SIXTY_SECONDS)
            }
            mSpeedAction -> {
                if (isVimeo) return
                // Example: at speedIndex 3 (8X) a click makes it 4, and 4 % 4 = 0 wraps back to
                // 1X. The icon update is queued before the listener is told.
                speedIndex += 1
                updateSpeedAction()
                onClickChangeSpeedListener?.invoke(speeds[speedIndex % speeds.size])
            }
            // Notify action manager that something has changed.
            is PlaybackControlsRow.MultiAction -> {
                // Cycle the index of the multi-action.
                val multiAction: PlaybackControlsRow.MultiAction = action
                multiAction.index =
                    if (multiAction.index < multiAction.actionCount - 1) {
                        multiAction.index + 1
                    } else {
                        0
                    }

                // Update the icon of the multi-action.
                val adapter = controlsRow.primaryActionsAdapter as ArrayObjectAdapter
                notifyActionChanged(multiAction, adapter)
            }
            else -> {
                // Do nothing.
            }
        }
    }

    private fun updateSpeedAction() {
        if (isVimeo) return
        // Dispatchers.Main makes the index change and adapter notification run on the UI thread,
        // even if a click arrives elsewhere.
        CoroutineScope(Dispatchers.Main).launch {
            mSpeedAction.index = speedIndex % speeds.size
            // The fixed position 5 is taken as the speed button's slot in the primary row. That
            // slot follows the base glue's own actions and the four seek buttons added in
            // onCreatePrimaryActions.
            primaryActionsAdapter?.notifyArrayItemRangeChanged(5, 1)
            primaryActionsAdapter?.notifyArrayItemRangeChanged(5, 1)
        }
    }

    private fun fastForward() {
        fastForward(TEN_SECONDS)
    }

    private fun rewind() {
        rewind(TEN_SECONDS)
    }

    private fun notifyActionChanged(action: PlaybackControlsRow.MultiAction, adapter: ArrayObjectAdapter?) {
        if (adapter != null) {
            // indexOf returns -1 when the action is not in this adapter, and then nothing is
            // notified.
            val index: Int = adapter.indexOf(action)
            if (index >= 0) {
                adapter.notifyArrayItemRangeChanged(index, 1)
            }
        }
    }

    private fun fastForward(seconds: Long) {
        // Skips seeking while the duration is reported as -1 or less. Example: at 50,000 ms with a
        // 55,000 ms duration, +10 s gives 60,000, which is clamped to 55,000.
        if (duration > -1) {
            var newPosition: Long = currentPosition + TimeUnit.SECONDS.toMillis(seconds)
            if (newPosition > duration) {
                newPosition = duration
            }
            (playerAdapter as LeanbackPlayerAdapter).seekTo(newPosition)
        }
    }

    private fun rewind(seconds: Long) {
        // Example: at 5,000 ms a 60-second rewind gives -55,000, which is clamped to 0. No
        // duration check is needed because only the lower bound matters.
        var position: Long = currentPosition - TimeUnit.SECONDS.toMillis(seconds)
        if (position < 0) {
            position = 0
        }
        (playerAdapter as LeanbackPlayerAdapter).seekTo(position)
    }
}
