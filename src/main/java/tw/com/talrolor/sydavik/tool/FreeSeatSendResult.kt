/*
 * Holds a completion, result and payload, and invoke passes the last two to the completion if
 * present.
 */
package tw.com.talrolor.sydavik.tool

class FreeSeatSendResult(private val completion: ((result: HttpTool.Result, t: Any?) -> Unit)?, private val result: HttpTool.Result, private val t: Any?) {
    operator fun invoke() { completion?.let { completion.invoke(result, t) } }
}
