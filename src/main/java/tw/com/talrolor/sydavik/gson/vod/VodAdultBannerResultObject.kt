/*
 * Holds banner fields, all nullable strings mapped from snake_case names such as bank_id and
 * pic_url_1, so seq and id stay text rather than numbers.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodAdultBannerResultObject(
    @SerializedName("bank_id")
    val bankId: String?,

    @SerializedName("cname")
    val cname: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("pic_url_1")
    val picUrl1: String?,

    @SerializedName("seq")
    val seq: String?,

    @SerializedName("status")
    val status: String?
)
