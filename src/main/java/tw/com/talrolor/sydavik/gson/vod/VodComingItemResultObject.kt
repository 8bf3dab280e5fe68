/*
 * Gson model for a video item, with helpers that turn its raw string fields into display text
 * through a fragment's resources. The trailer field holds a JSON array string that trailerArray
 * parses again on every read.
 */
package tw.com.talrolor.sydavik.gson.vod

import android.net.Uri

import androidx.fragment.app.Fragment

import com.google.gson.Gson

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.LogTool

data class VodComingItemResultObject(
    val id: String?
    ,val bank_id: String?
    ,val cname: String?
    ,val ename: String?
    ,val duration: String?
    ,val ranking: String?
    ,val launched_time: String?
    ,val trailer: String?
    , val vimeo_video_link: String?
    , val pic_url_h: String?
    , val director: String?
    , val actor: String?
    , val digest: String?
    , val intro: String?
)
{


    /**
     * Non-numeric text makes toInt throw into the catch, so "90" gives the formatted text while
     * "0", "-5", "abc" or blank all give the unknown text.
     */
    fun durationText(fragment: Fragment): String {
        return try {
            if (duration.isNullOrBlank()) {
                fragment.getString(R.string.duration_unknown)
            } else {
                if(duration.toInt() > 0) {
                    fragment.getString(R.string.format_duration, duration)
                }else{
                    fragment.getString(R.string.duration_unknown)
                }
            }
        } catch (e : Exception){
            fragment.getString(R.string.duration_unknown)
        }
    }

    /*
    1.將預告片網址的 JSON 陣列字串解析後，取出每個網址的 v 參數組成陣列，沒有 v 參數的網址得到空字串
    */

    val trailerArray: Array<String>
        get() {
            // Malformed JSON is logged and treated as no trailers, so the property returns an
            // empty array instead of throwing.
            val trailerList: List<String>? = try {
                Gson().fromJson<List<String>>(trailer.orEmpty(), TrailerListTypeToken().type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message.orEmpty())
                null
            }
            val tempList = trailerList
                    ?.map { it -> Uri.parse(it).getQueryParameter("v").orEmpty()}.orEmpty()
            return tempList.toTypedArray()
        }

    fun rankingText(fragment: Fragment): String {
        // A blank ranking is returned as it is; only null falls back to the unknown text.
        return ranking ?: fragment.getString(R.string.ranking_unknown)
    }

    // 分級文字含「限制」即視為限制級
    fun isAdult(): Boolean {
        // A null ranking yields false.
        return ranking?.contains("限制") == true
    }
}
