/*
 * Gson model for hls data, holding only the nested CDN entries.
 */
package tw.com.talrolor.sydavik.gson.vimeo

data class VimeoHlsResultObject(
    val cdns: VimeoCdnsResultObject?
)
