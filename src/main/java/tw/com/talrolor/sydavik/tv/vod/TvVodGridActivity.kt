/*
 * Hosts the VOD grid fragment in a leanback activity. It passes along a category string that comes
 * from the launching intent's "category" extra and is saved to and restored from instance state
 * under the same key.
 */
package tw.com.talrolor.sydavik.tv.vod

import android.os.Bundle
import androidx.leanback.app.BackgroundManager
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity

class TvVodGridActivity : TvBaseActivity<TvMainBinding>() {
    override fun getFragmentContainerId(): Int = R.id.main_fragment_container_view
    override fun binding(): TvMainBinding {
        return TvMainBinding.inflate(layoutInflater)
    }

    private var category = ""
    private val bm: BackgroundManager by lazy {
        BackgroundManager.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is only read on a fresh start, and a missing extra becomes an empty string.
        if (savedInstanceState == null) {
            category = intent.getStringExtra("category") ?: ""
        }
        bm.attach(window)
        // The category is set on the fragment before it is handed to replaceFragment.
        replaceFragment(TvVodGridFragment().also {
            it.category = category
        })
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        category = savedInstanceState.getString("category", "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category", category)
    }
}
