/*
 * TypeToken whose type property gives Gson TicketEzdingResultObject as target.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingResultObject

class EzdingResultType: TypeToken<TicketEzdingResultObject>()
