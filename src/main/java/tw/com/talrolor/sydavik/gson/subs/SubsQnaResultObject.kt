/*
 * Holds one question and answer pair that Gson maps from the short keys q and a.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsQnaResultObject(
        //回答
        @SerializedName("a")
        val answer : String?,

        //問題
        @SerializedName("q")
        val question : String?
)
