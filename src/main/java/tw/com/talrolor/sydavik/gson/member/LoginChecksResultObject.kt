/*
 * Gson fills the nullable free-period flag from a differently named JSON key.
 */
package tw.com.talrolor.sydavik.gson.member

import com.google.gson.annotations.SerializedName

data class LoginChecksResultObject(
    @SerializedName("fuckduring2") val isInFreePeriod: Boolean?
)
