/*
 * Hosts the watch-history screen: it attaches the Leanback BackgroundManager to the window and
 * puts a TvWatchHistoryFragment into the container named by getFragmentContainerId.
 */
package tw.com.talrolor.sydavik.tv.history

import android.os.Bundle

import androidx.leanback.app.BackgroundManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvWatchHistoryActivity : TvBaseActivity<TvMainBinding>() {
    private val bm by lazy { BackgroundManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching happens only after super.onCreate, when the window exists.
        bm.attach(window)

        replaceFragment(TvWatchHistoryFragment())
    }

    override fun getFragmentContainerId(): Int = R.id.main_fragment_container_view

    override fun binding(): TvMainBinding =
        TvMainBinding.inflate(layoutInflater)
}
