/*
 * Subclasses Gson's TypeToken so the generic type PointGiftObject stays available at runtime.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.point.PointGiftObject

class PointGiftAsyncTypeToken : TypeToken<PointGiftObject>()
