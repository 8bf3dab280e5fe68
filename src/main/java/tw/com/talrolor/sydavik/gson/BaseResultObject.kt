/*
 * Wraps a server reply's status and message, with checks that each compare status against one
 * fixed code string.
 */
package tw.com.talrolor.sydavik.gson

data class BaseResultObject(val status: String?, val message: String?) {

    fun isSuccess(): Boolean {
        return status == "200"
    }

    fun isRequirePayByWeb(): Boolean {
        return status == "301"
    }

    fun isAlreadySendServer(): Boolean {
        return status == "402"
    }

    /**
     * Shares status 401 with isSomethingNotVerify, so both answer alike.
     */
    fun requireVerify(): Boolean {
        return status == "401"
    }

    fun isSomethingNotVerify(): Boolean{
        return status == "401"
    }

    fun isPointNotEnough(): Boolean{
        return status == "416"
    }
}
