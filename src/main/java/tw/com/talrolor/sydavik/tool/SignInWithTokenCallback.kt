/*
 * Callback that logs a token renewal and reports Success.
 */
package tw.com.talrolor.sydavik.tool

import gb.d_2
import hb.e0_2

internal class SignInWithTokenCallback(private val completion: ((FirebaseTool.FirebaseResult) -> Unit)?) :
    (d_2) -> Unit {
    override fun invoke(result: d_2) {
        // The cast throws if the result is of another type, and completion is then skipped.
        val successResult = result as e0_2
        LogTool.printLog("Firebase.renewUserToken", "success ${successResult.b}")
        completion?.invoke(FirebaseTool.FirebaseResult.Success)
    }
}
