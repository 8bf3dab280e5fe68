/*
 * Gson model for the files object, carrying only its hls entry.
 */
package tw.com.talrolor.sydavik.gson.vimeo

data class VimeoFilesResultObject(
    val hls: VimeoHlsResultObject?
)
