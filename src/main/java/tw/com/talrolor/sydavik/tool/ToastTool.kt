package tw.com.talrolor.sydavik.tool

import android.content.Context
import android.widget.Toast
import tw.com.talrolor.sydavik.R

/**
 * ToastTool 是一個用於顯示 Toast 訊息的工具類。
 * 它提供方法來顯示不同類型的提示訊息。
 */
object ToastTool {
    /**
     * 顯示一個網絡錯誤的提示訊息。
     * 
     * @param context 當前的上下文
     */
    fun networkError(context: Context) {
        val text = context.getString(R.string.error_network)
        make(context, text)
    }

    /**
     * 顯示一個資料解析錯誤的提示訊息。
     * 
     * @param context 當前的上下文
     */
    fun dataParsingError(context: Context) {
        val text = context.getString(R.string.error_data_parsing)
        make(context, text)
    }

    /**
     * 顯示一個自定義的提示訊息。
     * 
     * @param context 當前的上下文
     * @param content 要顯示的訊息內容
     */
    fun make(context: Context, content: String = "") {
        // Always LENGTH_LONG; the default empty content still shows an empty toast.
        val toast = Toast.makeText(context, content, Toast.LENGTH_LONG)
        toast.show()
    }
}
