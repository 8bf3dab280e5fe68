/*
 * Gson model for a YouTube item holding its entries; isLive reads only the first entry.
 */
package tw.com.talrolor.sydavik.gson.youtube

data class YTItemResultObject(
    val id: String,
    var title: String?,
    val actor: String?,
    val playlistId: String?,
    val videoId: String?,
    val list: List<YTItemListResultObject>,
    val youtube: String?
) {
    fun isGoApp() = youtube == "1"

    /**
     * An empty list gives false instead of throwing.
     */
    fun isLive() = list.firstOrNull()?.isLive() ?: false
}
