/*
 * Receives a broadcast and, only below Android 12L (API 32, S_V2), calls
 * TvChannelTool.setupDailyFetchWorker to schedule the VOD fetch work; on newer releases it does
 * nothing.
 */
package tw.com.talrolor.sydavik.tv.recommendation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.TvChannelTool

class TvFetchVodReceiver : BroadcastReceiver() {
    private val TAG = "TvFetchVodReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        // Returning here on API 32 and above means the worker setup below runs only on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            return
        }
        LogTool.printLog(TAG, "receive broadcast")
        TvChannelTool.setupDailyFetchWorker(context)
    }
}
