/*
 * Supplies the Gson target type for parsing into DrmResultObject.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject

class DigitalResultTypeToken : TypeToken<DrmResultObject>()
