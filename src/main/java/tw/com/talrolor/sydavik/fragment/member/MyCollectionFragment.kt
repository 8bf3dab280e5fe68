/*
 * Shows the logged-in member's collected items as a two-column grid. onViewCreated styles the
 * recycler layout, adds one spacing decoration and wires a MyCollectionAdapter to this fragment's
 * click handlers. initCollectList then fetches the collection and loads its bank_id values into
 * ids. Cancelling an item sends a collect request with "0", and tapping an item opens a drama or
 * VOD detail screen. category and ids are kept across recreation in the saved-state bundle.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.member.MyCollectionAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.RecyclerViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDramaDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodDetailAdultFragment
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class MyCollectionFragment : BaseFragment<RecyclerViewBinding>() {

    private lateinit var adapter: MyCollectionAdapter
    var onClickCancelListener: ((position: Int, id: String) -> Unit)? = null
    var category = ""
    /**
     * Bank ids of the collected items, passed to the adapter as its ids. They are refilled from
     * the server each time the view is created and read back from JSON after recreation.
     */
    var ids: ArrayList<String> = arrayListOf()


    private fun initCollectList() {
        // The list is cleared as soon as the response arrives, whatever the status. Entries are
        // added back only when data is non-null, so a response without data leaves ids empty.
        RequestTool.collectList(LoginTool.memberId()) { status, data ->
            ids.clear()

            // Returns before touching the adapter or binding once the fragment is off screen.
            if (isOutOfScreen())
                return@collectList

            if (data != null) {
                // Entries with a null bank_id are skipped, and duplicates are kept in the order
                // received.
                data.data?.forEach { collectData ->
                    collectData.bank_id?.let {
                        ids.add(it)
                    }
                }

                adapter.notifyDataSetChanged()

                // The empty-state text shows only when the adapter reports zero items after the
                // reload.
                binding?.let { b ->
                    b.recyclerViewEmpty.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun isAdultSection(): Boolean {
        // Compares category with one fixed string. The adapter receives the result once, in
        // onViewCreated, so later changes to category do not reach it.
        return this.category == "\u611f\u5b98\u4e16\u754c"
    }

    fun onClickCancel(position: Int, id: String) {
        // Only Success makes the adapter drop the row at position. On either failure the list
        // stays as it was, and any other status is ignored.
        RequestTool.collect(LoginTool.memberId(), id, "0") { status, data ->
            when (status) {
                HttpTool.Result.Success -> {
                    adapter.deleteIds(position)
                    adapter.notifyDataSetChanged()
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()

                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()

                else -> {}
            }
        }
    }

    fun onClickDrama(drama: VodDramaResultObject, vodItem: VodItemResultObject) {
        val fragment = VodDramaDetailFragment().apply {
            dramaItem = drama
            // dramaId falls back to an empty string when the drama has no id.
            dramaId = drama.id ?: ""
            this.vodItem = vodItem
        }

        addFragment(fragment, "dramaDetail")
    }

    fun onClickVod(item: VodItemResultObject) {
        // Adult items open VodDetailAdultFragment through transitFragment unless
        // isThisVersionInReview() is true. Everything else is added as VodDetailFragment and
        // carries this category.
        if (!DeviceTool.isThisVersionInReview() && item.isAdult()) {
            val fragment = VodDetailAdultFragment().apply {
                vodItem = item
            }

            transitFragment(fragment, "vodDetail")
        }
        else {
            val fragment = VodDetailFragment().apply {
                // The qualified this reads this fragment's category, because inside apply the bare
                // name resolves to the new VodDetailFragment's own category.
                category = this@MyCollectionFragment.category
                vodItem = item
            }

            addFragment(fragment, "vodDetail")
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the toolbar state each time the fragment comes back to the front.
        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        savedInstanceState?.let {
            category = it.getString("category", "")
            // A missing or unparsable ids entry yields an empty list instead of null.
            GsonTool.stringToObject<ArrayList<String>>(it.getString("ids", "")).apply { ids = this ?: arrayListOf() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("category", category)
        // ids is stored as a JSON string, the form onViewRestored parses back.
        outState.putString("ids", GsonTool.objectToString(ids))
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): RecyclerViewBinding {
        return RecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        initCollectList()

        binding?.let { b ->
            b.recyclerViewTitle.visibility = View.VISIBLE
            b.recyclerViewTitle.text = getString(R.string.my_collection)
            b.recyclerViewEmpty.setText(R.string.empty_vod)

            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            b.recyclerView.layoutManager = gridLayoutManager

            val metrics = resources.displayMetrics
            // The guard stops a recreated view from stacking a second spacing decoration.
            if (b.recyclerView.itemDecorationCount == 0)
                RecyclerViewItemDecoration(
                    requireContext(),
                    RecyclerViewDirection.GALLERY_VERTICAL
                ).let {
                    it.spans = 2
                    // Both spacings are 10 dp, converted to pixels through the screen density.
                    it.itemSpacing = 10f * metrics.density
                    it.lineSpacing = 10f * metrics.density
                    b.recyclerView.addItemDecoration(it)
                }

            adapter = MyCollectionAdapter(this)
            adapter.onClickCancelListener = ::onClickCancel
            adapter.ids = ids
            adapter.isGrid = true
            adapter.isAdultSection = isAdultSection()
            // The two columns share the width left after three 10 dp gaps. For example, 1080 px at
            // density 3 gives (1080 - 90) / 2 = 495 px per item.
            adapter.itemWidth = 1f * (metrics.widthPixels - 10 * metrics.density * 3) / 2
            adapter.onClickVodListener = ::onClickVod
            adapter.onClickDramaListener = ::onClickDrama
            b.recyclerView.adapter = adapter
        }
    }
}
