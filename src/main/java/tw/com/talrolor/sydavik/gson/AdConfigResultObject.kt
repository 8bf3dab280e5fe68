/*
 * Holds a parsed configuration response: status, message, untyped lists, ad data, checks and
 * popups.
 */
package tw.com.talrolor.sydavik.gson

data class AdConfigResultObject(
        val status: String?,
        val message: String,
        val identity: List<Any?>,
        val sydavik: List<Any?>,
        val films: List<Any?>,
        val news: List<Any?>,
        val data: AdData,
        val checks: Checks,
        val popups: List<Popup>
) {
        /**
         * Only the exact string "200" counts as success, so a null status fails.
         */
        fun isSuccess(): Boolean {
                return status == "200"
        }
}
