package tw.com.talrolor.sydavik.tool

/**
 * Format checks for the register form: a password of 6 to 20 letters or digits, and a Taiwan
 * mobile number (09 and eight more digits).
 */
object RegularExpressionTool {
    private val passwordRegex = Regex("^[A-Za-z0-9]{6,20}$")
    private val phoneRegex = Regex("^09[0-9]{8}$")

    fun isPasswordValid(password: String): Boolean = passwordRegex.matches(password)

    fun isPhoneValid(phone: String): Boolean = phoneRegex.matches(phone)
}
