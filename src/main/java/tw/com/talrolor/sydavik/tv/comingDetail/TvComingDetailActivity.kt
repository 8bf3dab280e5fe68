/*
 * Shows the detail screen for one coming item. The item arrives as a JSON extra from
 * TvComingFragment, is held in comingItem, and is handed to a new TvComingDetailFragment placed in
 * main_fragment_container_view. The item is saved and restored as JSON under the same key.
 */
package tw.com.talrolor.sydavik.tv.comingDetail

import android.os.Bundle
import androidx.leanback.app.BackgroundManager
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvComingDetailActivity: TvBaseActivity<TvMainBinding>() {
    private var comingItem: VodComingItemResultObject? = null
    private val bm: BackgroundManager by lazy { BackgroundManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read only on a fresh start; on recreation, comingItem is set by
        // onRestoreState from the saved string instead.
        if(savedInstanceState == null) {
            comingItem = GsonTool.stringToObject<VodComingItemResultObject>(
                intent.getStringExtra("comingItem") ?: ""
            )
        }
        // The window is attached to BackgroundManager before the fragment is added.
        bm.attach(window)
        replaceFragment(TvComingDetailFragment().apply {
            this.comingItem = this@TvComingDetailActivity.comingItem
        })
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        comingItem = GsonTool.stringToObject<VodComingItemResultObject>(
            savedInstanceState.getString("comingItem", "")
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same comingItem key that onRestoreState reads.
        outState.putString("comingItem", GsonTool.objectToString(comingItem))
    }

    override fun getFragmentContainerId(): Int = R.id.main_fragment_container_view

    override fun binding(): TvMainBinding = TvMainBinding.inflate(layoutInflater)
}
