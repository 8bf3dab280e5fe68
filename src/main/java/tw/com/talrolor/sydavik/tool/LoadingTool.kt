/*
 * Adds an inflated loading view to the given root and wires the caller's ProgressBarManager to
 * that view, returning the same manager instance.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.app.ProgressBarManager
import tw.com.talrolor.sydavik.databinding.LoadingViewBinding

object LoadingTool {
    fun getLoadingManager(context: Context, rootView: ViewGroup, progressBarManager: ProgressBarManager): ProgressBarManager {
        val binding = LoadingViewBinding.inflate(LayoutInflater.from(context))
        rootView.addView(binding.root)
        // The spinner appears only if loading lasts longer than 100 milliseconds.
        progressBarManager.initialDelay = 100
        progressBarManager.setProgressBarView(binding.loadingProgress)
        progressBarManager.setRootView(binding.root)
        return progressBarManager
    }
}
