/*
 * Shows the empty-VOD toast, but does nothing when isOutOfScreen() is true.
 */
package tw.com.talrolor.sydavik.fragment.vod

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.ToastTool

fun VodDetailFragment.showEmptyVodToast() {
    if (isOutOfScreen()) {
        return
    }

    ToastTool.make(requireContext(), getString(R.string.empty_vod))
}
