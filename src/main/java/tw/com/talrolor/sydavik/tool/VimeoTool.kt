/*
 * Fetches a Vimeo player config asynchronously and passes the parsed result to a listener.
 * fetchVideoData takes the URL's last path segment as the identifier, builds an OkHttp call to the
 * player host and enqueues it. Transport errors report NetworkFailed, while a non-2xx status,
 * unparseable JSON or an exception while building the call report DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.vimeo.VimeoResultObject

object VimeoTool {

    private const val VIMEO_URL = "https://vimeo.com/%s"
    private const val VIMEO_CONFIG_URL = "https://player.vimeo.com/video/%s"

    /** Setting that points the player config at another host (e.g. "http://127.0.0.1:8080/"); unset keeps Vimeo's. */
    const val PLAYER_PROPERTY = "sydavik.vimeo.player"

    private fun extractWithIdentifier(identifier: String, referer: String?): Call {
        // The override host is joined straight to "video/%s", so it needs a trailing slash.
        val sConfigUrl = String.format(System.getProperty(PLAYER_PROPERTY)?.let { it + "video/%s" } ?: VIMEO_CONFIG_URL, identifier)
        // A null or blank referer falls back to the video's public page.
        val mReferer = if (referer.isNullOrBlank()) String.format(VIMEO_URL, identifier) else referer

        val client = OkHttpClient()
        val builder = Request.Builder()

        builder.url(sConfigUrl)
        builder.header("Content-Type", "application/json")
        builder.header("Referer", mReferer)

        val request = builder.build()

        return client.newCall(request)
    }

    private fun getExtractedIdentifier(url: String): String {
        val urlArray = url.split("/")
        return if (urlArray.isEmpty()) "" else urlArray[urlArray.size - 1]
    }

    fun fetchVideoData(
        url: String,
        referer: String?,
        listener: ((HttpTool.Result, VimeoResultObject?) -> Unit)?
    ) {
        try {
            val call = extractWithIdentifier(getExtractedIdentifier(url), referer)

            // OkHttp runs these callbacks on a worker thread, not the UI thread.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    listener?.invoke(HttpTool.Result.NetworkFailed, null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    if (code in 200..299) {
                        // string() also closes the body; a missing body counts as empty text.
                        val readBodyString = response.body?.string() ?: ""
                        val jsonResult = GsonTool.stringToObject<VimeoResultObject>(readBodyString)
                        listener?.invoke(if (jsonResult != null) HttpTool.Result.Success else HttpTool.Result.DataParsingFailed, jsonResult)
                    } else {
                        response.close()
                        listener?.invoke(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            })
        } catch (e: Exception) {
            listener?.invoke(HttpTool.Result.DataParsingFailed, null)
        }
    }

}
