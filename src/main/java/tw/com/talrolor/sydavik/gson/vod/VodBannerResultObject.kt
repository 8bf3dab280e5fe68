/*
 * Gson banner entry; unannotated fields bind to same-named JSON keys, and the methods read the
 * drama and type strings.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodBannerResultObject(
    val order: String?,
    val id: String?,
    val bank_id: String?,
    val cname: String?,
    val ename: String?,
    val duration: String?,
    val ranking: String?,
    val banner_url: String?,
    val drama: String?,
    @SerializedName("drama_id")
    val dramaId:String?,
    val type:String?,
){
    /**
     * Only the exact string "1" counts; null, "0" or any other value gives false.
     */
    fun isDrama(): Boolean{
        return drama == "1"
    }

    fun isAdult():Boolean{
        return type == "lust"
    }

    /**
     * A null type yields "vod"; any other value, including "lust", returns unchanged.
     */
    fun bannerType():String{
        return type ?: "vod"
    }
}
