/*
 * Gson binds a movie's details in a TicketPlus record response to this class; every property is
 * nullable, so a missing JSON key yields null instead of an error.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties map snake_case keys and "zh-cn" to camelCase; Any? fields take JSON of any
 * shape.
 */
data class TicketPlusRecordDetailMovieResultObject(
  val actor: String?,
  val category: String?,
  val classified: String?,
  @SerializedName("classified_href")
  val classifiedHref: String?,
  val cname: String?,
  val digest: String?,
  val director: String?,
  val duration: String?,
  val en: Any?,
  val ename: String?,
  val id: String?,
  val intro: String?,
  val isExistDefaultImageH: Boolean?,
  val isExistDefaultImageV: Boolean?,
  val ja: Any?,
  val language: String?,
  val nation: String?,
  @SerializedName("off_date")
  val offDate: String?,
  val publisher: String?,
  val ranking: String?,
  @SerializedName("show_date")
  val showDate: String?,
  val trailer: Any?,
  @SerializedName("update_time")
  val updateTime: String?,
  @SerializedName("vimeo_video_link")
  val vimeoVideoLink: String?,
  @SerializedName("zh-cn")
  val zhCn: Any?
)
