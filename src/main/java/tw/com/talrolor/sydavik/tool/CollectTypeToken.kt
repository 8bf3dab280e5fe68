/*
 * Captures CollectObject as a full Gson type for deserialization.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.CollectObject

class CollectTypeToken: TypeToken<CollectObject>()
