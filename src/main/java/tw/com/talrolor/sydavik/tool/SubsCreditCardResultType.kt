/*
 * Gson type token describing SubsCreditResp for generic-aware parsing.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.subs.SubsCreditResp

class SubsCreditCardResultType: TypeToken<SubsCreditResp>()
