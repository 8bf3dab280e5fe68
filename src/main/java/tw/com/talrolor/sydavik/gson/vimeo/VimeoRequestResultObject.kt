/*
 * Gson model for the request object, exposing only its files entry.
 */
package tw.com.talrolor.sydavik.gson.vimeo

data class VimeoRequestResultObject(
    val files: VimeoFilesResultObject?
)
