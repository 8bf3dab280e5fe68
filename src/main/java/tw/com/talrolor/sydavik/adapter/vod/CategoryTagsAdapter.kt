package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.CategoryTagsItemBinding

/**
 * CategoryTagsAdapter
 **/
class CategoryTagsAdapter : RecyclerView.Adapter<CategoryTagsAdapter.ViewHolder>() {
    /**
     * when click #tag item
     * */
    private fun onHashtagItemClick(category: String, v: View) {
        // Hashtag items with a null id become empty strings, so the list has one entry per item
        // that hashtag(category) returns.
        onClickCategoryListener?.invoke(category, ArrayList(VodTool.hashtag(category).map { item -> item.id ?: "" }))
    }

    /**
     * when click category item
     * */
    private fun onCategoryItemClick(category: String, v: View) {
        // A null result from data(category) reaches the listener as an empty list, never as null.
        onClickCategoryListener?.invoke(category, java.util.ArrayList(VodTool.data(category) ?: emptyList()))
    }

    /**
     * when category item click listener
     * */
    var onClickCategoryListener: ((category: String, data: ArrayList<String>) -> (Unit))? = null

    /**
     * return the amount of categories and hashtags
     * */
    override fun getItemCount(): Int {
        // Categories fill the first rows and hashtags follow. With 3 categories and 2 hashtags
        // there are 5 rows, and position 3 is hashtag key 0.
        return VodTool.categories(false).size + VodTool.hashtags().size
    }

    /**
     * get CategoryTagsItemBinding instances and bind data
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // This split must match the order in getItemCount, categories first.
        if (position < VodTool.categories(false).size) { // category
            val category = VodTool.categories(false)[position]

            // set category name to view
            binding.categoryTagsTitle.text = category

            // set category click listener
            binding.root.setOnClickListener { v -> onCategoryItemClick(category, v) }
        } else { // hashtag
            val index = position - VodTool.categories(false).size
            // The key order of hashtags() must be the same here as when the count was taken, or
            // rows map to other tags.
            val keys = VodTool.hashtags().keys.toList()
            val category = keys[index]

            binding.categoryTagsTitle.text = category
            binding.root.setOnClickListener { v -> onHashtagItemClick(category, v) }
        }

        // hide the divider of the last item
        binding.categoryTagsDivider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * create CategoryTagsItemBinding view
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CategoryTagsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * custom view holder
     * */
    class ViewHolder(val binding: CategoryTagsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
