/*
 * Reports a non-null parsed object to owner as Success, and null as DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import tw.com.talrolor.sydavik.tool.HttpTool.Result

fun collectResultBlock(resultObject: Any?, owner: CollectCallback) {
    if (resultObject != null) {
        owner.sendResult(Result.Success, resultObject)
    } else {
        owner.sendResult(Result.DataParsingFailed, null)
    }
}
