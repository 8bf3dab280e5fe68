/*
 * Gson TypeToken capturing the nullable DrmResultObject type for runtime use.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.CollectObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject

class DailyFilmDrmTypeToken : TypeToken<DrmResultObject?>()
