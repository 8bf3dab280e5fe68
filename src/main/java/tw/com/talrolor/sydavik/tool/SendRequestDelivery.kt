/*
 * Maps the parsed body to a result: a non-null object becomes Success carrying it, and null
 * becomes DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.JsonObject

internal fun SendRequestCallback.deliverResult(resultObject: JsonObject?) {
    if (resultObject != null) {
        sendResult(HttpTool.Result.Success, resultObject)
    } else {
        sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
