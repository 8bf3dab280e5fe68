/*
 * Holds an order response; each helper compares status as a string with one fixed code ("200",
 * "410", "301"), so any other status makes all three return false.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

/**
 * ticket plus order result object
 */
data class TicketPlusOrderResultObject(var status: String,
                                       var message: String?,
                                       var data: TicketPlusOrderDataResultObject?,
                                       var pick_code: String?,
                                       var login_url: String?) {
    fun isSuccess(): Boolean {
        return status == "200"
    }

    fun isExpire(): Boolean {
        return status == "410"
    }

    fun isRequirePayByWeb(): Boolean {
        return status == "301"
    }
}
