package tw.com.talrolor.sydavik.gson.vimeo

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either CDN entry may be null; VimeoResultObject.hlsUrl tries akfire first, then skyfire.
 */
data class VimeoCdnsResultObject(
    @b_2("akfire_interconnect_quic")
    val akfire: VimeoUrlResultObject?,
    @b_2("fastly_skyfire")
    val skyfire: VimeoUrlResultObject?
)
