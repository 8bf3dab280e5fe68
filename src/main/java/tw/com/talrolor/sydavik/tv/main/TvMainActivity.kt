/*
 * Hosts the main TV screen: it attaches the BackgroundManager to the window and places a
 * TvMainFragment in the container. On a fresh launch the fragment gets the tab, channel and
 * program requested by the intent; after recreation a plain fragment is used.
 */
package tw.com.talrolor.sydavik.tv.main

import android.os.Bundle

import androidx.leanback.app.BackgroundManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvMainActivity : TvBaseActivity<TvMainBinding>() {
    private val bm by lazy { BackgroundManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bm.attach(window)

        // Intent extras are read only on first creation; missing ones fall back to tab 0 and empty
        // channel and program strings.
        if (savedInstanceState == null) {
            val tabPos = intent.getIntExtra("tab", 0)
            val channelCode = intent.getStringExtra("channel") ?: ""
            val programCode = intent.getStringExtra("program") ?: ""

            val tvMainFragment = TvMainFragment()
            tvMainFragment.apply {
                tab = tabPos
                channel = channelCode
                program = programCode
            }

            replaceFragment(tvMainFragment)
        } else {
            // On recreation the fragment is rebuilt without the intent values, so tab, channel and
            // program stay at the fragment's defaults.
            replaceFragment(TvMainFragment())
        }
    }

    override fun getFragmentContainerId(): Int = R.id.main_fragment_container_view

    override fun binding(): TvMainBinding =
        TvMainBinding.inflate(layoutInflater)
}
