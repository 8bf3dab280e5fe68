/*
 * Captures ChatCardObject as a reusable TypeToken subclass for Gson parsing calls.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.member.mCard.ChatCardObject

class MCardTypeToken: TypeToken<ChatCardObject>()
