/*
 * Holds the member record that Gson builds from a login response, mapping snake_case JSON keys
 * onto Kotlin properties through SerializedName. Two helper methods read the student-related
 * fields and turn their raw strings into a Boolean or a StudentStatus.
 */
package tw.com.talrolor.sydavik.gson.member

import com.google.gson.annotations.SerializedName

/**
 * Every property, including the nested credit list, is nullable, so callers must expect null for
 * any key the response leaves out; numeric-looking values such as point stay raw strings.
 */
data class LoginDataResultObject(
    val agreement: String?,
    val authentication: String?,
    @SerializedName("available_status")
    val availableStatus: String?,
    val birthday: String?,
    val credit: List<LoginCreditResultObject>?,
    val email: String?,
    @SerializedName("email_status")
    val emailStatus: String?,
    @SerializedName("fb_id")
    val fbId: String?,
    @SerializedName("firebase_token")
    val firebaseToken: String?,
    val id: String?,
    @SerializedName("identity_code")
    val identityCode: String?,
    @SerializedName("inviter_identity_code")
    val inviterIdentityCode: String?,
    @SerializedName("member_id")
    val memberId: String?,
    val mobile: String?,
    @SerializedName("mobile_status")
    val mobileStatus: String?,
    val name: String?,
    val point: String?,
    val prev: String?,
    @SerializedName("reg_date")
    val regDate: String?,
    val sex: String?,
    val status: String?,
    @SerializedName("stu_number")
    val stuNumber: String?,
    @SerializedName("stu_school")
    val stuSchool: String?,
    @SerializedName("student_status")
    val studentStatus: String?,
    @SerializedName("student_TreatorTrick")
    val studentTreatOrTrick: String?,
    val type: String?,
    @SerializedName("plus_type")
    val plusType: String?,
    val fb: String?,
    val ig: String?
) {
    /**
     * Only the exact string "1" gives true; null, "0", or any other text such as " 1" gives false.
     */
    fun isStudentTrickDone(): Boolean = studentTreatOrTrick == "1"

    // Student verification state derived from the membership plus type
    fun studentVerifyStatus(): StudentStatus = when (plusType) {
        "student" -> StudentStatus.Done
        "student_reviewing" -> StudentStatus.Reviewing
        else -> StudentStatus.None
    }
}
