/*
 * A Gson-mapped event with banner, text, colour and stage fields. isExpired parses expireTime in
 * the device time zone and compares it with the current moment.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.gson.annotations.SerializedName

data class McardFuBaoEventResultObject(
    @SerializedName(value = "banner_url") val bannerUrl : String?,
    @SerializedName(value = "bg_color") val bgColor : String?,
    @SerializedName(value = "confirm_text") val confirmText : String?,
    @SerializedName(value = "content") val content : String?,
    @SerializedName(value = "email_text") val emailText : String?,
    @SerializedName(value = "headline") val headline : String?,
    @SerializedName(value = "id") val id : String?,
    @SerializedName(value = "expire_time") val expireTime : String?,
    @SerializedName(value = "stages") val stages : List<McardFuBaoStageResultObject>?
) {
    /**
     * A null or empty expireTime counts as not expired.
     */
    fun isExpired() = if (expireTime.isNullOrEmpty()) false else {
        try{
            val df : DateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).apply {
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over.
                this.isLenient = false
            }
            //If not valid, it will throw ParseException
            val birthDate : Date = df.parse(expireTime!!)
            // For example, "2020-01-01 00:00:00" reports expired at any later moment.
            Date().after(birthDate)
        }catch (e : Exception){
            // Any parse failure also yields false, so a malformed time never expires.
            false
        }
    }
}
