/*
 * Provides the Gson target type for parsing into GiftVoucherResultObject.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.point.GiftVoucherResultObject

class GiftVoucherResultTypeToken : TypeToken<GiftVoucherResultObject>()
