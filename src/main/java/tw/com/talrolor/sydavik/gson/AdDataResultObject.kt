/*
 * Describes one ad entry. SerializedName on each backing field maps the JSON snake_case keys onto
 * camelCase properties, and the timings are kept as strings.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class AdDataResultObject(
        @field:SerializedName("button_text")
        val buttonText: String?,
        @field:SerializedName("button_url")
        val buttonUrl: String?,
        @field:SerializedName("icon_text")
        val iconText: String?,
        val m3u8: String?,
        val mp4: String?,
        @field:SerializedName("skip_seconds")
        val skipSeconds: String?,
        @field:SerializedName("again_seconds")
        var againSeconds: String?,
        val click: String?,
        @field:SerializedName("click_url")
        val clickUrl: String?
) {
        /**
         * The click flag is a string: only "1" returns true, and null or any other value gives
         * false.
         */
        fun shouldClick(): Boolean {
                return click == "1"
        }
}
