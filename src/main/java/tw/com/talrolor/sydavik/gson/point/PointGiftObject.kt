/*
 * Holds a gift list with a string status code.
 */
package tw.com.talrolor.sydavik.gson.point

data class PointGiftObject(
    val gifts: List<Gift>,
    val voucher_count: String?,
    val message: String?,
    val status: String?
) {
    /**
     * Only the exact string "200" counts as success.
     */
    val isSuccess
        get() = status =="200"
}
