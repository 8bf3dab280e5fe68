/*
 * Holds the four index sections, each nullable, with Gson matching every field by name.
 */
package tw.com.talrolor.sydavik.gson

data class AppConfigIndexResultObject(
    val banner: List<AppConfigBannerResultObject>?,
    val exclusive: AppConfigExclusiveResultObject?,
    val tix: AppConfigTixResultObject?,
    val video: AppConfigVideoResultObject?,
)
