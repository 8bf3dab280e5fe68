/*
 * Maps a parsed MCard object to Success, or a null one to DataParsingFailed, through sendResult.
 */
package tw.com.talrolor.sydavik.tool

fun MCardCallback.handleMCardResult(resultObject: Any?) {
    if (resultObject != null) {
        this.sendResult(HttpTool.Result.Success, resultObject)
    } else {
        this.sendResult(HttpTool.Result.DataParsingFailed, null)
    }
}
