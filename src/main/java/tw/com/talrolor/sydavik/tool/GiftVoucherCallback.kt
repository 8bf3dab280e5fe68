/*
 * Turns an OkHttp response into a parsed BaseResultObject for an optional completion that is
 * called on the main dispatcher. The body is read as UTF-8 text, empty "data" arrays are stripped,
 * and then Gson parses the text.
 */
package tw.com.talrolor.sydavik.tool

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.tool.HttpTool.Result

class GiftVoucherCallback(private val completion: ((Result, Any?) -> Unit)?) : Callback {

    /**
     * Launching on Dispatchers.Main moves the completion off OkHttp's callback thread; a null
     * completion makes this a no-op.
     */
    private fun sendResult(result: Result, t: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.let {
                it(result, t)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            var result: Any? = null
            response.body?.byteStream()?.use {
                BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use {
                    it.readText()
                }.let {
                    // Drop empty "data" arrays before parsing
                    val targetText = ",\"data\":[]"
                    val replacement = ""
                    // Only the exact comma-prefixed, space-free text matches: {"code":0,"data":[]}
                    // becomes {"code":0}, but "data": [] with a space stays.
                    val replacedText = it.replace(targetText, replacement)
                    GsonTool.stringToObject<BaseResultObject>(replacedText).let {
                        result = it
                    }
                    LogTool.printLog("request result", replacedText)
                    CoroutineScope(Dispatchers.Main).launch {
                        result?.let {
                            sendResult(Result.Success, it)
                            return@launch
                        } ?: run {
                            sendResult(Result.DataParsingFailed, null)
                        }
                    }
                }
            } ?: run {
                // A null body returns here, and the completion is never called.
                return
            }
        } catch (e: Exception) {
            // Exceptions from reading or parsing also land here, so they report NetworkFailed
            // rather than DataParsingFailed.
            sendResult(Result.NetworkFailed, null)
        }
    }
}
