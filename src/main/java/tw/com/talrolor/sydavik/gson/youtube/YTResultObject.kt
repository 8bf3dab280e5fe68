/*
 * Top-level Gson response with item lists keyed by string; isSuccess needs status exactly "200".
 */
package tw.com.talrolor.sydavik.gson.youtube

data class YTResultObject(
    val status: String?,
    val message: String?,
    var data: LinkedHashMap<String, ArrayList<YTItemResultObject>>?,
    val tag_order: ArrayList<String>
) {
    fun isSuccess() = status == "200"
}
