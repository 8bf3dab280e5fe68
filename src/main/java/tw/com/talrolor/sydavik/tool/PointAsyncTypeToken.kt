/*
 * Captures PointResultObject as a full generic type for Gson.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.point.PointResultObject

class PointAsyncTypeToken: TypeToken<PointResultObject>()
