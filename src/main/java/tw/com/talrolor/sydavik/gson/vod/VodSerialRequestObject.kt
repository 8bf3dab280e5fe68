/*
 * Holds one VOD serial-number request and builds both its form fields and its token from the same
 * member and serial values.
 */
package tw.com.talrolor.sydavik.gson.vod

import tw.com.talrolor.sydavik.tool.HashTool
import java.util.HashMap

data class VodSerialRequestObject(
    val serial: String,
    val memberId: String,
    val movieId: String,
    val tag: String = "tvod",
) {
    /**
     * Joins memberId then serial with no separator and passes that string to HashTool.gpHash.
     */
    fun apiToken(): String {
        return HashTool.gpHash(
            "${this.memberId}${this.serial}"
        )
    }

    fun postData(): HashMap<String, String> {
        return hashMapOf(
            "member_id" to this.memberId,
            "serialnumber" to this.serial,
            "movie_id" to this.movieId,
            "tag" to this.tag,
        )
    }
}
