/*
 * A non-null parsed object goes to the owning callback as Success, and null goes as
 * DataParsingFailed with no payload.
 */
package tw.com.talrolor.sydavik.tool

class FreeSeatResultDelivery(private var resultObject: Any?, private val owner: FreeSeatCallback) {
    operator fun invoke() {
        resultObject?.let {
            owner.sendResult(HttpTool.Result.Success, resultObject)
        } ?: owner.sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
