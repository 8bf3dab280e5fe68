/*
 * Reports a non-null parsed object as Success and null as DataParsingFailed through the given
 * YtCallback.
 */
package tw.com.talrolor.sydavik.tool

class YtResultLambda(private val resultObject: Any?, private val callback: YtCallback) {

    fun invoke() {
        resultObject?.let {
            callback.sendResult(HttpTool.Result.Success, it)
        } ?: run {
            callback.sendResult(HttpTool.Result.DataParsingFailed, null)
        }
    }
}
