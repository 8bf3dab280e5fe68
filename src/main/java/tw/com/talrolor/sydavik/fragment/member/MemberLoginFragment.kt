/*
 * Drives a member login screen. The send button checks both text fields and sends a login request.
 * A successful response is stored in LoginTool, then an account-update request replaces it,
 * uploads the Firebase token and reports success. Every request shows a loading indicator, clears
 * it in its callback and stops if the fragment is out of screen before branching on the result. A
 * forgot-password dialog and the inherited register dialog are the other entry points, and the pop
 * flag decides where success leads.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.MemberLoginBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * When pop is true, a successful login or registration pops this fragment; when false, the
 * default, it is replaced with MemberCenterTabFragment. The class is open so subclasses can
 * override onClickRegister and onLoginSuccess.
 */
open class MemberLoginFragment(val pop: Boolean = false) : BaseFragment<MemberLoginBinding>() {
    private fun onClickForgetPassword() {
        MaterialDialog(this.requireContext()).show {
            title(R.string.forget_password)
            // 帳號
            input(hintRes = R.string.placeholder_username, inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, maxLength = 40, allowEmpty = false) { _, text ->
                this@MemberLoginFragment.performForgetPassword(text.toString())
            }
            // This button delivers the typed text to the input callback, which passes it as the
            // mail argument of performForgetPassword; allowEmpty = false disables it while the
            // field is empty.
            positiveButton(R.string.confirm)
            negativeButton(R.string.cancel)
        }
    }

    // 登入
    private fun onClickLogin() {
        // The value is null once the binding is gone, and "   " counts as blank, so both cases
        // show the missing-username error, and the password is only checked after the username
        // passes.
        val username = this.binding?.loginUsername?.text?.toString()
        if (username == null || username.isBlank()) {
            this.showNormalErrorDialog(this.getString(R.string.error_no_username))
            return
        }

        val password = this.binding?.loginPassword?.text?.toString()
        if (password == null || password.isBlank()) {
            this.showNormalErrorDialog(this.getString(R.string.error_no_password))
            return
        }

        // Both values are sent as typed, with no trimming.
        this.performLogin(username, password)
    }

    private fun performForgetPassword(username: String) {
        this.showLoading()
        RequestTool.forgetPassword(mail = username) { result, response ->
            this.dismissLoading()
            // The loading indicator is cleared before this check, so it disappears even when the
            // result is then ignored.
            if (this.isOutOfScreen()) return@forgetPassword

            // Success only means a response arrived; the body's isSuccess picks between a message
            // dialog and an error dialog, and a null message shows as an empty string. Any other
            // result does nothing.
            when (result) {
                HttpTool.Result.Success -> {
                    if (response != null && response.isSuccess()) {
                        this.showDialog(message = response.message ?: "")
                    } else {
                        this.showNormalErrorDialog(response?.message ?: "")
                    }
                }
                HttpTool.Result.NetworkFailed -> this.showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> this.showDataErrorDialog()
                else -> return@forgetPassword
            }
        }
    }

    // 執行登入
    private fun performLogin(username: String, password: String) {
        this.showLoading()
        RequestTool.login(username = username, password = password) { result, response ->
            this.dismissLoading()
            if (this.isOutOfScreen()) return@login

            when (result) {
                HttpTool.Result.Success -> {
                    if (response != null && response.isSuccess()) {
                        // Stored before performUpdateAccount, which reads LoginTool.memberId() for
                        // the id it sends.
                        LoginTool.loginObject = response
                        this.performUpdateAccount()
                    } else {
                        this.showNormalErrorDialog(content = response?.message.orEmpty())
                    }
                }
                HttpTool.Result.NetworkFailed -> this.showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> this.showDataErrorDialog()
                else -> return@login
            }
        }
    }

    private fun performUpdateAccount() {
        this.showLoading()
        RequestTool.updateAccount(memberId = LoginTool.memberId()) { result, response ->
            this.dismissLoading()
            if (this.isOutOfScreen()) return@updateAccount

            when (result) {
                HttpTool.Result.Success -> {
                    if (response != null && response.isSuccess()) {
                        // Overwrites the login response; if this update fails, the login response
                        // stays stored, but onLoginSuccess is not called.
                        LoginTool.loginObject = response

                        // Runs after the update response is stored and before the success dialog.
                        RequestTool.uploadFirebaseToken()
                        this.onLoginSuccess()
                    } else {
                        this.showNormalErrorDialog(content = response?.message.orEmpty())
                    }
                }
                HttpTool.Result.NetworkFailed -> this.showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> this.showDataErrorDialog()
                else -> return@updateAccount
            }
        }
    }

    /**
     * Passes both text fields to the overload so the keyboard closes whichever one has focus.
     */
    override fun hideSoftKeyboard() {
        this.binding?.let {
            this.hideSoftKeyboard(it.loginUsername, it.loginPassword)
        }
    }

    open fun onClickRegister() {
        this.showRegisterDialog(false)
    }

    open fun onLoginSuccess() {
        // A null binding means the view is gone, so no dialog is shown.
        if (this.binding == null) {
            return
        }
        this.showDialog(message = this.getString(R.string.login_success)) {
            if (this.pop) this.popFragment()
            else this.replaceFragment(MemberCenterTabFragment())
        }
    }

    override fun onRegisterSuccess() {
        super.onRegisterSuccess()

        // Dismissed before the binding check so the dialog closes even without a view.
        this.registerDialog?.dismiss()

        if (this.binding == null) {
            return
        }
        this.showDialog(message = this.getString(R.string.success_register)) {
            if (this.pop) this.popFragment()
            else this.replaceFragment(MemberCenterTabFragment())
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, restoring the back button, title, centered logo and hidden tabs
        // after returning from another screen.
        this.showBackButton(show = true)
        this.showTitle(false, this.getString(R.string.login))
        this.showLogo(logo = MainActivity.MainLogo.Center)
        this.showBottomTab(show = false)
        this.showMemberIcon(show = false)
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): MemberLoginBinding {
        return MemberLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        this.binding?.let { binding ->
            // 隱藏鍵盤
            binding.loginRootView.setOnClickListener { this.hideSoftKeyboard() }
            // 發送按鈕
            binding.loginSendButton.setOnClickListener {
                this.hideSoftKeyboard()
                this.onClickLogin()
            }
            // 忘記密碼
            binding.loginForgetPassword.setOnClickListener {
                this.hideSoftKeyboard()
                this.onClickForgetPassword()
            }
            // 註冊按鈕
            binding.loginRegisterLayout.isVisible = true
            // The register layout is forced visible so this button can be tapped.
            binding.loginRegisterButton.setOnClickListener {
                this.hideSoftKeyboard()
                this.onClickRegister()
            }
        }
    }
}
