/*
 * Provides a reusable Gson TypeToken subclass carrying the TicketPlusResultObject type.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusResultObject

internal class TicketPlusTypeToken : TypeToken<TicketPlusResultObject>()
