/*
 * Gson TypeToken subclass that fixes YTResultObject as the type to deserialize.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.youtube.YTResultObject

class YtTypeToken : TypeToken<YTResultObject>()
