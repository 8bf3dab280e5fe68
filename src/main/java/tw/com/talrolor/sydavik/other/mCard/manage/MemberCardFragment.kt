/*
 * Hosts the member card screen, with a horizontal tab strip above a child fragment container. Tab
 * ids from ManageCardAdapter map either to a child fragment swapped into the container or, for the
 * manage tab, to a web page opened through OpenWebTool. The first bound tab picks the initial
 * child only when the container is empty, so a child that the fragment manager restored is kept.
 * category and ids are written to the instance state as strings and read back on restore.
 */
package tw.com.talrolor.sydavik.other.mCard.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.databinding.RecyclerCardViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoFragment
import tw.com.talrolor.sydavik.other.mCard.myCard.MyMCardFragment
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

class MemberCardFragment : BaseFragment<RecyclerCardViewBinding>() {
    var category = ""
    var ids = ArrayList<String>()
    private lateinit var adapter: ManageCardAdapter

    /**
     * Uses the child fragment manager, so the swapped fragment lives inside this fragment's
     * container and is tagged with its class name.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) =
        getChildFragmentManager().beginTransaction()
            .replace(R.id.m_card_fragment, fragment, tag)
            .commit()

    private fun selectFragment(itemId: Int) {
        when (itemId) {
            MONOPOLY_CARD -> replaceFragment(McardFuBaoFragment(), "McardFuBaoFragment")
            MY_M_CARD -> replaceFragment(MyMCardFragment(), "MyMCardFragment")
            // Opens a web page with a redeem type instead of swapping a child, so the container
            // keeps whatever it showed before.
            MANAGE_CARD -> OpenWebTool.openMagicHour(requireContext(), hashMapOf("type" to "redeem"))
        }
    }

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // GsonTool serializes ids to a string so it can be stored with putString.
        val ids = GsonTool.objectToString(ids)
        outState.putString("category", category)
        outState.putString("ids", ids)
    }

    override fun onViewCreated() {
        initSwipeRefresh()
        updateView()
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.let {
            category = it.getString("category", "")
            // A missing key yields an empty string; if decoding returns null, ids falls back to a
            // new empty list.
            val dec = GsonTool.stringToObject<ArrayList<String>>(it.getString("ids", ""))
            ids = if (dec != null) {
                dec
            } else {
                ArrayList()
            }
        }
    }

    fun updateView() {
        // Does nothing while the view binding is null.
        binding?.run {
            recyclerMCard.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Spacing is 10 dp converted to pixels; for example, a density of 3.0 gives 30 px.
            RecyclerViewItemDecoration(
                requireContext(),
                RecyclerViewDirection.LINEAR_HORIZONTAL
            ).apply { itemSpacing = 10f * resources.displayMetrics.density }.let {
                recyclerMCard.addItemDecoration(it)
            }

            // The field is assigned before any click can happen, so the lambda's use of this
            // lateinit field is safe to read by then. notifyDataSetChanged redraws the highlight
            // for the selected position the adapter just stored.
            adapter = ManageCardAdapter(this@MemberCardFragment) {
                adapter.notifyDataSetChanged()

                selectFragment(it)
            }.apply {
                // If the container already holds a fragment, selection is skipped; only an empty
                // container calls selectFragment with the first visible tab id.
                onFirstVisible = {
                    childFragmentManager.findFragmentById(R.id.m_card_fragment)
                        ?: selectFragment(it)
                }
            }
            recyclerMCard.adapter = adapter
        }
    }

    private fun initSwipeRefresh() {}
    /**
     * Tab ids shared with ManageCardAdapter; selectFragment maps each of them to its action.
     */
    companion object {
        const val MONOPOLY_CARD = 0
        const val MY_M_CARD = 1
        const val MANAGE_CARD = 2
    }

    override fun binding(
        inflater: LayoutInflater, viewGroup: ViewGroup?
    ): RecyclerCardViewBinding {
        return RecyclerCardViewBinding.inflate(inflater, viewGroup, false)
    }
}
