/*
 * A Gson type token for JsonObject, built by subclassing TypeToken.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SendRequestAsyncTypeToken : TypeToken<JsonObject>()
