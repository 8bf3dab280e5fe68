/*
 * Fills the title, subtitle, spec and intro text of a detail info card for three item types. Plain
 * and upcoming items are written at once from their own fields. A drama shows its name and finish
 * text at once, blanks the spec and intro, and fills them later from a lookup of its first
 * episode. Each view holder keeps its pending lookup job and the item it is bound to. Rebinding or
 * unbinding cancels that job, and a late result is dropped unless the holder still holds the very
 * same drama.
 */
package tw.com.talrolor.sydavik.tv.vodDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.core.text.parseAsHtml
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodDetailInfoBinding
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject

/**
 * The fragment supplies the string resources for the formatted spec and the context for episode
 * lookups. requireContext throws if the fragment is not attached when a lookup starts.
 */
class TvVodDetailSpecPresenter(private val fragment: Fragment) : Presenter() {

    // 規格資訊
    class VodDetailSpecViewHolder(val binding: VodDetailInfoBinding) : Presenter.ViewHolder(binding.root) {
        /**
         * Lookup started by the latest drama bind. It is null after unbind.
         */
        var job: Job? = null
        /**
         * Compared by reference when a lookup result arrives, to tell whether the holder has since
         * moved on to another item.
         */
        var boundItem: Any? = null
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding = VodDetailInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VodDetailSpecViewHolder(binding)
    }

    @Override
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        (viewHolder as? VodDetailSpecViewHolder)?.let {
            // Cancelling and recording happen before the type checks, so an item of any other type
            // still stops a pending lookup. Such an item leaves the previous text on screen.
            it.job?.cancel()
            it.boundItem = item
        }
        // Plain and upcoming items fill the same four views in the same way. The spec string takes
        // duration, ranking, director and actor, in that order.
        if (item is VodItemResultObject) {
            (viewHolder as? VodDetailSpecViewHolder)?.let { holder ->
                holder.binding?.let { binding ->
                    // 主標題
                    binding.vodDetailInfoChtTitle.text = item.cname
                    // 副標題
                    binding.vodDetailInfoEngTitle.text = item.ename
                    // 其他規格
                    binding.vodDetailInfoSpec.text = fragment.getString(
                        R.string.format_detail_spec,
                        item.durationText(fragment),
                        item.rankingText(fragment),
                        item.director, item.actor
                    )
                    // 文案
                    binding.vodDetailInfoIntro.text = (item.digest ?: "").parseAsHtml()
                }
            }
        } else if (item is VodComingItemResultObject) {
            (viewHolder as? VodDetailSpecViewHolder)?.let { holder ->
                holder.binding?.let { binding ->
                    // 主標題
                    binding.vodDetailInfoChtTitle.text = item.cname
                    // 副標題
                    binding.vodDetailInfoEngTitle.text = item.ename
                    // 其他規格
                    binding.vodDetailInfoSpec.text = fragment.getString(
                        R.string.format_detail_spec,
                        item.durationText(fragment),
                        item.rankingText(fragment),
                        item.director, item.actor
                    )
                    // 文案
                    binding.vodDetailInfoIntro.text = (item.digest ?: "").parseAsHtml()
                }
            }
        } else if (item is VodDramaResultObject) {
            (viewHolder as? VodDetailSpecViewHolder)?.let { holder ->
                holder.binding?.let { binding ->
                    // 用第一集的資料代替
                    val vodId = item.list?.firstOrNull()?.id ?: ""
                    // 主標題
                    binding.vodDetailInfoChtTitle.text = item.cname
                    // 副標題
                    binding.vodDetailInfoEngTitle.text = item.finishString
                    // Blanked so the previous item's spec and intro do not stay visible while the
                    // episode lookup is pending.
                    binding.vodDetailInfoSpec.text = ""
                    binding.vodDetailInfoIntro.text = ""
                    // 其他規格，另外取得
                    holder.job = CoroutineScope(Dispatchers.Main).launch {
                        // The drama fills its titles at once. Its spec and intro use the first
                        // episode, fetched asynchronously, and are set only when that lookup
                        // returns an item while the drama is still bound. An empty episode list
                        // gives an empty ID.
                        VodTool.getItem(fragment.requireContext(), vodId) {
                            // Example: a holder bound to drama A is rebound to drama B before A's
                            // lookup returns. boundItem now refers to B, so A's result is ignored.
                            // A null result leaves the spec and intro blank.
                            it?.takeIf { holder.boundItem === item }?.let {
                                // 其他規格
                                binding.vodDetailInfoSpec.text = fragment.getString(
                                    R.string.format_detail_spec,
                                    it.durationText(fragment),
                                    it.rankingText(fragment),
                                    it.director, it.actor
                                )
                                // 文案
                                binding.vodDetailInfoIntro.text = (it.digest ?: "").parseAsHtml()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unbinding cancels any pending episode lookup and forgets the bound item.
     */
    @Override
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        (viewHolder as? VodDetailSpecViewHolder)?.let {
            it.job?.cancel()
            // Clearing the job means a later bind has nothing left over to cancel.
            it.job = null
            // With boundItem cleared, a result that still arrives fails the reference check in the
            // drama lookup and writes nothing.
            it.boundItem = null
        }
    }
}
