/*
 * Holds a pay response; Gson fills paymentHtml from the JSON key "data", and a status of "200" or
 * "301" selects success or web payment, while any other value, null included, matches neither.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

/**
 * ticket plus pay result object
 */
data class TicketPlusPayResultObject(val message: String?,
                                     val status: String?,
                                     @SerializedName("data") val paymentHtml: String?) {
    fun isSuccess(): Boolean {
        return status == "200"
    }

    fun isRequirePayByWeb(): Boolean {
        return status == "301"
    }
}
