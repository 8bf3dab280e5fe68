package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken

/**
 * Post 會用的第二次資料型態
 */
class HttpToolPostSecondTypeToken : TypeToken<Any>()
