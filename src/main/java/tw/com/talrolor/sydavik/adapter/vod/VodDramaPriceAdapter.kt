package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.VodDramaPriceItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodDramaEpisodesResultObject

/**
 * VodDramaPriceAdapter
 **/
class VodDramaPriceAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<VodDramaPriceAdapter.ViewHolder>() {
    /**
     * when price item click listener
     * */
    private fun onPriceClick(selectPosition: Int, v: View) {
        // Starts at 0, so the first row is highlighted before any click.
        this.selectPosition = selectPosition
        // Every row is redrawn so the old row loses its highlight and only one row stays selected.
        notifyDataSetChanged()
    }

    /**
     * select position
     * */
    var selectPosition: Int = 0

    /**
     * drama title
     * */
    var dramaTitle: String = ""

    /**
     * episodes
     * */
    var episodes: List<VodDramaEpisodesResultObject> = emptyList()

    /**
     * return the amount of episodes
     * */
    override fun getItemCount(): Int {
        return episodes.size
    }

    /**
     * get VodDramaPriceItemBinding instances and bind data
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Removes the drama title from the episode name, e.g. "Title 03" with dramaTitle "Title"
        // shows "03". A null cname shows an empty title.
        binding.vodDramaPriceTitle.text = episodes[position].cname?.replace(dramaTitle, "")?.trim().orEmpty()
        // The position is captured at bind time and stored as the selection on click.
        binding.vodDramaPriceTitle.setOnClickListener { v -> onPriceClick(position, v) }

        // select position change
        if (position == selectPosition) {
            // The selected row has an accent background and white text, and other rows are the
            // reverse. Both branches set both values because holders are reused.
            binding.vodDramaPriceTitle.setBackgroundResource(R.color.colorAccent)
            // requireContext throws if the fragment is not attached when binding.
            binding.vodDramaPriceTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
        } else {
            binding.vodDramaPriceTitle.setBackgroundResource(R.color.white)
            binding.vodDramaPriceTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
        }
    }

    /**
     * create VodDramaPriceItemBinding view
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            VodDramaPriceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * custom view holder
     * */
    class ViewHolder(val binding: VodDramaPriceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
