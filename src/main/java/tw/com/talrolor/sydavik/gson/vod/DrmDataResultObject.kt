/*
 * Holds four nullable strings plus a preview flag that defaults to true.
 */
package tw.com.talrolor.sydavik.gson.vod

data class DrmDataResultObject (
    var auth_url: String?,
    var jwt: String?,
    var widevine_url: String?,
    var playready_url: String?,
    var preview: Boolean = true

)
