/*
 * The tix block has the same shape as the exclusive block, with headline, HTML subheadline and
 * image list.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class AppConfigTixResultObject(
    val headline: String?,
    @field: SerializedName("sub_headline_html")
    val subHeadlineHtml: String?,
    val images: List<String>?,
)
