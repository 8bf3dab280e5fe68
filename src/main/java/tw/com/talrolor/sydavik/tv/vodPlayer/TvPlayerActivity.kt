/*
 * Runs a TV video player screen. On a fresh start it reads the video item and DRM data (both JSON
 * strings), a category and a resume position from the launching intent. It then hands these to a
 * new TvPlayerFragment, which is shown through replaceFragment. onSaveInstanceState writes the
 * four values to the Bundle, and onRestoreState reads them back under the same keys, so a
 * recreated screen is rebuilt from saved state instead of the intent.
 */
package tw.com.talrolor.sydavik.tv.vodPlayer

import android.os.Bundle
import android.view.WindowManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvPlayerActivity : TvBaseActivity<TvMainBinding>() {
    override fun getFragmentContainerId(): Int {
        return R.id.main_fragment_container_view
    }
    override fun binding(): TvMainBinding {
        return TvMainBinding.inflate(layoutInflater)
    }

    /* Data */
    private var vodItem: VodItemResultObject? = null
    private var drmItem: DrmResultObject? = null
    private var category: String = ""
    private var resumePosition: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE) // 防截屏
        // prevent screen timeout
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Only a fresh start reads the intent. On recreation the fields keep what onRestoreState
        // assigned, or stay at their defaults (null items, empty category, position 0) if it has
        // not run by now.
        if(savedInstanceState == null) {
            //important to maintain null checking
            val vodItemString = intent.getStringExtra("vodItem") ?: ""
            vodItem = GsonTool.stringToObject<VodItemResultObject>(vodItemString)

            val drmItemString = intent.getStringExtra("drmItem") ?: ""
            drmItem = GsonTool.stringToObject<DrmResultObject>(drmItemString)

            // The category is overwritten only when the extra is present; otherwise it stays
            // empty.
            intent.getStringExtra("category")?.apply {
                this@TvPlayerActivity.category = this
            }
            // A missing extra gives 0, so playback starts from the beginning.
            resumePosition = intent.getLongExtra("resumePosition", 0)
        }

        // A new fragment is built on every onCreate, recreation included, and fed the current
        // field values before replaceFragment shows it.
        val tvPlayerFragment: TvPlayerFragment = TvPlayerFragment()
        tvPlayerFragment.setVodItem(vodItem)
        tvPlayerFragment.setDrmItem(drmItem)
        tvPlayerFragment.setResumePosition(resumePosition)
        tvPlayerFragment.setCategory(category)
        replaceFragment(tvPlayerFragment)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        //assign saved data
        val vodItemString = savedInstanceState.getString("vodItem", "")
        vodItem = GsonTool.stringToObject<VodItemResultObject>(vodItemString)

        val drmItemString = savedInstanceState.getString("drmItem", "")
        drmItem = GsonTool.stringToObject<DrmResultObject>(drmItemString)

        category = savedInstanceState.getString("category", "")
        resumePosition = savedInstanceState.getLong("resumePosition", 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onRestoreState. The two result objects go through
        // GsonTool as JSON strings so they fit in the Bundle.
        val vodItemString = GsonTool.objectToString(vodItem)
        outState.putString("vodItem", vodItemString)

        val drmItemString = GsonTool.objectToString(drmItem)
        outState.putString("drmItem", drmItemString)

        outState.putString("category", category)
        outState.putLong("resumePosition", resumePosition)
    }
}
