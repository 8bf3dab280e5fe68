/*
 * Top-level Gson model whose getters walk the all-nullable tree to pick a stream URL and a
 * thumbnail.
 */
package tw.com.talrolor.sydavik.gson.vimeo

data class VimeoResultObject(
    val video: VimeoVideoResultObject?,
    val request: VimeoRequestResultObject?
) {
    val hlsUrl: String
        get() {
            // The first non-blank URL wins, akfire before skyfire; if neither has one, the result
            // is an empty string.
            request?.files?.hls?.cdns?.akfire?.url?.let {
                if (it.isNotBlank()) return it
            }
            request?.files?.hls?.cdns?.skyfire?.url?.let {
                if (it.isNotBlank()) return it
            }
            return ""
        }

    /**
     * Takes the "base" thumbnail, then "1280", then an empty string.
     */
    val thumb: String
        get() = video?.thumbs?.get("base") ?: video?.thumbs?.get("1280") ?: ""
}
