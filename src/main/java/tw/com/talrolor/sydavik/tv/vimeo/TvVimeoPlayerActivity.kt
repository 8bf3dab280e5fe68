/*
 * Hosts the Vimeo player screen and keeps the screen on. It takes a video URL list plus Chinese
 * and English titles, hands them to a new TvVimeoPlayerFragment and shows that fragment in the
 * main container. On first launch the values come from intent extras, and saved state carries them
 * across recreation under the same keys.
 */
package tw.com.talrolor.sydavik.tv.vimeo

import android.os.Bundle
import android.view.WindowManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvVimeoPlayerActivity : TvBaseActivity<TvMainBinding>() {

    private var vimeoUrls: List<String> = listOf() // Vimeo 的影片清單
    private var vimeoChtTitle: String = ""
    private var vimeoEngTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Extras are read only on first creation. On recreation the fields keep whatever
        // onRestoreState set, or their empty defaults.
        if (null == savedInstanceState) {
            // 解析 Vimeo 影片清單
            vimeoUrls = GsonTool.stringToObject<List<String>>(intent.getStringExtra("vimeoUrls") ?: "")
                ?: listOf()

            // 取得 Vimeo 中英文標題
            vimeoChtTitle = intent.getStringExtra("vimeoChtTitle") ?: ""
            vimeoEngTitle = intent.getStringExtra("vimeoEngTitle") ?: ""
        }

        // A new fragment is built and given the values on every onCreate, recreation included.
        val vimeoPlayerFragment = TvVimeoPlayerFragment()
        vimeoPlayerFragment.setVimeoUrls(vimeoUrls)
        vimeoPlayerFragment.setVimeoChtTitle(vimeoChtTitle)
        vimeoPlayerFragment.setVimeoEngTitle(vimeoEngTitle)
        replaceFragment(vimeoPlayerFragment)

    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // 取得 Vimeo 資料
        vimeoUrls = savedInstanceState.getStringArray("vimeoUrls")?.toList() ?: listOf()
        vimeoChtTitle = savedInstanceState.getString("vimeoChtTitle", "")
        vimeoEngTitle = savedInstanceState.getString("vimeoEngTitle", "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 紀錄 Vimeo 資料
        outState.putStringArray("vimeoUrls", vimeoUrls.toTypedArray())
        outState.putString("vimeoChtTitle", vimeoChtTitle)
        outState.putString("vimeoEngTitle", vimeoEngTitle)
    }

    override fun binding(): TvMainBinding {
        return TvMainBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId() = R.id.main_fragment_container_view
}
