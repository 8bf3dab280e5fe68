/*
 * Holds BaseResultObject's type for Gson deserialisation calls.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.BaseResultObject

class PointCheckInTypeToken: TypeToken<BaseResultObject>()
