/*
 * Asks whether to resume playback at a saved position or start from the beginning, and reports the
 * chosen start in milliseconds.
 */
package tw.com.talrolor.sydavik.tool

import android.app.AlertDialog
import android.content.Context
import tw.com.talrolor.sydavik.R

object HistoryTool {

    fun showResumeWatchDialog(
        context: Context,
        title: String,
        progress: Long,
        resultListener: (Long) -> Unit
    ) {
        // For example, 3725000 ms gives h=1, m=2 and s=5.
        val s = (progress / 1000) % 60
        val m = (progress / 1000 / 60) % 60
        val h = (progress / 1000 / 3600)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(context.getString(R.string.format_history_progress, h, m, s))
            .setPositiveButton(context.getString(R.string.watch_from_resume)) { d, _ ->
                resultListener.invoke(progress)
            }
            .setNegativeButton(context.getString(R.string.watch_from_begin)) { d, _ ->
                resultListener.invoke(0)
            }.show()
    }
}
