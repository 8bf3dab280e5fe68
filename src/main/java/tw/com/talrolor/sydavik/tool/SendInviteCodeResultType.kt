/*
 * Gson type token describing a BaseResultObject for generic-aware parsing.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

class SendInviteCodeResultType: TypeToken<BaseResultObject>()
