/*
 * Looks up a similar title locally by bankId and binds it to its grid cell on the main thread.
 */
package tw.com.talrolor.sydavik.fragment.vod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tw.com.talrolor.sydavik.databinding.VodAdultRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodOtherResultObject
import tw.com.talrolor.sydavik.room.VodDatabase

suspend fun VodDetailFragment.loadSimilarItem(
    otherItem: VodOtherResultObject,
    binding: VodAdultRowItemBinding
) {
    // If the lookup finds nothing, no binding happens and the cell keeps its placeholder.
    VodDatabase.getInstance(requireContext()).vodDao().get(otherItem.bankId ?: "")?.let { item ->
        withContext(Dispatchers.Main) {
            bindSimilarItem(item, binding)
        }
    }
}
