package tw.com.talrolor.sydavik.gson

/**
 * 播放紀錄資料物件
 */
data class HistoryObject(
    var memberId: String,
    var vodId: String,
    var youtubeId: String = "",
    var vodTitle: String,
    var vodCover: String,
    var vodRanking: String?,
    var vodWatchDate: String, // 以字串存放觀看日期
    var resumePosition: Long = 0, // 上次播放位置
    var updateTime: Long,
    var isRestraint: Boolean = false
)
