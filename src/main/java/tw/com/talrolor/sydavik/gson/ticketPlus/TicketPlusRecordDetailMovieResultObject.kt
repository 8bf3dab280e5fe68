package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Every field is nullable, so a missing key leaves null rather than failing. The annotations map
 * snake_case and "zh-cn" keys. Fields typed Any? accept whatever JSON shape arrives.
 */
data class TicketPlusRecordDetailMovieResultObject(
  val actor: String?,
  val category: String?,
  val classified: String?,
  @JsonNameAnnotation("classified_href")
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
  @JsonNameAnnotation("off_date")
  val offDate: String?,
  val publisher: String?,
  val ranking: String?,
  @JsonNameAnnotation("show_date")
  val showDate: String?,
  val trailer: Any?,
  @JsonNameAnnotation("update_time")
  val updateTime: String?,
  @JsonNameAnnotation("vimeo_video_link")
  val vimeoVideoLink: String?,
  @JsonNameAnnotation("zh-cn")
  val zhCn: Any?
)
