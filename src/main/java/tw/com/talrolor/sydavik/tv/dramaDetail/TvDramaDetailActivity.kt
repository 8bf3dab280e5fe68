/*
 * Hosts the TV drama detail screen. It recovers a VOD item and a drama item as JSON strings,
 * either from the launching intent or from saved state, then attaches the leanback background
 * manager to the window and shows TvDramaDetailFragment with both items. With no VOD item the
 * activity finishes instead. onSaveInstanceState writes both items back under the same keys that
 * onRestoreState reads.
 */
package tw.com.talrolor.sydavik.tv.dramaDetail

import android.os.Bundle
import androidx.leanback.app.BackgroundManager
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvDramaDetailActivity : TvBaseActivity<TvMainBinding>() {

    private val bm: BackgroundManager by lazy { BackgroundManager.getInstance(this) }

    private var vodItem: VodItemResultObject? = null

    private var dramaItem: VodDramaResultObject? = null

    override fun binding(): TvMainBinding {

        return TvMainBinding.inflate(this.layoutInflater)
    }

    override fun getFragmentContainerId() = R.id.main_fragment_container_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only read the intent extras on a fresh start; otherwise onRestoreState fills them
        savedInstanceState?.let {

        } ?: {
            // The lambda after ?: is built and run through invoke() only when savedInstanceState
            // is null. let with an empty block returns Unit, which is non-null, so the elvis
            // branch is skipped on a restore.
            this.vodItem = GsonTool.stringToObject<VodItemResultObject>(
                this.intent.getStringExtra("vodItem") ?: ""
            )
            this.dramaItem = GsonTool.stringToObject<VodDramaResultObject>(
                this.intent.getStringExtra("dramaItem") ?: ""
            )
        }.invoke()


        this.bm.attach(this.window)
        // The fragment is only created when a VOD item was parsed. dramaItem is passed as is and
        // may be null.
        this.vodItem?.also {
            this.replaceFragment(
                TvDramaDetailFragment().apply {
                    this.vodItem = it
                    this.dramaItem = this@TvDramaDetailActivity.dramaItem
                }
            )
        } ?: apply {
            this.finish()
        }


    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)

        // This reads the same keys that onSaveInstanceState writes, so both fields come back from
        // their JSON form.
        this.vodItem = GsonTool.stringToObject<VodItemResultObject>(
            savedInstanceState.getString("vodItem", "")
        )
        this.dramaItem = GsonTool.stringToObject<VodDramaResultObject>(
            savedInstanceState.getString("dramaItem", "")
        )

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Both items are stored as JSON strings rather than as parcelables, which mirrors how the
        // intent delivers them.
        outState.putString("vodItem", GsonTool.objectToString(this.vodItem))
        outState.putString("dramaItem", GsonTool.objectToString(this.dramaItem))
    }


}
