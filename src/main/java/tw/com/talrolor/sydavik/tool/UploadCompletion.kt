/*
 * Invokes an optional completion with a result and a payload inside a new main-dispatcher
 * coroutine; a null completion does nothing.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun deliverUploadCompletion(
    completion: ((HttpTool.Result, Any?) -> Unit)?,
    result: HttpTool.Result,
    t: Any?
) {
    CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, t) }
}
