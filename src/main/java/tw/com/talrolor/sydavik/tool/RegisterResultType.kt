package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

/* 註冊用戶資料結構 */
class RegisterResultType: TypeToken<BaseResultObject>()
