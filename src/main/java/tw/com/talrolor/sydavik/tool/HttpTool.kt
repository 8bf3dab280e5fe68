/*
 * Sends HTTP requests through one shared OkHttpClient and hands each outcome to a callback as a
 * Result plus, for the typed calls, a body parsed by GsonTool into T. The get, post, delete and
 * upload helpers build a request body and log the call, then pass it to sendRequest. sendRequest
 * queues the call and delivers results on the main dispatcher. sendRequestAsync and getAsync block
 * the calling thread with execute and invoke the callback on that same thread. getRequest turns a
 * Method into the OkHttp verb, and postForPay returns the raw text without parsing it.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.IOException
import java.util.concurrent.TimeUnit

object HttpTool {
    const val TAG = "HttpTool"
    /**
     * A plain text replace removes this fragment before parsing, so {"code":0,"data":[]} becomes
     * {"code":0} and data ends up absent in T. It matches only exactly, so "data": [] with a space
     * is left as it is.
     */
    const val EMPTY_DATA_ARRAY = ",\"data\":[]"
    /**
     * Built on first access and then reused by every request; callTimeout caps the whole call at
     * 40 seconds across connect, write and read.
     */
    val builder: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)   // 連接超時時間
            .readTimeout(30, TimeUnit.SECONDS)      // 讀取超時時間
            .writeTimeout(30, TimeUnit.SECONDS)     // 寫入超時時間
            .callTimeout(40, TimeUnit.SECONDS)      // 整個 call 超時時間
            .build()
    }

    fun mediaTypeJson(): MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * reified lets GsonTool see T at run time; callback is noinline because the anonymous Callback
     * captures it. A null callback still sends the request and drops the outcome.
     */
    inline fun <reified T> sendRequest(url: String, body: RequestBody?, method: Method, noinline callback: ((result: Result, data: T?) -> Unit)? = null) {
        val request: Request = getRequest(method, url, body)
        builder.newCall(request).enqueue(object : Callback {
            fun sendResult(result: Result, data: T?) {
                callback?.invoke(result, data)
            }

            // OkHttp calls this on its own thread, so the outcome is posted to the main
            // dispatcher.
            override fun onFailure(call: Call, e: IOException) {
                CoroutineScope(Dispatchers.Main).launch { sendResult(Result.NetworkFailed, null) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The HTTP status is not checked, so an error page whose body parses as T still
                // reports Success.
                response.body?.let {
                    // string() reads the whole body into memory and closes it.
                    val jsonString = it.string().replace(EMPTY_DATA_ARRAY, "")
                    val resultObject: T? = GsonTool.stringToObject<T>(jsonString)
                    LogTool.printLog("request result", jsonString)

                    // results are handed back on the main thread, as are the failures
                    CoroutineScope(Dispatchers.Main).launch {
                        // A body that parses to null reports DataParsingFailed rather than
                        // Success.
                        resultObject?.let { sendResult(Result.Success, it) } ?: sendResult(Result.DataParsingFailed, null)
                    }
                } ?: CoroutineScope(Dispatchers.Main).launch { sendResult(Result.DataParsingFailed, null) }
            }
        })
    }

    /**
     * Runs synchronously on the caller's thread. It returns false only when an exception is
     * caught.
     */
    inline fun <reified T> sendRequestAsync(url: String, body: RequestBody?, method: Method, noinline callback: ((result: Result, data: T?) -> Unit)? = null): Boolean {
        val request: Request = getRequest(method = method, url = url, body = body)
        val response: Call = builder.newCall(request = request)
        try {
            // A missing body returns true without invoking the callback.
            val responseBody: ResponseBody = response.execute().body ?: return true
            responseBody.byteStream().use { stream ->
                val jsonString = stream.bufferedReader().use(BufferedReader::readText).replace(EMPTY_DATA_ARRAY, "")
                val result: T? = GsonTool.stringToObject<T>(jsonString)
                LogTool.printLog("request result", jsonString)
                if (result != null) {
                    callback?.invoke(Result.Success, result)
                } else {
                    callback?.invoke(Result.DataParsingFailed, null)
                }
            }
            return true
        } catch (e: Exception) {
            // Any exception, whether from the network or from parsing, is reported as
            // NetworkFailed.
            callback?.invoke(Result.NetworkFailed, null)
            return false
        }
    }

    /**
     * The fields are form-encoded in HashMap iteration order, which need not match insertion
     * order.
     */
    inline fun <reified T> post(url: String, body: HashMap<String, String>, noinline callback: ((result: Result, data: T?) -> Unit)? = null) {
        val formBodyBuilder = FormBody.Builder()
        body.forEach { (key: String, value: String) -> formBodyBuilder.add(key, value) }
        LogTool.printLog(TAG, "post | $url\n$body")
        sendRequest(url = url, body = formBodyBuilder.build(), method = Method.POST, callback = callback)
    }

    inline fun <reified T> get(url: String, noinline callback: ((result: Result, data: T?) -> Unit)? = null) {
        LogTool.printLog(TAG, "get | $url")
        sendRequest(url = url, body = null, method = Method.GET, callback = callback)
    }

    /**
     * Works like sendRequestAsync for a GET with no body, including returning true without a
     * callback when the body is null.
     */
    inline fun <reified T> getAsync(url: String, noinline callback: ((result: Result, data: T?) -> Unit)? = null): Boolean {
        LogTool.printLog(TAG, "get | $url")
        val request: Request = getRequest(method = Method.GET, url = url, body = null)
        val response: Call = builder.newCall(request)
        try {
            val body: ResponseBody = response.execute().body ?: return true
            body.byteStream().use { stream ->
                val jsonString = stream.bufferedReader().use(BufferedReader::readText).replace(EMPTY_DATA_ARRAY, "")
                val result: T? = GsonTool.stringToObject<T>(jsonString)
                LogTool.printLog("request result", jsonString)
                if (result != null) {
                    callback?.invoke(Result.Success, result)
                } else {
                    callback?.invoke(Result.DataParsingFailed, null)
                }
            }
            return true
        } catch (e: Exception) {
            callback?.invoke(Result.NetworkFailed, null)
            return false
        }
    }

    inline fun <reified T> post(url: String, jsonBody: String, noinline callback: ((result: Result, data: T?) -> Unit)? = null) {
        val mediaType: MediaType = mediaTypeJson()
        val body: RequestBody = jsonBody.toRequestBody(mediaType)
        LogTool.printLog(TAG, "post | $url\n$jsonBody")
        sendRequest(url = url, body = body, method = Method.POST, callback = callback)
    }

    inline fun <reified T> delete(url: String, body: String, noinline callback: ((result: Result, data: T?) -> Unit)? = null) {
        val mediaType: MediaType = mediaTypeJson()
        val rb: RequestBody = body.toRequestBody(mediaType)

        LogTool.printLog(TAG, "post | $url\n$body")

        sendRequest(url = url, body = rb, method = Method.DELETE, callback = callback)
    }

    /**
     * getRequest sends UPLOAD as POST, with the multipart body unchanged.
     */
    inline fun <reified T> upload(url: String, body: MultipartBody, noinline callback: ((result: Result, data: T?) -> Unit)? = null) {
        sendRequest(url = url, body = body, method = Method.UPLOAD, callback = callback)
    }

    fun postForPay(url: String, jsonBody: String, callback: ((result: Result, string: String?) -> Unit)? = null) {
        val mediaType: MediaType = mediaTypeJson()
        val body: RequestBody = jsonBody.toRequestBody(mediaType)

        LogTool.printLog(TAG, "post | $url\n$jsonBody")
        sendPayRequest(url = url, body = body, method = Method.POST, callback = callback)
    }

    private fun sendPayRequest(url: String, body: RequestBody?, method: Method, callback: ((result: Result, string: String?) -> Unit)? = null) { getRequest(method, url, body).let {
        builder.newCall(it).enqueue(object : Callback {
            // Unlike onResponse, this callback runs directly on OkHttp's background thread and not
            // on the main dispatcher.
            override fun onFailure(call: Call, e: IOException) {
                callback?.invoke(Result.NetworkFailed, null)
            }

            // Every response reports Success with the raw body text, whatever its status. Nothing
            // is parsed, and the callback runs on the main thread.
            override fun onResponse(call: Call, response: Response) {
                // A null body gives Success with null text.
                val text = response.body?.string()
                CoroutineScope(Dispatchers.Main).launch { callback?.invoke(Result.Success, text) }
            }
        })
    } }

    /**
     * Request.Builder defaults to GET, so the else branch needs nothing. A POST or DELETE with a
     * null body also stays GET; getRequest(Method.POST, url, null) builds a GET request.
     */
    fun getRequest(method: Method, url: String?, body: RequestBody?): Request = Request.Builder().url(url ?: "").let {
        when (method) {
            Method.POST, Method.UPLOAD -> { if (body != null) { it.post(body) } }
            Method.DELETE -> { if (body != null) { it.delete(body) } }
            else -> {}
        }
        it.build()
    }

    /**
     * UPLOAD differs from POST only in name; both map to post().
     */
    enum class Method { GET, POST, DELETE, UPLOAD }
    /**
     * Success means the body parsed to a non-null T, except in postForPay, where it means any
     * response arrived.
     */
    enum class Result { Success, DataParsingFailed, NetworkFailed }
}
