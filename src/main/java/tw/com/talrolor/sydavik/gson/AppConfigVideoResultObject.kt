/*
 * The video block has the same three nullable fields, and Gson renames only sub_headline_html.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class AppConfigVideoResultObject(
    val headline: String?,
    @field: SerializedName("sub_headline_html")
    val subHeadlineHtml: String?,
    val images: List<String>?,
)
