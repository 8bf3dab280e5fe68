/*
 * Holds one tvod_sn list entry, with a nullable id.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginTvodSnResultObject(
    val id: String?
)
