package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * VodCategoryAdapter
 **/
class VodCategoryAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<VodCategoryAdapter.ViewHolder>() {
    /**
     * when click item
     * */
    private fun onVodItemClick(item: VodItemResultObject, v: View) {
        // With no listener set, the click is ignored.
        val listener = onClickVodListener ?: return
        listener(item)
    }

    /**
     * when vod menu item click listener
     * */
    var onClickVodListener: ((item: VodItemResultObject) -> (Unit))? = null

    /**
     * if true show index text view
     * */
    var showIndex: Boolean = true

    /**
     * category
     * */
    var category: String = ""

    /**
     * item height
     * */
    var itemHeight: Float = 0.0f

    /**
     * return the amount of movies in the category
     * */
    override fun getItemCount(): Int {
        // A missing category or null movie list gives zero rows.
        return VodTool.newCategory(category)?.movies?.size ?: 0
    }

    /**
     * get VodRowItemBinding instances and bind data
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // A missing movie or null bankId passes an empty id to getItem.
        val bankId = VodTool.newCategory(category)?.movies?.get(position)?.bankId ?: ""
        binding.root.tag = bankId
        // The row is cleared until its item arrives, so a recycled holder keeps nothing of the
        // movie it showed before.
        ImageTool.loadResource(fragment, R.drawable.place_holder_v, binding.vodRowItemCover)
        binding.vodRowItemSingleOrder.visibility = View.GONE
        binding.vodRowItemTitle.text = ""
        binding.root.setOnClickListener(null)
        CoroutineScope(Dispatchers.Main).launch {
            // When the fragment has no context, this row is not filled.
            fragment.context?.let { context ->
                VodTool.getItem(context, bankId) { item ->
                    if (binding.root.tag != bankId) return@getItem
                    item?.let { item ->
                        // set index to view
                        binding.vodRowItemIndex.text = (position + 1).toString()
                        // Every view is set only inside getItem's callback. When the callback
                        // gives null, this holder stays cleared.
                        binding.vodRowItemIndex.visibility = if (showIndex) View.VISIBLE else View.GONE

                        // set image to view
                        ImageTool.loadUrl(
                            fragment,
                            item.pic_url_v,
                            binding.vodRowItemCover,
                            ImageTool.ImageType.VERTICAL
                        )


                        // set restraint mark to view
                        binding.vodRowItemSingleOrder.visibility = if (item.isRestraint()) View.VISIBLE else View.GONE

                        // set title to view
                        binding.vodRowItemTitle.text = item.cname

                        // set item click listener
                        binding.root.setOnClickListener { v -> onVodItemClick(item, v) }
                    }
                }
            }
        }
    }

    /**
     * create VodRowItemBinding view
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Width is itemHeight at a 500:714 ratio, e.g. itemHeight 714 gives 500 and 357 gives 250.
        // itemHeight must be set before holders are created, because the default 0 gives width 0.
        val binding = VodRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        //calculate width

        binding.root.layoutParams.width = (500.0f * itemHeight / 714.0f).toInt()
        return ViewHolder(binding)
    }

    /**
     * custom view holder
     * */
    class ViewHolder(val binding: VodRowItemBinding) : RecyclerView.ViewHolder(binding.root)
}
