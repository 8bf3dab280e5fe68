package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.subs.SubsResultObject

/* 完成訂閱資料結構 */
class SubsResultType: TypeToken<SubsResultObject>()
