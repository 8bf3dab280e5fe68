/*
 * Holds a login card's ID and last digits as nullable strings.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginCreditResultObject(
    val card_id: String?,
    val last_digits: String?
)
