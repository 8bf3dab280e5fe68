/*
 * TypeToken that lets Gson target BaseResultObject through its type property.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

class SeatResultType: TypeToken<BaseResultObject>()
