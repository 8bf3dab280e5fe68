/*
 * Supplies a Gson TypeToken that carries BaseResultObject's type for reflection-based
 * deserialization.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

class InAppPayResultType : TypeToken<BaseResultObject>()
