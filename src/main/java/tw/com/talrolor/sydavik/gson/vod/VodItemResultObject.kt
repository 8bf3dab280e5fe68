/*
 * Holds one video-on-demand item whose numbers, flags and lists all arrive as strings, and derives
 * display values from them. The trailer fields hold JSON string arrays that are parsed through
 * GsonTool on each call. The text helpers read string resources from the fragment passed in, and
 * copyToBuilder writes the fields into a TV provider preview program builder for the given
 * channel.
 */
package tw.com.talrolor.sydavik.gson.vod

import android.content.ContentValues
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.tvprovider.media.tv.PreviewProgram.Builder
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.GsonTool

data class VodItemResultObject(
    //影片編號
    val id: String,
    //影片中文名稱
    val cname: String?,
    //影片英文名稱
    val ename: String?,
    //影片類型
    val category: String?,
    //演員
    val actor: String?,
    //導演
    val director: String?,
    //影片是否僅限會員
    val gpclub_only: String?,
    //發行公司
    val publisher: String?,
    //影片分級
    val ranking: String?,
    //來源國家
    val nation: String?,
    //影片時間（分鐘）
    val duration: String?,
    //影片簡介
    val digest: String?,
    //影片首映日期
    val show_date: String?,
    //預告片連結
    val trailer: String?,
    val aggregated_info: String?,
    //影片詳細內容
    val intro: String?,
    //是否有 Default 直式圖片
    val isExistDefaultImageV: Boolean,
    //是否有 Default 橫式圖片
    val isExistDefaultImageH: Boolean,
    //影片直式圖片
    val pic_url_v: String?,
    //影片橫式圖片
    val pic_url_h: String?,
    //限制標記
    val restraint: String?,
    //獨家標記
    val exclusive: String?,
    //預告片 Vimeo 連結
    val vimeo_video_link: String?,
) {

    /**限制為成人影片*/
    fun isAdult(): Boolean = ranking?.contains("限制") ?: false

    /**是否為獨家影片*/
    fun isExclusive(): Boolean = exclusive == "1"

    /**是否帶有限制標記*/
    fun isRestraint(): Boolean = restraint == "1"

    /**回轉預告片連結清單*/
    fun vimeoTrailerList(): List<String> {
        // A null field is passed on as an empty string, and any null parse result becomes an empty
        // list.
        val vimeoTrailerList = GsonTool.stringToObject<List<String>>(vimeo_video_link ?: "")

        return vimeoTrailerList ?: emptyList()
    }

    /**取得 VOD 影片時間文字*/
    fun durationText(fragment: Fragment): String = try {
        // Null, blank, zero or negative durations give duration_unknown; "120" gives
        // format_duration filled with "120"; a non-numeric value makes toInt throw, and the catch
        // below returns duration_unknown.
        duration?.let {
            when {
                it.isBlank() -> fragment.getString(R.string.duration_unknown)
                else -> if (it.toInt() > 0) fragment
                    .getString(
                        R.string.format_duration,
                        duration.toString()
                    ) else fragment.getString(R.string.duration_unknown)
            }
        } ?: fragment.getString(R.string.duration_unknown)
    } catch (e: Exception) {
        fragment.getString(R.string.duration_unknown)
    }

    //取得預告片影片 ID 清單（連結中的 v 參數）
    fun getTrailerArray(): Array<String> {
        // Each link in the JSON array becomes its "v" query parameter, or an empty string when it
        // has none, so the array has one entry per link.
        val videoArray = GsonTool.stringToObject<List<String>>(trailer ?: "")?.map {
            Uri.parse(it).getQueryParameter("v") ?: ""
        } ?: emptyList<String>()
        return videoArray.toTypedArray()
    }

    //取得影片分級文字
    fun rankingText(fragment: Fragment): String = ranking ?: fragment.getString(R.string.ranking_unknown)

    fun copyToBuilder(builder: Builder, channelId: Long) {
        builder.setChannelId(channelId)
        builder.setContentId(id)
        builder.setTitle(cname)
        builder.setType(
            0
        )
        builder.setAuthor(
            director
        )
        builder.setDescription(
            digest
        )
        // Release dates containing "9999" are left unset.
        if (show_date != null && !show_date.contains("9999")) {
            builder.setReleaseDate(
                show_date
            )
        }
        if (pic_url_h != null) {
            builder.setPosterArtUri(
                Uri.parse(pic_url_h)
            )
        }
        builder.setPosterArtAspectRatio(
            2
        )
        try {
            // The duration is minutes, so "90" becomes 90 * 1000 * 60 = 5,400,000 ms and null
            // becomes 0; a non-numeric value throws, and the catch leaves the duration unset.
            builder.setDurationMillis(
                (duration?.toInt() ?: 0) * 1000 * 60
            )
        } catch (e: Exception) {
        }
    }
}
