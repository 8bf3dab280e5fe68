/*
 * Carries the fields of a student card upload, each defaulting to an empty string when not
 * supplied.
 */
package tw.com.talrolor.sydavik.gson

data class UploadStudentCardRequestObject(
    val memberId: String = "",
    val inviteCode: String = "",
    val schoolName: String = "",
    val studentCardNumber: String = "",
    val frontPhotoPath: String = "",
    val backPhotoPath: String = ""
)
