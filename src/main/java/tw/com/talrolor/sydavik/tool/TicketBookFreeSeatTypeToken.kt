/*
 * Supplies BaseResultObject as the target type for Gson deserialization.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

class TicketBookFreeSeatTypeToken: TypeToken<BaseResultObject>()
