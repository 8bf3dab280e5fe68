/*
 * Runs the mobile startup sequence: it starts background content fetches, then walks a chain of
 * requests in which each callback stores its result in a shared tool object and calls the next
 * step, ending by opening MainActivity. The chain runs through video data (first launch only),
 * ads, app config with a possible update dialog, ticket data, subscriptions, exclusive products,
 * account, banners and digital content. A failed request does not stop the chain; it only leaves
 * that tool's data as it was. Most callbacks check isDestroyed so that a closed splash goes no
 * further, and on a TV device the whole job is handed to TvSplashActivity instead.
 */
package tw.com.talrolor.sydavik.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView

import com.google.firebase.firestore.Source

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.AdTool
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.data.DigitalTool
import tw.com.talrolor.sydavik.data.ExclusiveTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.data.TicketEzdingTool
import tw.com.talrolor.sydavik.data.TicketPlusTool
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.SplashBinding
import tw.com.talrolor.sydavik.databinding.UpdateDialogBinding
import tw.com.talrolor.sydavik.tool.FirebaseTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.McardFuBaoTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.SharedPreferencesTool
import tw.com.talrolor.sydavik.tool.TvChannelTool
import tw.com.talrolor.sydavik.tool.UpdateTool
import tw.com.talrolor.sydavik.tv.splash.TvSplashActivity

class SplashActivity : BaseActivity<SplashBinding>() {

    /**
     * Runs when the activity object is constructed, before onCreate, on an IO coroutine that
     * nothing awaits, so these fetches overlap with the request chain below. The VOD and YouTube
     * refreshes run only when their tools report isRequireUpdate, while the VodAdultTool and
     * McardFuBaoTool fetches run on every launch.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            // 如果需要更新，重新下載影片資料
            if (VodTool.isRequireUpdate) {
                VodTool.fetchVodData(this@SplashActivity)
            }
            // 如果需要更新，重新下載 Youtube 資料
            if (YoutubeTool.isRequireUpdate) {
                YoutubeTool.fetchYTData(this@SplashActivity)
            }
            VodAdultTool.fetchVodAdultData()
            McardFuBaoTool.fetch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this splash is not the root of its task, for example when it is started again over
        // a running task, it closes without running any startup step.
        if (!isTaskRoot) {
            finish()
            return
        }

        checkDevice()
    }

    override fun binding() = SplashBinding.inflate(layoutInflater)

    override fun getFragmentContainerId(): Int = 0

    /**
     * Only UpdateResult.Update stops the chain to show the dialog. The title and message fall back
     * to string resources when the config leaves them null, and a missing androidAppForceUpgrade
     * makes the update optional.
     */
    private fun checkAppVersion(appVersion: String) {
        val result = UpdateTool.requireUpdate(appVersion)
        when (result) {
            UpdateTool.UpdateResult.Update -> {
                val title =
                    AppConfigTool.appConfigObject?.data?.appMinVersionTitle ?: getString(R.string.dialog_app_update_title)
                val context =
                    AppConfigTool.appConfigObject?.data?.appMinVersionText
                        ?: getString(R.string.dialog_app_update_message)
                val forceUpgrade = AppConfigTool.appConfigObject?.data?.androidAppForceUpgrade ?: false
                showUpdateDialog(title, context, forceUpgrade)
            }

            else -> {
                fetchTicketEzdingData()
            }
        }
    }

    /**
     * Picks the entry path: TV devices go to TvSplashActivity, a first mobile launch starts at the
     * video data step, and later launches start at the ad step.
     */
    private fun checkDevice() {

        if (TvChannelTool.isDeviceTV(this)) {
            // For TV
            finish()
            // finish() does not end this method, so the TV splash is still started. It is started as
            // a launch (MAIN): the TV splash takes a VIEW intent for a deep link and skips its fetch chain.
            val intent = Intent(Intent.ACTION_MAIN).apply {
                setClass(this@SplashActivity, TvSplashActivity::class.java)
            }
            startActivity(intent)

        } else {
            // For Mobile
            if (SharedPreferencesTool.isFristEnterApp()) {
                fetchVodData() // 取得影片資料
                SharedPreferencesTool.setFristEnterApp(false)
            } else {
                fetchAdData()
            }
        }

    }

