/*
 * Packages a member deletion request as a token hashed from the member ID, plus a two-field post
 * map.
 */
package tw.com.talrolor.sydavik.gson.member

import tw.com.talrolor.sydavik.tool.HashTool

data class DeleteDataRequestObject(
    val memberId: String,
    val action: DeleteAction
) {

    fun apiToken(): String = HashTool.gpHash(memberId)

    fun postData(): HashMap<String, String> {
        // Any action other than DeleteAccount is sent as delete_data.
        val actionString = if (action == DeleteAction.DeleteAccount) "delete_account" else "delete_data"
        return hashMapOf(
            Pair("member_id", memberId),
            Pair("action", actionString)
        )
    }
}
