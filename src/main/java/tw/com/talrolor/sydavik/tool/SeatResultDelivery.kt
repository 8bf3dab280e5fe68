/*
 * Chooses the outcome for SeatCallback: Success with the parsed object, or DataParsingFailed with
 * null when parsing gave nothing.
 */
package tw.com.talrolor.sydavik.tool

class SeatResultDelivery(private var resultObject: Any?, private val owner: SeatCallback) {
    operator fun invoke() {
        resultObject?.let {
            owner.sendResult(HttpTool.Result.Success, resultObject)
        } ?: owner.sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