    /**
     * Account step: a logged-in member's record is reloaded. A Success status with a missing or
     * unsuccessful account logs the member out, while a non-Success status keeps the current
     * login. Either way, the chain continues to the banners.
     */
    private fun fetchAccountData() {
        // 更新會員資料，是否被停用或其他變更
        if (LoginTool.isLogin()) {
            RequestTool.updateAccount(LoginTool.memberId()) { status, account ->
                if (isDestroyed) return@updateAccount
                if (status == HttpTool.Result.Success && account != null && account.isSuccess()) {
                    // 更新會員資料
                    LoginTool.loginObject = account

                    // 上傳 firebase token
                    RequestTool.uploadFirebaseToken()

                } else if (status == HttpTool.Result.Success) {
                    // 會員可能被停用了
                    LoginTool.logout()
                }

                // 取得 firebase banner 資料
                fetchFirebaseBanner()
            }
        } else {
            // 取得 firebase banner 資料
            fetchFirebaseBanner()
        }
    }

    /**
     * The ad request is not awaited. Only the ad config callback moves startup on to the app
     * config, whether or not that request succeeds.
     */
    fun fetchAdData() {

        // 廣告
        RequestTool.ad { status, adObject ->
            if (status == HttpTool.Result.Success && adObject != null && adObject.isSuccess()) {
                AdTool.adObject = adObject
            }
        }

        // 廣告設定
        RequestTool.adConfig { status, adConfigObject ->
            if (status == HttpTool.Result.Success && adConfigObject != null && adConfigObject.isSuccess()) {
                AdTool.adConfigObject = adConfigObject
            }

            // 取得APP設定
            fetchAppConfig()
        }


    }

    /**
     * A successful, non-null response replaces AppConfigTool.appConfigObject before any version
     * check. With androidAppMinVersion present, the version check decides whether the update
     * dialog appears. Every other outcome, including a failed request, continues to the ticket
     * data.
     */
    private fun fetchAppConfig() {
        RequestTool.appConfig { status, appConfigObject ->

            // 如果已經結束 activity，就不做後續動作
            if (isDestroyed) return@appConfig

            if (status == HttpTool.Result.Success && appConfigObject != null) {
                // 更新 APP 設定
                AppConfigTool.appConfigObject = appConfigObject

                val requireMinVersionApp = appConfigObject.data?.androidAppMinVersion
                if (requireMinVersionApp != null) {
                    checkAppVersion(requireMinVersionApp)
                } else {
                    fetchTicketEzdingData()
                }
            } else {
                fetchTicketEzdingData()
            }

        }
    }

    /**
     * Last step before MainActivity. Digital content is requested only for a logged-in member, and
     * MainActivity opens whether or not that request succeeds.
     */
    private fun fetchDigitalData() {
        if (LoginTool.isLogin()) {
            RequestTool.digital(LoginTool.memberId()) { status, digitalObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@digital

                if (status == HttpTool.Result.Success) {
                    // 保存數位內容目錄
                    DigitalTool.digitalObject = digitalObject
                }

                gotoMain()
            }
        } else {
            gotoMain()
        }
    }

    /**
     * Exclusive product step. It hands off to the account step in every branch unless the activity
     * has been destroyed.
     */
    private fun fetchExclusiveData() {
        if (ExclusiveTool.isRequireUpdate) {
            RequestTool.products { status, exclusiveObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@products

                if (status == HttpTool.Result.Success && exclusiveObject != null && exclusiveObject.isSuccess()) {
                    // 產品目錄
                    ExclusiveTool.exclusiveObject = exclusiveObject
                    // 保存新的更新日期
                    ExclusiveTool.markDataUpdated()
                }

                fetchAccountData()
            }
        } else {
            fetchAccountData()
        }
    }

    /**
     * Banners are read through Firestore with Source.DEFAULT, which tries the server and can fall
     * back to cached data when offline. This callback has no isDestroyed check, so the digital
     * step can be reached after destruction and stops only at its own check or the one in
     * gotoMain.
     */
    private fun fetchFirebaseBanner() {
        FirebaseTool.banners(Source.DEFAULT) { status, banners ->
            if (status == FirebaseTool.FirebaseResult.Success) {
                FirebaseBannerTool.bannerObject = banners
            }

            fetchDigitalData()
        }
    }

    /**
     * Subscription step. It reads isSuccess as a property on the payload, where the other steps
     * call isSuccess().
     */
    private fun fetchSubsData() {
        if (SubsTool.isRequireUpdate) {
            RequestTool.subs { status, subsObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@subs

                if (status == HttpTool.Result.Success && subsObject != null && subsObject.isSuccess) {
                    SubsTool.subsObject = subsObject
                    SubsTool.markDataUpdated()
                }

                fetchExclusiveData()
            }
        } else {
            fetchExclusiveData()
        }
    }

