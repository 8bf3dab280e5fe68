/*
 * Hosts the TV drama player: it gathers the drama, episode and DRM objects with a play index and
 * resume position, then hands them to a new TvDramaPlayerFragment placed in the main container.
 * The objects travel as GsonTool JSON strings under the same keys in both the launch intent extras
 * and the saved instance state. The window is marked secure and kept awake while the activity is
 * shown.
 */
package tw.com.talrolor.sydavik.tv.dramaPlayer

import android.os.Bundle
import android.view.WindowManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvDramaPlayerActivity : TvBaseActivity<TvMainBinding>() {
    private var dramaItem: VodDramaResultObject? = null
    private var vodItem: VodItemResultObject? = null
    private var drmItem: DrmResultObject? = null
    private var playIndex = 0
    private var resumePosition = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 禁止截圖
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // 強制螢幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // On a fresh launch the values come from the intent. A missing object extra is passed to
        // GsonTool as an empty string, and missing numbers default to 0. On recreation the extras
        // are skipped, so the fields keep whatever onRestoreState has put there by this point.
        if (savedInstanceState == null) {
            dramaItem = GsonTool.stringToObject<VodDramaResultObject>(intent.getStringExtra("dramaItem") ?: "")
            vodItem = GsonTool.stringToObject<VodItemResultObject>(intent.getStringExtra("vodItem") ?: "")
            drmItem = GsonTool.stringToObject<DrmResultObject>(intent.getStringExtra("drmItem") ?: "")
            playIndex = intent.getIntExtra("playIndex", 0)
            resumePosition = intent.getLongExtra("resumePosition", 0)
        }

        // A new fragment is built and handed the fields on every onCreate, recreation included, so
        // it starts from the values the activity holds at this moment.
        val fragment = TvDramaPlayerFragment()
        fragment.dramaItem = dramaItem
        fragment.vodItem = vodItem
        fragment.drmItem = drmItem
        fragment.playIndex = playIndex
        fragment.resumePosition = resumePosition

        replaceFragment(fragment)
    }

    override fun getFragmentContainerId(): Int {
        return R.id.main_fragment_container_view
    }

    override fun binding(): TvMainBinding {
        return TvMainBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)

        dramaItem = GsonTool.stringToObject<VodDramaResultObject>(savedInstanceState.getString("dramaItem") ?: "")
        vodItem = GsonTool.stringToObject<VodItemResultObject>(savedInstanceState.getString("vodItem") ?: "")
        drmItem = GsonTool.stringToObject<DrmResultObject>(savedInstanceState.getString("drmItem") ?: "")
        playIndex = savedInstanceState.getInt("playIndex", 0)
        resumePosition = savedInstanceState.getLong("resumePosition", 0)
    }

    /**
     * The fields are only written in onCreate and onRestoreState, so what is saved here is the
     * state the activity was launched or restored with.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("dramaItem", GsonTool.objectToString(dramaItem))
        outState.putString("vodItem", GsonTool.objectToString(vodItem))
        outState.putString("drmItem", GsonTool.objectToString(drmItem))
        outState.putInt("playIndex", playIndex)
        outState.putLong("resumePosition", resumePosition)
    }
}
