/*
 * Caches the point-sale response and persists it under its own key, together with a refresh
 * timestamp kept as plain text. The cached object is read from FileTool on first access and saved
 * again whenever it is reassigned. Each accessor reads straight from it and returns an empty list,
 * or null for markets, when nothing is cached. isDataEmpty, isOverDuration and markDataUpdated
 * give callers a fifteen-minute staleness check, with markDataUpdated restarting the window.
 */
package tw.com.talrolor.sydavik.data.point

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.data.DataToolInterface
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleDataResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleFilmResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleMarketsResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleProductResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaletTickePackagesResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSpecialsResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.LogTool

object PointSaleTool : DataToolInterface {

    private const val POINT_SALE_TAG: String = "POINT_SALE"


    private const val POINT_SALE_DATA_DATE_TAG: String = "POINT_SALE_DATA_DATE"


    /**
     * Deserialization errors are logged and leave this null, which each accessor below treats as
     * having no data.
     */
    var pointSaleObject: PointSaleResultObject? = run {
        val json = FileTool.readFile(POINT_SALE_TAG)
        val result: Any? = try {
            val type: Type = object : TypeToken<PointSaleResultObject>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            null
        }
        result as? PointSaleResultObject
    }
        set(value) {
            field = value
            // A failed serialization stores an empty string, which overwrites what was saved
            // before.
            val json = try {
                Gson().toJson(value).also { LogTool.printLog("GsonTool", it) }
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            FileTool.writeFile(POINT_SALE_TAG, json)
        }
    override fun clean() {

    }

    /**
     * Missing or unparseable text reads as 0, so the first isOverDuration check reports the data
     * as stale.
     */
    var pointSaleDataDate: Long = FileTool.readFile(POINT_SALE_DATA_DATE_TAG).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(POINT_SALE_DATA_DATE_TAG, value.toString())
        }

    fun data(): List<PointSaleDataResultObject> {
        return pointSaleObject?.data ?: listOf()
    }
    fun films(): List<PointSaleFilmResultObject> {
        return pointSaleObject?.films ?: listOf()
    }
    fun freeFilms(): List<PointSaleFilmResultObject> {
        // A film is kept when at least one of its tickets has chat_price exactly "0". A film with
        // null tickets yields null, which fails the == true test, so the film is dropped.
        return films().filter { item ->
            item.tickets?.any { it.chat_price.equals("0") } == true
        }
    }
    override fun isDataEmpty(): Boolean {
        // Emptiness is judged by points_tickets alone, not by data or films.
        return pointsTickets().isEmpty()
    }

    override fun isOverDuration(): Boolean {
        return Calendar.getInstance(Locale.TAIWAN).timeInMillis - pointSaleDataDate > 15 * 60 * 1000
    }

    override fun markDataUpdated() {
        pointSaleDataDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    fun markets(): PointSaleMarketsResultObject? {
        return pointSaleObject?.markets
    }
    fun pointsTickets(): List<PointSaleDataResultObject> {
        return pointSaleObject?.points_tickets ?: listOf()
    }
    fun products(): List<PointSaleProductResultObject> {
        return pointSaleObject?.products ?: listOf()
    }
    fun specials(): List<PointSpecialsResultObject> {
        return pointSaleObject?.specials ?: listOf()
    }
    fun ticketPackages(): List<PointSaletTickePackagesResultObject> {
        return pointSaleObject?.ticket_packages ?: listOf()
    }
}
