/*
 * Gson fills the index's exclusive block, and only sub_headline_html needs a renamed key.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class AppConfigExclusiveResultObject(
    val headline: String?,
    @field: SerializedName("sub_headline_html")
    val subHeadlineHtml: String?,
    val images: List<String>?,
)
