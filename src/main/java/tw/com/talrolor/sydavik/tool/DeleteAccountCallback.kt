/*
 * Handles an OkHttp response by reading the whole body as a string, removing an empty data array
 * and mapping the JSON onto BaseResultObject with Gson. The outcome reaches the optional
 * completion lambda on Dispatchers.Main. A parsed object is reported as Success, a null parse as
 * DataParsingFailed, and an IOException or read exception as NetworkFailed.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import tw.com.talrolor.sydavik.gson.BaseResultObject
import java.io.IOException
import java.io.InputStream

class DeleteAccountCallback(private val completion: ((result: HttpTool.Result,object1: Any?) -> Unit)?): Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed,null)
    }

    override fun onResponse(call: Call, response: Response) {
        // With no body the method returns silently, and the completion lambda is never called.
        val body: ResponseBody = response.body ?: return
        val inputStream: InputStream = try {
            body.byteStream()
        }catch (e: Exception){
            sendResult(HttpTool.Result.NetworkFailed,null)
            return
        }
        try{
            inputStream.use {
                var result: String = (inputStream.bufferedReader()).use { it.readText() }
                // Only the literal text ,"data":[] is stripped, for example {"a":1,"data":[]}
                // becomes {"a":1}.
                result = result.replace(",\"data\":[]","")
                val resultObject: BaseResultObject? = try {
                    val type = object : TypeToken<BaseResultObject>() {}.type
                    Gson().fromJson<BaseResultObject>(result, type)
                }catch (e: Exception){
                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                    null
                }
                LogTool.printLog("request result",result)
                // fromJson can also return null, for instance on empty text, which takes the
                // DataParsingFailed branch.
                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null){
                        sendResult(HttpTool.Result.Success,resultObject)
                    }else{
                        sendResult(HttpTool.Result.DataParsingFailed,null)
                    }
                }
            }

        }catch (e: Exception){
            sendResult(HttpTool.Result.NetworkFailed,null)
        }

    }

    /**
     * The completion is nullable, so a null lambda drops the result.
     */
    private fun sendResult(result: HttpTool.Result, object1: Any?){
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result,object1)
        }
    }
}
