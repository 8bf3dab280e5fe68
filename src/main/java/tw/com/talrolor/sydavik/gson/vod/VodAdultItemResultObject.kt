/*
 * Gson-mapped entry of a vod list: each @SerializedName key fills a nullable property, so an
 * absent key leaves null, and nested "data" items become a list.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodAdultItemResultObject(
    @SerializedName("data")
    val data: List<VodAdultItemDataResultObject>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("insert_time")
    val insertTime: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("seq")
    val seq: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("update_time")
    val updateTime: String?,
)
