/*
 * Passes a decoded credit-card subscription result to its owner: Success with the object,
 * otherwise DataParsingFailed with null.
 */
package tw.com.talrolor.sydavik.tool

class SubsCreditCardResultHandler(private val resultObject: Any?,private val owner: SubsCreditCardCallback) {
    fun handle(){
        resultObject?.let {
            owner.sendResult(HttpTool.Result.Success, it)
        }?: owner.sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
