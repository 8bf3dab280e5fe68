/*
 * Gson type token used to deserialize a JSON array of strings into a List.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.reflect.TypeToken

class TrailerListTypeToken : TypeToken<List<String>>()
