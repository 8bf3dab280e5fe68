/*
 * Holds a response of category names, banners and product records, with data grouped as a list of
 * lists.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class ExclusiveResultObject(
    @SerializedName("all_category")
    val allCategory: List<String>?, 
    val banner: List<ExclusiveBannerResultObject>?, 
    val data: List<List<ExclusiveDataResultObject>>?,
    val message: String?,
    val status: String?
) {
    fun isSuccess(): Boolean {
        // Success needs status to equal "200" exactly; null gives false.
        return ("200").equals(status)
    }
}
