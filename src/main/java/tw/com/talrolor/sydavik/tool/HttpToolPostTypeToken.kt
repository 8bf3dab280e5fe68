package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken

/**
 * Post 會用的第一次資料型態
 */
class HttpToolPostTypeToken : TypeToken<Any>()
