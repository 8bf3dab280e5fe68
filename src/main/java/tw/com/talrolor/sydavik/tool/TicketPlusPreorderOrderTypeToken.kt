/*
 * Gives Gson the runtime type of TicketPlusOrderResultObject, captured by subclassing TypeToken.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderResultObject

class TicketPlusPreorderOrderTypeToken : TypeToken<TicketPlusOrderResultObject>()
