package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken

/**
 * Get Async 會用的資料型態
 */
class HttpToolGetAsyncTypeToken : TypeToken<Any>()
