/*
 * Serializes its own fields into a post body with GsonTool, then hashes that same body with
 * HashTool.gpHash.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HashTool

data class DrmRequestObject(
    @SerializedName("member_id")
    val memberId: String,

    @SerializedName("movie_id")
    val movieId: Int,

    val platform: String = "android",
    val preview: Int = 0
){
    /**
     * The hash covers exactly the string that postData returns.
     */
    fun apiHash(): String = HashTool.gpHash(postData())

    fun postData(): String {
        return GsonTool.objectToString(this)
    }
}
