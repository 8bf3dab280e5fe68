/*
 * Gson maps a film entry's name and url keys, each nullable.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsFilmResultObject(
    @SerializedName("name")
    val name: String?,

    @SerializedName("url")
    val url: String?,
)
