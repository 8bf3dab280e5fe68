/*
 * Shows one group's entries in a two-column vertical grid and opens a detail screen when an entry
 * is clicked. The group is set from outside or restored from saved state as Gson JSON in
 * onViewRestored, and must be in place before onViewCreated hands it to the row adapter. Clicks
 * reach onClickAdultItem, which looks up the matching item through a callback, then checks the
 * screen again before transiting.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultRowAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.RecyclerViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDramaDetailFragment
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.LogTool

class AdultCategoryFragment : BaseFragment<RecyclerViewBinding>() {

  /**
   * Created in onViewCreated, so it must not be read before the view exists.
   */
  private lateinit var adapter: VodAdultRowAdapter

  /**
   * Supplies the toolbar title in onResume and the adapter's rows; a null group gives an empty
   * title.
   */
  var groupItem: VodAdultItemResultObject? = null

  private fun onClickDrama(dramaItem: VodDramaResultObject, vodItem: VodItemResultObject) {
    if (isOutOfScreen()) return
    val vodDetailFragment =
        VodDramaDetailFragment().apply {
          this@apply.dramaItem = dramaItem
          this.dramaId = dramaItem.id ?: ""
          this@apply.vodItem = vodItem
        }
    transitFragment(vodDetailFragment, "dramaDetail")
  }

  /**
   * The lookup answers later, so the screen is checked once before the request and again when the
   * result arrives.
   */
  private fun onClickAdultItem(adultItem: VodAdultItemDataResultObject, itemId: String) {
    if (isOutOfScreen()) return
    VodTool.findVodItem(requireContext(), itemId) { result ->
      if (isOutOfScreen()) return@findVodItem
      val detailAdult =
        VodDetailAdultFragment().apply {
          this.adultItem = adultItem
          this.vodItem = result
        }
      transitFragment(detailAdult, "vodDetailAdult")
    }
  }

  override fun onResume() {
    super.onResume()
    showBackButton(true)
    showTitle(false, groupItem?.name ?: "")
    showLogo(MainActivity.MainLogo.Center)
    showBottomTab(false)
    showMemberIcon(false)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // If serialization throws, the error is logged and an empty string is stored in place of the
    // JSON.
    val json: String =
        try {
          val builder = Gson()
          val group = builder.toJson(groupItem)
          LogTool.printLog("GsonTool", group)
          group
        } catch (error: Exception) {
          LogTool.printErrorLog("GsonTool", error.message ?: "")
          ""
        }
    outState.putString("groupItem", json)
  }

  override fun onViewRestored(savedInstanceState: Bundle?) {
    super.onViewRestored(savedInstanceState)
    // On a fresh start the bundle is null and the group set by the caller stays as it is.
    savedInstanceState?.run {
      groupItem =
          try {
            val builder = Gson()
            val jsonText = getString("groupItem", "")
            builder.fromJson<VodAdultItemResultObject>(jsonText, object : TypeToken<VodAdultItemResultObject>() {}.type)
          } catch (error: Exception) {
            LogTool.printErrorLog("GsonTool", error.message ?: "")
            null
          }
    }
  }

  override fun onViewCreated() {
    binding?.run {
      recyclerViewTitle.visibility = View.GONE
      recyclerViewEmpty.setText(R.string.empty_vod)
      val layoutManager = GridLayoutManager(requireContext(), 2).apply { orientation = RecyclerView.VERTICAL }
      recyclerView.layoutManager = layoutManager
      val displayMetrics = resources.displayMetrics
      // Adding the decoration only when none exists keeps spacing from doubling when the view is
      // created again on the same RecyclerView.
      if (recyclerView.itemDecorationCount == 0) {
        val itemDecoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL)
        itemDecoration.spans = 2
        itemDecoration.itemSpacing = displayMetrics.density * 10
        itemDecoration.lineSpacing = displayMetrics.density * 10
        itemDecoration.isHeadSpacing = true
        recyclerView.addItemDecoration(itemDecoration)
      }
      adapter =
          VodAdultRowAdapter(this@AdultCategoryFragment).apply {
            groupItem = this@AdultCategoryFragment.groupItem
            // Width less three 10 dp gaps, split over two columns; for example 1080 px at density
            // 3 gives (1080 − 90) / 2 = 495 px.
            itemWidth = ((((displayMetrics.widthPixels - displayMetrics.density * 10 * 3) * 1.0F) / 2))
            onClickAdultItemListener = ::onClickAdultItem
          }
      recyclerView.adapter = adapter
      // The empty text is decided once, from the item count right after the adapter gets the
      // group.
      recyclerViewEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
  }

  override fun binding(inflater: LayoutInflater, container: ViewGroup?) =
      RecyclerViewBinding.inflate(inflater, container, false)
}
