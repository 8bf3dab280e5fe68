/*
 * Builds the tab strip for the member card screen from a fixed list of three tabs and hides some
 * of them depending on outside conditions. getItemCount decides which tabs are visible and has to
 * run before any binding, because onBindViewHolder indexes into the filtered list of visible tabs.
 * A click records the selected position and passes the tab id back to the owning fragment.
 */
package tw.com.talrolor.sydavik.other.mCard.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.ItemManageCardBinding
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.McardFuBaoTool

class ManageCardAdapter(
    private val fragment: Fragment,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ManageCardAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemManageCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Tab entry with a mutable visible flag; the list itself is fixed, so hiding a tab flips this
     * flag instead of removing the entry.
     */
    data class ManageTab(
        val name: String?,
        val id: Int,
        var visible: Boolean
    ) {
        fun updateVisibility(visible: Boolean) {
            this.visible = visible
        }
    }

    /**
     * Position drawn as selected; it starts at the first visible tab and changes only on click.
     */
    private var selectedPosition = 0
    /**
     * Lets onFirstVisible fire only once, on the first bind of this adapter.
     */
    private var firstVisible = true

    /**
     * The names are read from the fragment's context and are null if the fragment is not attached
     * when the adapter is built.
     */
    private val managerList = listOf(
        ManageTab(fragment.context?.getString(R.string.cards_to_clear_levels), MemberCardFragment.MONOPOLY_CARD, true),
        ManageTab(fragment.context?.getString(R.string.my_m_card), MemberCardFragment.MY_M_CARD, true),
        ManageTab(fragment.context?.getString(R.string.manage_m_card), MemberCardFragment.MANAGE_CARD, true)
    )

    var onFirstVisible: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        var count = managerList.size

        // Example: with empty data and no review flag, MONOPOLY_CARD is hidden and the count drops
        // from 3 to 2, so position 0 binds MY_M_CARD.
        if (McardFuBaoTool.data().isEmpty()) {
            managerList.find { it.id == MemberCardFragment.MONOPOLY_CARD }
                ?.updateVisibility(false)
            count -= 1
        }

        if (DeviceTool.isThisVersionInReview()) {
            managerList.find { it.id == MemberCardFragment.MANAGE_CARD }
                ?.updateVisibility(false)
            count -= 1
        }

        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemManageCardBinding.inflate(LayoutInflater.from(fragment.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    private val visibleItems: List<ManageTab>
        get() = managerList.filter { it.visible }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Relies on getItemCount having already hidden tabs, so that position lines up with the
        // filtered list.
        val item = visibleItems[position]

        if (firstVisible) {
            onFirstVisible?.invoke(item.id)
            firstVisible = false
        }
        with(holder.binding) {
            tvManageCard.text = item.name
            tvManageCard.isSelected = position == selectedPosition

            val listener = View.OnClickListener {
                // The highlight moves only when the owner rebinds the list, which the fragment
                // does with notifyDataSetChanged.
                selectedPosition = holder.adapterPosition
                onItemClick(item.id)
            }
            tvManageCard.setOnClickListener(listener)
        }
    }
}
