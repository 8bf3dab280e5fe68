/*
 * Gson model for video metadata; thumb looks up thumbs by key.
 */
package tw.com.talrolor.sydavik.gson.vimeo

data class VimeoVideoResultObject(
    val title: String?,
    val duration: Int?,
    val thumbs: HashMap<String, String>?
)
