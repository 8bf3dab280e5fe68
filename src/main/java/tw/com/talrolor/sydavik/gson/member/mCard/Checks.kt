/*
 * Gson model with one bundle flag, null when the key is missing.
 */
package tw.com.talrolor.sydavik.gson.member.mCard

import com.google.gson.annotations.SerializedName

data class Checks(
    @SerializedName("bundle")
    val bundle: Boolean?
)
