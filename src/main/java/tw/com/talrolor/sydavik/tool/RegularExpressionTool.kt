package tw.com.talrolor.sydavik.tool

/**
 * Input checks of the register form.
 */
object RegularExpressionTool {
    /** 6 to 20 letters or digits. */
    private val PASSWORD = Regex("^[A-Za-z0-9]{6,20}$")

    /** Taiwan mobile number: 09 and eight more digits. */
    private val PHONE = Regex("^09\\d{8}$")

    fun isPasswordValid(password: String): Boolean = PASSWORD.matches(password)

    fun isPhoneValid(phone: String): Boolean = PHONE.matches(phone)
}
