/*
 * Subclasses Gson's TypeToken so the generic type PointSaleResultObject stays available at
 * runtime.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleResultObject

class PointSaleAsyncTypeToken : TypeToken<PointSaleResultObject>()
