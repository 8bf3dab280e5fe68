/*
 * Shows the list from PremiereTool.data() as poster rows with titles, a month and day, duration,
 * ranking and intro text, and passes the tapped item to one of two optional callbacks. Mask and
 * cover sizes come from the screen width once, when the adapter is built. Widths are set when a
 * row is inflated, and cover margins are reapplied on each bind. Positions index straight into
 * PremiereTool.data(), so that list has to match what the RecyclerView was last told.
 */
package tw.com.talrolor.sydavik.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.PremiereTool
import tw.com.talrolor.sydavik.databinding.PremiereItemBinding
import tw.com.talrolor.sydavik.gson.PremiereDataResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.ImageTool

class PremiereAdapter(private val fragment: Fragment) : RecyclerView.Adapter<PremiereAdapter.ViewHolder>() {

    // Cover size and offsets keep the mask's 396x512 proportions
    private val dm = fragment.resources.displayMetrics
    /**
     * Example at 1080 px wide: mask 410.4 wide and about 530.6 high, cover about 322.3 wide, top
     * margin about 35.2 and left margin about 36.3.
     */
    private val maskWidth = dm.widthPixels * 0.38f
    private val maskHeight = maskWidth * 512f / 396f
    private val coverWidth = maskWidth / 396f * 311
    private val coverMarginTop = (maskHeight * 34.0f / 512.0f)
    private val coverMarginLeft = (maskWidth * 35.0f / 396.0f)

    var onClickPremiereItemListener: ((PremiereDataResultObject) -> Unit)? = null
    var onClickPremiereMoreInfoListener: ((PremiereDataResultObject) -> Unit)? = null

    /**
     * The count is read live from PremiereTool.data(), and the adapter keeps no copy.
     */
    override fun getItemCount() = PremiereTool.data().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The layout's current constraints are cloned so that applyTo changes only the two cover
        // margins, which are truncated to whole pixels.
        val cst = ConstraintSet()
        cst.clone(holder.binding.premiereItemContentLayout)

        cst.setMargin(holder.binding.premiereItemCover.id, ConstraintSet.TOP, coverMarginTop.toInt())
        cst.setMargin(holder.binding.premiereItemCover.id, ConstraintSet.START, coverMarginLeft.toInt())
        cst.applyTo(holder.binding.premiereItemContentLayout)

        with(holder.binding) {
            val premiereItem = PremiereTool.data()[position]

            ImageTool.loadUrl(
                fragment,
                ApiTool.vodVerticalPoster(premiereItem.bank_id ?: ""),
                premiereItemCover,
                ImageTool.ImageType.VERTICAL
            )

            premiereItemChtTitle.text = premiereItem.cname
            premiereItemEngTitle.text = premiereItem.ename

            DateTool.convertShowDatetime(premiereItem.s_date ?: "").let { calendar ->
                premiereItemDateMonth.text = fragment.getString(R.string.format_month, calendar.get(Calendar.MONTH) + 1)
                premiereItemDateDay.text = calendar.get(Calendar.DATE).toString()
            }

            // Null, blank or exactly "0" gives the unknown text, so "0" is never shown as a
            // duration. Other values go into the duration format unchanged.
            premiereItemDuration.text = when (val duration = premiereItem.duration) {
                null -> fragment.getString(R.string.duration_unknown)
                else -> when (duration.isBlank() || premiereItem.duration == "0") {
                    true -> fragment.getString(R.string.duration_unknown)
                    else -> fragment.getString(R.string.format_duration, premiereItem.duration)
                }
            }

            // Null or blank shows the unknown text; any other ranking string is shown as it is.
            premiereItemRanking.text = when (val ranking = premiereItem.ranking) {
                null -> fragment.getString(R.string.ranking_unknown)
                else -> when (ranking.isBlank()) {
                    true -> fragment.getString(R.string.ranking_unknown)
                    else -> {
                        premiereItem.ranking
                    }
                }
            }

            premiereItemIntro.text = premiereItem.digest

            // Both listeners are set again on every bind and capture this position's item, so a
            // recycled holder reports the item it now shows. The callbacks are read at click time,
            // so they may be assigned after binding.
            premiereItemMoreDetailButton.setOnClickListener {
                onClickPremiereMoreInfoListener?.invoke(premiereItem)
            }

            premiereItemContentLayout.setOnClickListener {
                onClickPremiereItemListener?.invoke(premiereItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Widths are the same for every row, so they are set once per inflated holder, not on each
        // bind.
        return PremiereItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            binding.premiereItemMask.layoutParams.width = maskWidth.toInt()
            binding.premiereItemCover.layoutParams.width = coverWidth.toInt()
            ViewHolder(binding)
        }
    }

    class ViewHolder(binding: PremiereItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: PremiereItemBinding = binding
    }
}
