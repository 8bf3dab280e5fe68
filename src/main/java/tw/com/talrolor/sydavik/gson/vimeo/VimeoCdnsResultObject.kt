/*
 * Gson model for the two CDN entries, each mapped from its JSON key by SerializedName.
 */
package tw.com.talrolor.sydavik.gson.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoCdnsResultObject(
    @SerializedName("akfire_interconnect_quic")
    val akfire: VimeoUrlResultObject?,
    @SerializedName("fastly_skyfire")
    val skyfire: VimeoUrlResultObject?
)
