/*
 * Subclasses Gson's TypeToken so the generic type DrmResultObject stays available at runtime.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject

class PremiereDrmTypeToken : TypeToken<DrmResultObject>()
