/*
 * Gson model pairing a name with its list of hashtag tags.
 */
package tw.com.talrolor.sydavik.gson.vod

data class VodHotResultObject(
    val name: String?,
    val tags: ArrayList<VodHotTagResultObject>?
)
