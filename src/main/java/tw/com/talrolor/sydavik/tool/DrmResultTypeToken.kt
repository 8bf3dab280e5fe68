/*
 * Gives Gson the generic type needed to build a DrmResultObject.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject

class DrmResultTypeToken : TypeToken<DrmResultObject>()
