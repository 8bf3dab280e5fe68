/*
 * Gson model holding one hashtag; VodHotResultObject lists these as tags.
 */
package tw.com.talrolor.sydavik.gson.vod

data class VodHotTagResultObject(
    val hashtag: String?
)
