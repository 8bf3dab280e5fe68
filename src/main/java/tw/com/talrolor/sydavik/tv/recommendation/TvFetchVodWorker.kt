/*
 * Background WorkManager job that fetches VOD data over the network and stores it. startWork turns
 * RequestTool.vod's callback into a ListenableFuture with CallbackToFutureAdapter. The future
 * fails on a bad response, or succeeds only after VodTool.setupVodData has finished on the IO
 * dispatcher.
 */
package tw.com.talrolor.sydavik.tv.recommendation

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TvFetchVodWorker(val context: Context, params: WorkerParameters) :
        ListenableWorker(context, params) {
    private val TAG = "TvFetchVodWorker"
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            RequestTool.vod { status, vodResult ->
                LogTool.printLog(TAG, "worker fetch: " + status)
                // A non-success status and a null result both end the job as failed; return@vod
                // leaves only the callback lambda.
                if (status != HttpTool.Result.Success || vodResult == null) {
                    completer.set(Result.failure())
                    return@vod
                }
                // Success is set only after setupVodData returns, so WorkManager does not see the
                // job as done while data is still being written.
                CoroutineScope(Dispatchers.IO).launch {
                    VodTool.setupVodData(context, vodResult)
                    completer.set(Result.success())
                }
            }
            // The getFuture lambda must return a value, which the adapter keeps only as a debug
            // tag; Unit is returned.
            Unit
        }
    }
}
