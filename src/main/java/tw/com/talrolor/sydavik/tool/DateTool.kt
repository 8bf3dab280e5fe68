/*
 * Parses date strings in three fixed formats into Calendars, formats Calendars as labels, and
 * tests a billing deadline. Each parser falls back to a fresh epoch-zero Calendar when parsing
 * fails. Callers never get null, and they can recognise bad input by its epoch time.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool

object DateTool {
    /**
     * This is a getter, so each access builds a new Calendar and a caller changing one cannot
     * affect another.
     */
    private val zeroDay: Calendar get() = Calendar.getInstance(Locale.TAIWAN).apply {
        timeInMillis = 0
    }

    fun convertDate(datetime: String): Calendar {
        return (try {
            SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).apply {
                // parse fills the formatter's own calendar, which .calendar then returns; the
                // parsed Date itself is discarded.
                parse(datetime)
            }.calendar
        } catch (e: Exception) {
            zeroDay
        })
    }

    fun convertEventDatetime(datetime: String): Calendar {
        return (try {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN).apply {
                parse(datetime)
            }.calendar
        } catch (e: Exception) {
            zeroDay
        })
    }

    fun convertShowDatetime(datetime: String): Calendar {
        return (try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).apply {
                parse(datetime)
            }.calendar
        } catch (e: Exception) {
            zeroDay
        })
    }

    fun getChtMonth(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, so March (2) gives "3月".
        return "${calendar[Calendar.MONTH] + 1}月"
    }

    fun getChtWeekDay(calendar: Calendar): String {
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> "日"
            Calendar.MONDAY -> "一"
            Calendar.TUESDAY -> "二"
            Calendar.WEDNESDAY -> "三"
            Calendar.THURSDAY -> "四"
            Calendar.FRIDAY -> "五"
            Calendar.SATURDAY -> "六"
            else -> "六"
        }
    }

    fun getFullChtWeekDay(calendar: Calendar): String {
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> "星期六"
        }
    }

    fun getNormalFormat(context: Context, calendar: Calendar): String {
        return context.getString(
            R.string.format_date, calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE]
        )
    }

    fun isOverBillingPayDeadline(calendar: Calendar): Boolean {
        val now = Calendar.getInstance(Locale.TAIWAN)

        // The deadline falls 76 hours after the given time, or 10 minutes after it when
        // ApiTool.isDebug is set. For example, given Monday 10:00, at Thursday 14:01 the shifted
        // now is Monday 10:01, so this returns true.
        if (ApiTool.isDebug) {
            now.add(Calendar.MINUTE, -10)
        } else {
            now.add(Calendar.HOUR_OF_DAY, -76)
        }

        return now > calendar
    }
}
