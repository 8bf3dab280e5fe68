/*
 * Holds a whole parsed response: a status and message, plus banner, hashtag, category and drama
 * collections, with items keyed by tag. tagOrder lists tag names, which can be looked up in the
 * data and hashtag maps. Nullable types let a key that is missing from the JSON stay null.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodResultObject(
    val status : String?,
    val message : String?,
    val banner: ArrayList<VodBannerResultObject>?,
    var data : HashMap<String, ArrayList<VodItemResultObject>>?,
    @SerializedName("tag_order")
    val tagOrder : ArrayList<String>?,
    @SerializedName("hash_tag")
    val hashtag : HashMap<String, ArrayList<VodHashtagItemResultObject>>?,
    @SerializedName("hash_tag_hot")
    val hashtagHot: ArrayList<VodHotResultObject>?,
    @SerializedName("new_launched")
    val newLaunched : ArrayList<VodNewResultObject>?,
    @SerializedName("coming_soon")
    val comingSoon : ArrayList<VodComingItemResultObject>?,
    val category: ArrayList<VodCategoryResultObject>?,
    val dramas: ArrayList<VodDramaResultObject>?,
    val other: List<VodOtherResultObject>?
) {
    /**
     * Success means the status string equals "200" exactly, so a null status counts as failure.
     */
    fun isSuccess() = status == "200"
}
