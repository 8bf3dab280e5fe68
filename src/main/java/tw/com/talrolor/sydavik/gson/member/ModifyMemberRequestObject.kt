/*
 * Builds a member-profile update request; apiToken and postData both turn passwords into md5
 * digests and isMale into sex() text.
 */
package tw.com.talrolor.sydavik.gson.member

import tw.com.talrolor.sydavik.tool.HashTool

data class ModifyMemberRequestObject(
    val email: String,
    val member_id: String,
    val old_password: String,
    val new_password: String,
    val name: String,
    val mobile: String,
    val birthday: String,
    val isMale: Boolean,
) {

    /**
     * md5 of both passwords enters the token even when they are blank.
     */
    fun apiToken(): String {
        return HashTool.gpHash(
            (member_id + HashTool.md5(old_password) + HashTool.md5(new_password) + name
                    + mobile + birthday + sex())
        )
    }

    fun postData(): HashMap<String, String> {

        val map = hashMapOf(
            "email" to email,
            "member_id" to member_id,
            "name" to name,
            "mobile" to mobile,
            "birthday" to birthday,
            "sex" to sex(),
        )

        // passwords are only sent when they are being changed
        if (!old_password.isBlank()) map["old_password"] = HashTool.md5(old_password)
        // Blank means empty or whitespace-only, so a value of "  " leaves the key out.
        if (!new_password.isBlank()) map["new_password"] = HashTool.md5(new_password)

        return map
    }

    /**
     * Both the token and the form use this text.
     */
    fun sex() = if (isMale) "male" else "female"

}
