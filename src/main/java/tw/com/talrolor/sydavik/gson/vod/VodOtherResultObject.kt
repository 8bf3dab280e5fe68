package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property carries an annotation, even where it repeats the property name.
 */
data class VodOtherResultObject(
    @b_2("bank_id")
    val bankId : String?,
    @b_2("cname")
    val cname : String?,
    @b_2("id")
    val id : String?
)
