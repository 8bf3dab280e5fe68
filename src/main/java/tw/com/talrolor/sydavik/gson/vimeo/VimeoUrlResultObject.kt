/*
 * Gson model for one CDN entry; hlsUrl reads only url.
 */
package tw.com.talrolor.sydavik.gson.vimeo

data class VimeoUrlResultObject(
    val avc_url: String?,
    val origin: String?,
    val url: String?
)
