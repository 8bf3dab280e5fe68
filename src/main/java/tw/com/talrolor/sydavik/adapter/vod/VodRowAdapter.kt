/*
 * Fills a row of cells with VOD movie entries for one category. Each cell first gets a
 * placeholder, then details fetched through VodTool.getItem. setCategory loads the list.
 * onBindViewHolder sets the title and index and starts a background lookup, and setupView finishes
 * the cell once the details arrive. The view tag links each pending lookup to the entry it was
 * started for, so late results never land on a recycled cell.
 */
package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodMovieItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

class VodRowAdapter(fragment: Fragment) :
    RecyclerView.Adapter<VodRowAdapter.ViewHolder>() {

    private val fragment = fragment
    private val activity: FragmentActivity =
        fragment.requireActivity()

    var onClickVodListener: ((
        t: VodMovieItemResultObject,
        bankId: ArrayList<String>
    ) -> Unit)? = null

    private var category = ""
    /**
     * Backing list for getItemCount and binding, edited in place by setCategory and by the removal
     * path in onBindViewHolder.
     */
    var items = arrayListOf<VodMovieItemResultObject>()
    var showIndex = false
    var itemWidth = 0f

    private fun data(): List<VodMovieItemResultObject> {
        return items
    }

    class ViewHolder(binding: VodRowItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val binding: VodRowItemBinding = binding
    }

    override fun getItemCount(): Int {
        return data().size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val t = data()[position]
        val id = t.bankId ?: ""

        holder.binding.run {

            // The index is one-based, so position 0 shows "1".
            vodRowItemIndex.text = (position + 1).toString()
            vodRowItemIndex.visibility =
                if (showIndex) View.VISIBLE else View.GONE

            vodRowItemTitle.text = t.cname

            ImageTool.loadResource(
                fragment,
                R.drawable.place_holder_v,
                vodRowItemCover
            )

            // The click handler is cleared until setupView installs one, so a recycled cell cannot
            // fire for the entry it showed before.
            root.setOnClickListener(null)
            // Identity of this tag is compared when the lookup returns; a cell rebound to another
            // entry in the meantime ignores the stale result.
            root.tag = t
        }

        CoroutineScope(Dispatchers.IO).launch {
            VodTool.getItem(activity, id) { v ->
                if (v != null && (!DeviceTool.isThisVersionInReview() || !v.isAdult())) {
                    if (holder.binding.root.tag === t) {
                        setupView(holder, t, v)
                    }
                } else {
                    // the item can't be shown, so it is dropped from the row
                    holder.binding.root.post {
                        // The index is taken before removal so notifyItemRemoved reports the slot
                        // the entry occupied; if an earlier callback already removed it, remove
                        // returns false and nothing is notified.
                        val index = items.indexOf(t)
                        if (items.remove(t)) {
                            notifyItemRemoved(index)
                        }
                    }
                }
            }
        }
    }

    private fun setupView(
        holder: ViewHolder,
        t: VodMovieItemResultObject,
        v: VodItemResultObject
    ) {

        holder.binding.run {
            ImageTool.loadUrl(
                fragment,
                v.pic_url_v,
                vodRowItemCover,
                ImageTool.ImageType.VERTICAL
            )

            vodRowItemNewEpisode.visibility =
                if (t.isNewEpisode()) View.VISIBLE else View.GONE

            if (t.isWeeklyUpdate()) {
                vodRowItemSingleOrder.visibility = View.VISIBLE
                vodRowItemSingleOrder.setText(R.string.weekly_update)
            } else if (v.isRestraint()) {
                vodRowItemSingleOrder.visibility = View.VISIBLE
                vodRowItemSingleOrder.setText(R.string.single_order)
            } else {
                vodRowItemSingleOrder.visibility = View.GONE
            }

            vodRowItemExclusiveTag.visibility =
                if (v.isExclusive()) View.VISIBLE else View.GONE

            root.setOnClickListener {
                onClickVodListener?.let {
                    //跳VOD

                    it(t, data().map { v -> v.bankId ?: "" } as ArrayList<String>)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = VodRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Width comes from itemWidth at creation time, so it must be set before the first holder
        // is made; later changes don't resize existing cells.
        binding.root.layoutParams.width = itemWidth.toInt()
        return ViewHolder(binding)
    }

    fun setCategory(category: String) {
        // Setting the same category again is a no-op, and a null result from newCategory leaves
        // the list empty.
        if (this.category != category) {
            this.category = category
            items.clear()
            items.addAll(VodTool.newCategory(category)?.movies ?: arrayListOf())
        }
    }
}
