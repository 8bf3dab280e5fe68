/*
 * Keeps a parsed ticket response and its fetch time in files, loading them on first access and
 * rewriting a file on each assignment. It applies a three-hour staleness check against that time.
 * data() reduces the response to its non-null entries, and plusGroupedData buckets those entries
 * by alienId, with each bucket ordered by eventDatetime.
 */
package tw.com.talrolor.sydavik.data

import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object TicketPlusTool : DataToolInterface {

    private const val TICKET_PLUS_TAG: String = "TICKET_PLUS"
    private const val TICKET_PLUS_DATA_DATE: String = "${TICKET_PLUS_TAG}_DATA_DATE"

    var ticketPlusObject: TicketPlusResultObject? = GsonTool.stringToObject(FileTool.readFile(TICKET_PLUS_TAG))
        set(value) {
            field = value
            FileTool.writeFile(TICKET_PLUS_TAG, GsonTool.objectToString(value))
        }
    /**
     * An absent or unreadable value falls back to 0, so the data counts as stale until
     * markDataUpdated stores the current time.
     */
    var ticketPlusDate: Long = FileTool.readFile(TICKET_PLUS_DATA_DATE).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(TICKET_PLUS_DATA_DATE, value.toString())
        }

    override fun isDataEmpty(): Boolean = data().isEmpty()

    override fun isOverDuration(): Boolean = (Calendar.getInstance(Locale.TAIWAN).timeInMillis - ticketPlusDate) > (1000L * 60L * 60L * 3L)

    override fun markDataUpdated() {
        ticketPlusDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    override fun clean() {
    }

    /**
     * Null entries are dropped here, so the grouping below never handles a null item.
     */
    fun data(): List<TicketPlusDataResultObject> = ticketPlusObject?.data?.filterNotNull() ?: emptyList()

    fun plusGroupedData(): List<ArrayList<TicketPlusDataResultObject>> {
        val baseData: List<TicketPlusDataResultObject> = data()
        if (baseData.isEmpty()) {
            return emptyList()
        }
        // A HashMap keeps no fixed order, so the returned groups come back in no defined order.
        // Only the items inside each group are sorted.
        val result: HashMap<String, ArrayList<TicketPlusDataResultObject>> = hashMapOf()
        baseData.forEach { data ->
            val key: String = data.alienId ?: ""
            if (!result.containsKey(key)) {
                result[key] = arrayListOf()
            }
            result[key]?.add(data)
        }
        result.keys.forEach { key ->
            result[key]?.sortBy { it.eventDatetime }
        }
        return result.values.toList()
    }
}
