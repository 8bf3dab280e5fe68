/*
 * Keeps an ad result and an ad config in memory, each loaded from its own file when the object is
 * first used and written back as JSON on every assignment. The lookup methods read only these
 * cached values, combining the ad result with the login state to check VIP membership.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.AdConfigResultObject
import tw.com.talrolor.sydavik.gson.AdResultObject
import tw.com.talrolor.sydavik.gson.Popup
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.LogTool

object AdTool {
    private const val AD_TAG = "AD"
    private const val AD_CONFIG_TAG = "AD_Config"

    /**
     * The initializer sets the backing field directly, so loading does not rewrite the file; only
     * later assignments go through the setter.
     */
    var adObject: AdResultObject? = readAdObject()
        set(value) {
            field = value
            val j = try {
                val json = Gson().toJson(value)
                LogTool.printLog("GsonTool", json)
                json
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            FileTool.writeFile(AD_TAG, j)
        }

    var adConfigObject = readAdConfigObject()
        set(value) {
            field = value
            val j = try {
                val json = Gson().toJson(value)
                LogTool.printLog("GsonTool", json)
                json
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            FileTool.writeFile(AD_CONFIG_TAG, j)
        }

    private fun readAdObject(): AdResultObject? {
        val j = FileTool.readFile(AD_TAG)
        val adType = object : TypeToken<AdResultObject>() {}.type
        var obj: AdResultObject? = null
        // A parse failure is logged and leaves obj null, so callers get null rather than an
        // exception.
        try {
            obj = Gson().fromJson<AdResultObject>(j, adType)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
        }
        return obj
    }

    private fun readAdConfigObject(): AdConfigResultObject? {
        val j = FileTool.readFile(AD_CONFIG_TAG)
        val adConfigType = object : TypeToken<AdConfigResultObject>() {}.type
        var obj: AdConfigResultObject? = null
        try {
            obj = Gson().fromJson<AdConfigResultObject>(j, adConfigType)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
        }
        return obj
    }

    private fun popup(): List<Popup>? {
        return adConfigObject?.popups
    }

    fun getPopup(isRandom: Boolean = false): String {

        // Both branches return the first popup's img_url, or an empty string when the list is
        // missing or empty or the URL is null.
        if (isRandom){
            return popup()?.take(1)?.firstOrNull()?.img_url ?: ""
        }

        popup()?.let {
            if (it.isNotEmpty()) {
                return it[0].img_url ?: ""
            }
        }
        return ""
    }

    fun isMemberInVips(): Boolean {
        if (LoginTool.isLogin()) {
            return adObject?.vips?.contains(LoginTool.memberId()) ?: false
        }

        return false
    }

    fun premium(): String? {
        // let is called without ?., so a missing list or no "premium" popup gives an empty string;
        // the result is null only when the matching popup's img_url is null.
        return adConfigObject?.popups?.find {
            it.type == "premium"
        }.let { if (it != null) it.img_url else "" }
    }
}
