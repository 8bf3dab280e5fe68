/*
 * Gson model of a response with banners, a tag, a v string and vod groups; unannotated other binds
 * to the key "other".
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodAdultResultObject(
    @SerializedName("banner")
    val banner: List<VodAdultBannerResultObject>?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("v")
    val v: String?,
    @SerializedName("vod")
    val vod: List<VodAdultItemResultObject>?,
    val other:List<VodAdultItemDataResultObject>?
)
