/*
 * Builds a request that updates fb and ig while resending the stored profile read from LoginTool.
 */
package tw.com.talrolor.sydavik.gson.member

import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.tool.HashTool

data class ModifyFbIgRequestObject(
    val fb: String,
    val ig: String
) {

    /**
     * Each missing profile field becomes an empty string, so the hashed input still concatenates
     * member id, name, mobile, birthday, sex in that order.
     */
    fun apiToken(): String {
        return HashTool.gpHash(
            (LoginTool.memberId() + (LoginTool.userData()?.name ?: "") + (LoginTool.userData()?.mobile
                ?: "") + (LoginTool.userData()?.birthday ?: "") + (LoginTool.userData()?.sex
                ?: ""))
        )
    }

    /**
     * Email and both password keys are sent too, with the passwords as empty strings; unlike the
     * token, email is included.
     */
    fun postData(): HashMap<String, String> {
        return hashMapOf(
            "fb" to fb,

            "ig" to ig,

            "email" to (LoginTool.userData()?.email ?: ""),

            "name" to (LoginTool.userData()?.name ?: ""),

            "mobile" to (LoginTool.userData()?.mobile ?: ""),

            "birthday" to (LoginTool.userData()?.birthday ?: ""),

            "sex" to (LoginTool.userData()?.sex ?: ""),

            "old_password" to "",

            "new_password" to "",

            "member_id" to LoginTool.memberId()
        )
    }

}
