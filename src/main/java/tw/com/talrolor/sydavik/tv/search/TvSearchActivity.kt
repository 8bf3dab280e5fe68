/*
 * Leanback activity that shows TvSearchFragment in the main fragment container. It uses
 * TvMainBinding as its layout and attaches a BackgroundManager to its window in onCreate.
 */
package tw.com.talrolor.sydavik.tv.search

import android.os.Bundle

import androidx.leanback.app.BackgroundManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvSearchActivity: TvBaseActivity<TvMainBinding>() {
    /**
     * Obtained lazily, so the instance is first fetched when onCreate attaches it to the window.
     */
    private val bm: BackgroundManager by lazy {
        BackgroundManager.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bm.attach(window)
        replaceFragment(TvSearchFragment())
    }

    override fun binding(): TvMainBinding {
        return TvMainBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int {
        return R.id.main_fragment_container_view
    }
}
