/*
 * Opens the detail screen for one on-demand video, using either an item passed as JSON in the
 * launch intent or an ID taken from the last path segment of the intent's data URI. Both routes
 * end in goToDetail. That method sends an item that belongs to a drama to the drama detail screen
 * and closes this one. Any other item is shown in a detail fragment together with the current
 * category. The item and category survive recreation through the saved state bundle, and the
 * screen closes when it has neither an item nor a URI.
 */
package tw.com.talrolor.sydavik.tv.vodDetail

import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.BackgroundManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.TvMainBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity
import tw.com.talrolor.sydavik.tv.dramaDetail.TvDramaDetailActivity

class TvVodDetailActivity : TvBaseActivity<TvMainBinding>() {

    override fun binding(): TvMainBinding = TvMainBinding.inflate(layoutInflater)
    override fun getFragmentContainerId() = R.id.main_fragment_container_view

    // 背景圖片的管理員
    private val bm by lazy {
        BackgroundManager.getInstance(this@TvVodDetailActivity)
    }

    // 影片詳情資料
    private var vodItem : VodItemResultObject? = null
    // 當前目錄
    private var category = ""

    // 取得影片詳情
    internal fun goToDetail(data: VodItemResultObject) {
        // 檢查是否有劇集
        val drama = VodTool.findDrama(data.id)
        if (drama != null) {
            // 有劇集時改開劇集詳情
            finishAfterTransition()
            // Both objects travel to the drama screen as JSON strings under the keys vodItem and
            // dramaItem. This screen is marked to finish before the new one starts.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClass(this, TvDramaDetailActivity::class.java)
            intent.putExtra("vodItem", GsonTool.objectToString(data))
            intent.putExtra("dramaItem", GsonTool.objectToString(drama))
            startActivity(intent)
        } else {
            // The category is the one read from the intent or from the restored state, and is
            // empty when neither supplied it.
            val fragment = TvVodDetailFragment().apply {
                this.setVodItem(data)
                this.setCategory(this@TvVodDetailActivity.category)
            }
            replaceFragment(fragment)
        }
    }

    // 是否為global search被搜尋了
    private fun hasGlobalSearchIntent(): Boolean {
        val intent = intent
        LogTool.printLog("VodDetailActivity", "action: ${intent?.action}, data: ${intent?.data}")
        return if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                // 取出點播ID
                CoroutineScope(Dispatchers.Main).launch {
                    // A missing last path segment becomes an empty ID. The detail screen opens
                    // only if the lookup returns an item; otherwise the screen closes.
                    VodTool.getItem(this@TvVodDetailActivity, uri.lastPathSegment ?: "") {
                        if (it != null) goToDetail(it) else finish()
                    }
                }
                // Returns true as soon as a URI exists, before the lookup finishes, so onCreate
                // does not close the screen while the item is still loading.
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read only on a fresh start. On recreation the fields keep what onRestoreState
        // put in them.
        if(savedInstanceState == null) {
            // 取出詳情資料
            vodItem = GsonTool.stringToObject<VodItemResultObject>(
                intent.getStringExtra("vodItem") ?: ""
            )
            // 取出目錄
            category = intent.getStringExtra("category") ?: ""
        }
        // 將背景管理員綁定到視窗
        bm.attach(window)
        // 去取得影片詳情
        if (vodItem != null) {
            // This runs on every creation, so a recreated activity builds and installs its
            // fragment again from the kept item.
            goToDetail(vodItem!!)
        } else {
            // With no item and no data URI there is nothing to show.
            if (!hasGlobalSearchIntent()) finish()
        }
    }

    @Override
    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // 重啟時，取出影片參數
        vodItem = GsonTool.stringToObject<VodItemResultObject>(
            savedInstanceState.getString("vodItem", "")
        )
        // 重啟時，取出目錄
        category = savedInstanceState.getString("category", "")
    }

    @Override
    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys as the intent extras, and onRestoreState reads them back.
        super.onSaveInstanceState(outState)
        // 暫存影片參數以便重啟
        outState.putString("vodItem", GsonTool.objectToString(vodItem))
        // 暫存目錄以便重啟
        outState.putString("category", category)
    }
}
