/*
 * Wraps a payload under a function name.
 */
package tw.com.talrolor.sydavik.gson.subs

data class PayShellResultObject(
    val functionname: String?,
    val args: PayResultObject?,
) {
    /**
     * Compares the string status; a null args or status gives false.
     */
    fun isSuccess(): Boolean = this.args?.status == "200"
}
