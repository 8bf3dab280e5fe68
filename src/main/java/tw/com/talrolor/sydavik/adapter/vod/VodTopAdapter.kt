/*
 * Lists the entries of VodTool.latest() and reads that list again on every count and bind. Each
 * cell is filled from the VodDatabase row whose id matches its entry. Binding clears the cell and
 * tags it with the entry, a coroutine on the IO dispatcher loads the row, and the view is updated
 * on the main dispatcher only if the tag still matches. Cell width is derived from itemHeight.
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
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.ImageTool

class VodTopAdapter(fragment: Fragment) :
    RecyclerView.Adapter<VodTopAdapter.ViewHolder>() {

    val fragment = fragment
    val activity: FragmentActivity =
        fragment.requireActivity()
    var onClickVodListener: ((VodItemResultObject) -> Unit)? = null

    var itemHeight = 0f

    class ViewHolder(binding: VodRowItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val binding: VodRowItemBinding = binding
    }

    override fun getItemCount(): Int {
        // The count depends on latest() staying in step with what was last notified, since binding
        // indexes the same list by position.
        return VodTool.latest().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.run {

            // latest() is read on the main thread for the bound position, and the row is cleared
            // until its database row arrives.
            val t = VodTool.latest()[position]
            root.tag = t
            ImageTool.loadResource(fragment, R.drawable.place_holder_v, vodRowItemCover)
            vodRowItemSingleOrder.visibility = View.GONE
            vodRowItemTitle.text = ""
            root.setOnClickListener(null)

            CoroutineScope(Dispatchers.IO).launch {

                // The row comes from the database, with a null id looked up as "".
                val item =
                    VodDatabase.getInstance(activity).vodDao()
                        .get(t.id ?: "")

                // With no database row, the holder stays cleared.
                item?.run {
                    withContext(Dispatchers.Main) {
                        // The holder may have been rebound while the query ran; identity against
                        // the tag set at bind time keeps an old row from overwriting the new one.
                        if (root.tag !== t) return@withContext
                        ImageTool.loadUrl(
                            fragment,
                            pic_url_v,
                            vodRowItemCover,
                            ImageTool.ImageType.VERTICAL
                        )
                        vodRowItemSingleOrder.visibility =
                            if (isRestraint()) View.VISIBLE else View.GONE
                        vodRowItemTitle.text = cname

                        // The listener receives the database row, not the latest() entry that was
                        // bound.
                        root.setOnClickListener {
                            if (onClickVodListener != null) {
                                //跳VOD
                                onClickVodListener?.invoke(this@run)
                            }
                        }
                    }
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
        // The width keeps a 500:714 ratio to the height, so an itemHeight of 714 gives 500 px and
        // 357 gives 250 px. itemHeight must be set before holders are created.
        binding.root.layoutParams.width =
            (itemHeight * 500f / 714f).toInt()
        return ViewHolder(binding)
    }
}
