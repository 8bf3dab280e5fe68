/*
 * Holds the sign-up form values and builds two request parts from them: a field map for the post
 * body and a token hashed over the same fields. Both parts use the MD5 password hash and the
 * gender text.
 */
package tw.com.talrolor.sydavik.gson.member

import tw.com.talrolor.sydavik.tool.HashTool

/**
 * 註冊相關
 */
data class RegisterRequestObject(
    /**
     * 使用者帳號(此為 email)
     */
    val username: String,
    /**
     * 使用者密碼
     */
    val password: String,
    /**
     * 使用者姓名
     */
    val name: String,
    /**
     * 使用者手機號碼
     */
    val phone: String,
    /**
     * 使用者生日
     */
    val dob: String = "",
    /**
     * 是否為男性
     */
    val isMale: Boolean = true,
    /**
     * 受邀碼
     */
    val inviteCode: String = ""
) {

    /**
     * 將註冊欄位串接後雜湊而成的 Token
     */
    fun apiToken(): String =
        """$username${passwordHash()}$name$phone$dob${gender()}"""
            .let(HashTool::gpHash)

    /**
     * Turns the flag into "male" or "female". The default of true gives "male".
     */
    fun gender(): String = when (isMale) {
        true -> "male"
        else -> "female"
    }

    fun passwordHash(): String =
        HashTool.md5(password)

    /**
     * The password is sent only as its MD5 hash, "fb_id" is always empty, and inviteCode is not
     * put in the map.
     */
    fun postData(): HashMap<String, String> =
        hashMapOf(
            "email" to username,
            "password" to passwordHash(),
            "mobile" to phone,
            "name" to name,
            "birthday" to dob,
            "sex" to gender(),
            "fb_id" to ""
        )
}
