/*
 * Gson fills message and status from same-named JSON keys; either may be null.
 */
package tw.com.talrolor.sydavik.gson.subs

data class PayResultObject(
    val message: String?,
    val status: String?,
)
