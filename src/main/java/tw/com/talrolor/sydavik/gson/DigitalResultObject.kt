/*
 * Wraps a list of named URL entries with a response status and message.
 */
package tw.com.talrolor.sydavik.gson

data class DigitalResultObject(
        val data: List<DigitalDataResultObject>?,
        val message: String?,
        val status: String?
) {
    fun isSuccess(): Boolean {
        // The literal is the receiver, so a null status returns false.
        return ("200").equals(status)
    }
}
