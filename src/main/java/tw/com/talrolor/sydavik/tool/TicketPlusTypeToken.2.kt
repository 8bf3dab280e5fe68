/*
 * Gives Gson the runtime type of TicketSeatResultObject for parsing seat replies.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatResultObject

class TicketPlusTypeToken : TypeToken<TicketSeatResultObject>()
