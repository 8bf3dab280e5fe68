package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject

/**
 * Keeps the generic type so Gson builds TicketPlusRecordDetailResultObject.
 */
class TicketPlusRecordDetailTypeToken : TypeToken<TicketPlusRecordDetailResultObject>()
