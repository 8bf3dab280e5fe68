package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken

/**
 * Get 會用的資料型態
 */
class HttpToolGetTypeToken : TypeToken<Any>()
