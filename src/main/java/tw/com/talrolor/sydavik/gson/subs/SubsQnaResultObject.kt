package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Either field may be null, so check both before display.
 */
data class SubsQnaResultObject(
        //回答
        @JsonNameAnnotation("a")
        val answer : String?,

        //問題
        @JsonNameAnnotation("q")
        val question : String?
)
