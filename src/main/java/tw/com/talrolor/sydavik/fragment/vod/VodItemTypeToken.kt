/*
 * Captures VodItemResultObject's type for Gson through a TypeToken subclass.
 */
package tw.com.talrolor.sydavik.fragment.vod

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject

class VodItemTypeToken : TypeToken<VodItemResultObject>()
