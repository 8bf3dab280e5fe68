/*
 * Maps a parsed gift voucher result to the callback. A non-null object sends Success with it, and
 * null sends DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import tw.com.talrolor.sydavik.gson.point.GiftVoucherResultObject

fun handleGiftVoucherResult(
    callback: GiftVoucherPostCallback,
    resultObject: GiftVoucherResultObject?
) {
    if (resultObject != null) {
        callback.sendResult(HttpTool.Result.Success, resultObject)
    } else {
        callback.sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
