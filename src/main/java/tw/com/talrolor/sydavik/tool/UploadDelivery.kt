/*
 * Turns a parsed JsonObject into Success, or a null parse result into DataParsingFailed, by
 * calling the supplied sendResult.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.JsonObject

internal fun deliverUploadResult(sendResult: (HttpTool.Result, Any?) -> Unit, resultObject: JsonObject?) {
    if (resultObject != null) {
        sendResult(HttpTool.Result.Success, resultObject)
    } else {
        sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
