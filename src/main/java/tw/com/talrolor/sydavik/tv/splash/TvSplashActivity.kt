/*
 * Decides where a TV launch leads. On a device that is not a TV, it hands off to the phone splash
 * screen. A deep link with a program or channel parameter goes straight to the main screen or to a
 * stored VOD detail. Any other launch runs a chain of steps joined by callbacks: refresh the VOD
 * data if needed, load the banners, refresh the member, then open the main screen. A failed
 * request in any step still moves on to the next one. Each navigation helper finishes this
 * activity and starts its target from a main-thread coroutine.
 */
package tw.com.talrolor.sydavik.tv.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.SplashActivity
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.SplashBinding
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.FirebaseTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TvChannelTool
import tw.com.talrolor.sydavik.tv.base.TvBaseActivity
import tw.com.talrolor.sydavik.tv.main.TvMainActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailActivity

class TvSplashActivity : TvBaseActivity<SplashBinding>() {

    private val TAG = TvSplashActivity::class.java.simpleName
    /**
     * Holds only the IO coroutine started in checkDevice, so that onDestroy can cancel it. The
     * scopes created later inside callbacks are not stored here.
     */
    private var job: Job? = null

    override fun binding() = SplashBinding.inflate(layoutInflater)

    override fun getFragmentContainerId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.root?.setBackgroundResource(R.color.gray11)
        binding?.splashIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white))
        checkDevice()
    }

    private fun checkDevice() {
        // On a non-TV device the method returns before any coroutine is launched, so job stays
        // null.
        if (!TvChannelTool.isDeviceTV(this)) {
            finish()
            val phoneMainIntent = Intent(Intent.ACTION_VIEW)
            phoneMainIntent.setClass(this@TvSplashActivity, SplashActivity::class.java)
            startActivity(phoneMainIntent)
            return
        }
        // Runs on the IO dispatcher. When checkIntent reports the intent as handled, the whole
        // fetch chain is skipped.
        job = CoroutineScope(Dispatchers.IO).launch {
            if (checkIntent()) return@launch
            fetchVodData()
        }
    }

    /** Returns true when the launch intent is a view/search deep link and has been handled. */
    private fun checkIntent(): Boolean {
        var flag = false
        if (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_SEARCH) {
            // A missing data URI becomes Uri.EMPTY, so both query parameters fall back to empty
            // strings.
            val data = intent.data ?: Uri.EMPTY
            LogTool.printLog(TAG, "Intent ${intent.action} received: $data")
            val channel = data.getQueryParameter("channel") ?: ""
            val vod = data.getQueryParameter("program") ?: ""
            // The program parameter takes priority. For example, a link with channel=5&program=abc
            // takes this branch and passes both values on to the main screen.
            if (vod.isNotBlank()) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A task-root launch opens the main screen with the link values. Otherwise the
                    // program id is looked up in the Room VOD table on IO, and the detail screen
                    // opens with that row serialized to JSON.
                    if (isTaskRoot) {
                        goToMain(channel = channel, program = vod)
                    } else {
                        withContext(Dispatchers.IO) {
                            val vodItem = VodDatabase.getInstance(this@TvSplashActivity).vodDao().get(vod)
                            vodItem?.let {
                                val vodData = GsonTool.objectToString(vodItem)
                                withContext(Dispatchers.Main) {
                                    goToDetail(vodData, "")
                                }
                            }
                        }
                    }
                }
            } else if (channel.isNotBlank()) {
                // A link with only a channel opens the main screen on the default tab 0.
                goToMain(channel = channel)
            }
            // A view or search intent counts as handled only when it carries a channel or program
            // parameter. Otherwise the data fetch chain below runs.
            flag = vod.isNotBlank() || channel.isNotBlank()
        }
        return flag
    }

    private fun fetchFirebaseBanner() {
        // A successful result replaces the cached banner object. Success or failure, the chain
        // continues to the member refresh.
        FirebaseTool.banners(Source.DEFAULT) { status, obj ->
            if (status == FirebaseTool.FirebaseResult.Success) {
                FirebaseBannerTool.bannerObject = obj
            }
            fetchMemberData()
        }
    }

    private fun fetchMemberData() {
        // On a transport success, a successful body replaces the login object, and a null or
        // unsuccessful body logs the member out. On a transport failure, the existing login is
        // kept. The main screen opens in every case.
        if (LoginTool.isLogin()) {
            RequestTool.updateAccount(LoginTool.memberId()) { s, o ->
                if (s == HttpTool.Result.Success) {
                    if (o != null && o.isSuccess()) {
                        LoginTool.loginObject = o
                    } else {
                        LoginTool.logout()
                    }
                }
                goToMain()
            }
        } else {
            goToMain()
        }
    }

    private fun fetchVodData() {
        // When an update is needed, a successful response is stored on IO before the banners are
        // fetched on the main thread. A callback that arrives after destruction ends the chain
        // there.
        if (VodTool.isRequireUpdate()) {
            RequestTool.vod { status, data ->
                if (isDestroyed) return@vod
                if (status == HttpTool.Result.Success && data != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        VodTool.setupVodData(this@TvSplashActivity, data)
                        withContext(Dispatchers.Main) {
                            fetchFirebaseBanner()
                        }
                    }
                } else {
                    fetchFirebaseBanner()
                }
            }
        } else {
            fetchFirebaseBanner()
        }
    }

    /**
     * The only caller passes an empty category.
     */
    private fun goToDetail(vodData: String, category: String) {
        CoroutineScope(Dispatchers.Main).launch {
            finish()
            val vodDetailIntent = Intent(Intent.ACTION_VIEW)
            vodDetailIntent.setClass(this@TvSplashActivity, TvVodDetailActivity::class.java)
            vodDetailIntent.putExtra("vodItem", vodData)
            vodDetailIntent.putExtra("category", category)
            startActivity(vodDetailIntent)
        }
    }

    private fun goToMain(tab: Int = 0, channel: String = "", program: String = "") {
        // Runs in a main-thread coroutine because callers can be on IO, such as checkIntent. The
        // daily fetch worker is scheduled before the activity leaves.
        CoroutineScope(Dispatchers.Main).launch {
            TvChannelTool.setupDailyFetchWorker(this@TvSplashActivity)
            finish()
            val mainIntent = Intent(Intent.ACTION_VIEW)
            mainIntent.setClass(this@TvSplashActivity, TvMainActivity::class.java)
            mainIntent.putExtra("tab", tab)
            mainIntent.putExtra("channel", channel)
            mainIntent.putExtra("program", program)
            startActivity(mainIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the startup coroutine. Requests already started by the chain are not tied
        // to this job.
        job?.cancel()
        job = null
    }
}
