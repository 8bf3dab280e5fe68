package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so callers must handle a missing name or url.
 */
data class SubsFilmResultObject(
    @b_2("name")
    val name: String?,

    @b_2("url")
    val url: String?,
)
