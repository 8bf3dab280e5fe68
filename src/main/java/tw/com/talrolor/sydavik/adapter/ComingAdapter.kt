/*
 * Renders upcoming titles from the list returned by VodTool.coming(). Both the count and each bind
 * read that list fresh, so it must not change between a count and the binds that follow unless the
 * RecyclerView is notified. Each row shows a cover, Chinese and English titles, and either a
 * month/day release date or an undecided message. It also shows a duration and a ranking, and a
 * tap passes the item to a listener.
 */
package tw.com.talrolor.sydavik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.ComingItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class ComingAdapter(private val fragment: Fragment) : RecyclerView.Adapter<ComingAdapter.ViewHolder>() {

    /** Interface */
    var onClickComingItemListener: ((VodComingItemResultObject) -> Unit)? = null

    /** Count */
    override fun getItemCount(): Int = VodTool.coming().size

    /** BindHolder */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = VodTool.coming()[position]

        ImageTool.loadUrl(fragment, item.pic_url_h, binding.comingCover, ImageTool.ImageType.HORIZONTAL)
        // The play icon is hidden on every row of this list.
        binding.comingPlayIcon.visibility = View.GONE
        binding.comingChtTitle.text = item.cname
        binding.comingEngTitle.text = item.ename

        // released date
        val launchedTime = item.launched_time
        // The launch time is split on dashes, so year-month-day text gives three parts: the month
        // at index 1 and the day at index 2. A null time gives an empty list.
        val date = launchedTime?.split("-").orEmpty()
        // A missing time, or a first part of "9999", takes the undecided branch just like an
        // absent date.
        if (launchedTime != null && date.isNotEmpty() && date[0] != "9999") {
            // Month and day text is only set when all three parts exist.
            if (date.size >= 3) {
                binding.comingDateMonth.text = date[1]
                binding.comingDateDay.text = date[2]
            }

            binding.comingDateMonth.visibility = View.VISIBLE
            binding.comingDateDay.visibility = View.VISIBLE
            binding.comingDateSlash.visibility = View.VISIBLE
            binding.comingRelease.setText(R.string.coming_release_on_platform)
        } else {
            // INVISIBLE rather than GONE keeps the space of the date views, so the row layout does
            // not shift between dated and undated items.
            binding.comingDateMonth.visibility = View.INVISIBLE
            binding.comingDateDay.visibility = View.INVISIBLE
            binding.comingDateSlash.visibility = View.INVISIBLE
            binding.comingRelease.setText(R.string.coming_release_undecided)
        }

        val duration: String? = item.duration
        binding.comingLabelDuration.text =
            if (duration.isNullOrBlank() || item.duration == "0")
                fragment.getString(R.string.duration_unknown)
            else "${item.duration}分"

        val ranking: String? = item.ranking
        binding.comingLabelRanking.text =
            if (ranking.isNullOrBlank())
                fragment.getString(R.string.ranking_unknown)
            else item.ranking

        // Every visible field is reassigned on each bind, so a recycled holder carries nothing
        // over from its previous item.
        binding.root.setOnClickListener {
            onClickComingItemListener?.invoke(item)
        }
    }

    /** CreateHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /** ViewHolder */
    class ViewHolder(val binding: ComingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
