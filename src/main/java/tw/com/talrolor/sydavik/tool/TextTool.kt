package tw.com.talrolor.sydavik.tool

import androidx.appcompat.widget.AppCompatTextView
import android.text.Html

object TextTool {

    private val TAG = TextTool::class.java.simpleName

    /**
     * 檢查字串是否為 null 或空。
     *
     * 此方法接受一個可為 null 的字串，檢查是否為空或長度為 0。
     * 如果字串為 null 或長度為 0，則返回 true；否則返回 false。
     *
     * @param text 要檢查的字串，可為 null。
     * @return 如果字串為 null 或空則返回 true，否則返回 false。
     */
    fun isLength0orNull(text: String?): Boolean {
        // True for null or "", but a whitespace-only string returns false.
        return (text?.length == 0) || (text == null)
    }

    /**
     * 用線上 HTML 文字取代原有的文字
     *
     * @param view 文字更改 view
     * @param onlineText HTML 文字
     * @param defaultText 原先的文字
     */
    fun replaceOnlineHtmlText(view: AppCompatTextView, onlineText: String, defaultText: String){
        // Blank online text, empty or whitespace only, falls back to defaultText, which is then
        // also parsed as HTML.
        view.text = Html.fromHtml(if(onlineText.isBlank())defaultText else onlineText)
    }

    /**
     * 用線上文字取代原有的文字
     *
     * @param view 文字更改 view
     * @param textOnline 新文字
     * @param defaultText 原先的文字
     */
    fun replaceOnlineText(view: AppCompatTextView, textOnline: String, defaultText: String){
        // Same blank fallback as replaceOnlineHtmlText, but the text is shown as is.
        view.text = if(textOnline.isBlank()){
            defaultText
        }else{
            textOnline
        }
    }

}
