/*
 * Provides the Gson type token for parsing into BaseResultObject.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

class ForgetPasswordResultTypeToken : TypeToken<BaseResultObject>()
