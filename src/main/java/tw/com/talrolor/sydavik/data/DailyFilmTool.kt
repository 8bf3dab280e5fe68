/*
 * Caches the daily film result and the time it was last refreshed, and each is saved to its own
 * file by its property setter. data and isDataEmpty read the cached result. isOverDuration
 * compares the stored time with now. Calling markDataUpdated after storing fresh data restarts the
 * three-hour window.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.gson.dailyFilm.DailyFilmDataResultObject
import tw.com.talrolor.sydavik.gson.dailyFilm.DailyFilmResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

/**
 * 每日一片
 * */
object DailyFilmTool : DataToolInterface {
    private const val DAILY_FILM_TAG = "DAILY_FILM"

    var dailyFilmObject: DailyFilmResultObject? = loadDailyFilmObject()
        set(v) {
            field = v
            saveDailyFilmObject(v)
        }

    private const val DAILY_FILM_DATA_DATE_TAG: String = "DAILY_FILM_DATA_DATE"
    var dailyFilmDate: Long = loadDailyFilmDate()
        set(value) {
            field = value

            FileTool.writeFile(DAILY_FILM_DATA_DATE_TAG, value.toString())
        }

    private fun loadDailyFilmObject(): DailyFilmResultObject? {
        val jsonString = FileTool.readFile(DAILY_FILM_TAG)

        return GsonTool.stringToObject<DailyFilmResultObject?>(jsonString)
    }

    private fun loadDailyFilmDate(): Long {
        // A missing or non-numeric stored value gives 0, so isOverDuration reports true until
        // markDataUpdated first runs.
        return FileTool.readFile(DAILY_FILM_DATA_DATE_TAG)?.toLongOrNull() ?: 0
    }

    /**
     * Returns an empty list when no result is cached or the result has no data list.
     */
    fun data(): List<DailyFilmDataResultObject> = dailyFilmObject?.data ?: listOf()

    private fun saveDailyFilmObject(value: DailyFilmResultObject?) {
        FileTool.writeFile(DAILY_FILM_TAG, GsonTool.objectToString(value))
    }

    override fun isDataEmpty(): Boolean {
        return data().isEmpty()
    }

    override fun isOverDuration(): Boolean {
        // The limit is 3 × 60 × 60 × 1000 = 10,800,000 ms, or three hours. With a stamp of 1,000
        // and a current time of 10,801,001, the gap is 10,800,001, so the data is over duration.
        return (Calendar.getInstance(Locale.TAIWAN).timeInMillis - dailyFilmDate > (3 * 60 * 60 * 1000L))
    }

    override fun markDataUpdated() {
        dailyFilmDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    override fun clean() {
    }
}
