/*
 * Wraps a billing order response. Success means status equals the text "200", and a null status
 * counts as failure.
 */
package tw.com.talrolor.sydavik.gson

data class BillingOrderResultObject (
        val data    : BillingOrderDataResultObject?,
        val message : String?,
        val status  : String?
) {
        val isSuccess   : Boolean
                get() {
                        return status == "200"
                }
}