    /**
     * Each data step has the same shape: request only when the tool reports isRequireUpdate, store
     * the object and call markDataUpdated only on Success with a successful payload, then call the
     * next step in every case. A failed request therefore leaves both the old data and its update
     * mark unchanged. The order is TicketEzding, TicketPlus, subs, then exclusive.
     */
    private fun fetchTicketEzdingData() {
        if (TicketEzdingTool.isRequireUpdate) {
            RequestTool.ticketEzding { status, ticketEzdingObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@ticketEzding

                if (status == HttpTool.Result.Success && ticketEzdingObject != null && ticketEzdingObject.isSuccess()) {
                    TicketEzdingTool.ticketEzdingObject = ticketEzdingObject
                    TicketEzdingTool.markDataUpdated()
                }

                fetchTicketPlusData()
            }
        } else {
            fetchTicketPlusData()
        }
    }

    /**
     * Continues to subscriptions whether or not the TicketPlus request succeeded.
     */
    private fun fetchTicketPlusData() {
        if (TicketPlusTool.isRequireUpdate) {
            RequestTool.ticketPlus { status, ticketPlusObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@ticketPlus

                if (status == HttpTool.Result.Success && ticketPlusObject != null && ticketPlusObject.isSuccess()) {
                    TicketPlusTool.ticketPlusObject = ticketPlusObject
                    TicketPlusTool.markDataUpdated()
                }

                fetchSubsData()
            }
        } else {
            fetchSubsData()
        }
    }

    private fun fetchVodAdultData() {
        if (VodAdultTool.isRequireUpdate) {
            RequestTool.vodAdult { status, vodAdultObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@vodAdult

                if (status == HttpTool.Result.Success && vodAdultObject != null) {
                    VodAdultTool.vodAdultObject = vodAdultObject
                    // 保存新的更新日期
                    VodAdultTool.markDataUpdated()
                }

                fetchTicketEzdingData()
            }
        } else {
            fetchTicketEzdingData()
        }
    }

    /**
     * getAd controls only whether the ad step follows. With true, the ad step runs after parsing
     * finishes, at once on a failed request, or at once when VodTool reports no update is needed.
     * Vod data is marked updated only after setupVodData returns.
     */
    private fun fetchVodData(getAd: Boolean = true) {
        if (VodTool.isRequireUpdate) {
            RequestTool.vod { status, vodObject ->
                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@vod

                if (status == HttpTool.Result.Success && vodObject != null) {
                    // Parsing runs off the main thread. withContext(Dispatchers.Main) then brings
                    // the chain back to the main thread, where the remaining steps and the update
                    // dialog run.
                    CoroutineScope(Dispatchers.IO).launch {
                        // 下載資料並解析
                        VodTool.setupVodData(this@SplashActivity, vodObject)

                        // 保存新的更新日期
                        VodTool.markDataUpdated()

                        withContext(Dispatchers.Main) {
                            if (getAd) fetchAdData()
                        }
                    }

                } else if (getAd) {
                    fetchAdData()
                }
            }
        } else if (getAd) {
            fetchAdData()
        }
    }

    /**
     * finish() only schedules the splash to close, so startActivity below still runs. The
     * isDestroyed check keeps a late callback from opening MainActivity after the splash is gone.
     */
    private fun gotoMain() {

        // 如果已經結束 activity，就不做後續動作
        if (isDestroyed) return

        finish()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setClass(this@SplashActivity, MainActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * When forced, neither the back button nor a touch outside cancels the dialog, and the button
     * calls OpenWebTool.openGooglePlay without dismissing it. A non-forced dismissal resumes the
     * chain at the ticket step, while a forced one closes the splash.
     */
    private fun showUpdateDialog(title: String, message: String, forced: Boolean) {

        val view = UpdateDialogBinding.inflate(LayoutInflater.from(this))

        view.updateDialogTitle.text = title
        view.updateDialogMessage.text = message
        view.updateDialogButton.setOnClickListener {
            OpenWebTool.openGooglePlay(this@SplashActivity)
        }

        MaterialDialog(this).show {
            customView(view = view.root)
            cancelOnTouchOutside(!forced)
            cancelable(!forced)
            onDismiss {

                // 如果已經結束 activity，就不做後續動作
                if (isDestroyed) return@onDismiss

                if (forced) {
                    finish()
                } else {
                    fetchTicketEzdingData()
                }
            }
        }
    }
}
