/*
 * Runs a member sign-up form: it checks the entered fields, sends a register request, and then
 * walks through up to two more server calls before navigating away. Control flows from the send
 * button to onClickSendButton, then performRegister, then performSendInviteCode when an invite
 * code was typed, then performUpdateAccount, and finally onRegisterSuccess. Each network step
 * shows a loading indicator, dismisses it in the callback, and returns early when isOutOfScreen()
 * is true. The steps share LoginTool.loginObject, which the register and update calls overwrite,
 * and LoginTool.memberId(), which the later calls pass to the server. onViewCreated wires the
 * birthday picker, the gender selector and the two agreement checkboxes.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.input.input

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.BillingActivity
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.MemberRegisterBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.member.RegisterRequestObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

import datepicker.DatePickerConfig
import datepicker.DateSelectionListener

/**
 * Implements DateSelectionListener so that a confirmed birthday pick arrives in onPositiveClick
 * and is written into the birthday field.
 */
class MemberRegisterFragment: BaseFragment<MemberRegisterBinding>(), DateSelectionListener {

    /**
     * Checks the fields in a fixed order, and the first failing check is the only one reported.
     * For example, with both username and phone blank, only the empty-username dialog appears.
     * Nothing is sent until every check passes.
     */
    private fun onClickSendButton() {
        binding?.let { mBinding ->
            //--- check data ---//
            when {
                mBinding.registerUsername.text.toString().isBlank() -> {
                    showNormalErrorDialog(getString(R.string.empty_username))
                }
                mBinding.registerPassword.text.toString().isBlank() -> {
                    showNormalErrorDialog(getString(R.string.empty_password))
                }
                mBinding.registerPhone.text.toString().isBlank() -> {
                    showNormalErrorDialog(getString(R.string.error_no_phone))
                }
                mBinding.registerName.text.toString().isBlank() -> {
                    showNormalErrorDialog(getString(R.string.empty_name))
                }
                // The gender value is read from the text of the selection layout's inner edit
                // text, not from a separate selection state.
                mBinding.registerGenderLayout.textInputEditText.text.toString().isBlank() -> {
                    showNormalErrorDialog(getString(R.string.empty_gender))
                }
                mBinding.registerDob.text.toString().isBlank() -> {
                    showNormalErrorDialog(getString(R.string.empty_birthday))
                }
                !mBinding.registerAgreeTerm.isChecked -> {
                    showNormalErrorDialog(getString(R.string.error_no_agree_term))
                }
                !mBinding.registerAgreePrivacy.isChecked -> {
                    showNormalErrorDialog(getString(R.string.error_no_agree_privacy))
                }
                else -> {
                    // isMale is true only when the gender text equals R.string.male exactly, so
                    // any other option gives false. The invite code may be blank, and
                    // performRegister uses that to decide whether the invite step runs.
                    performRegister(RegisterRequestObject(
                        mBinding.registerUsername.text.toString(),
                        mBinding.registerPassword.text.toString(),
                        mBinding.registerName.text.toString(),
                        mBinding.registerPhone.text.toString(),
                        mBinding.registerDob.text.toString(),
                        isMale = mBinding.registerGenderLayout.textInputEditText.text.toString() == getString(R.string.male),
                        inviteCode = mBinding.registerInviteCode.text.toString()
                    ))
                }
            }
        }
    }

    /**
     * Registers the account and, on success, hands off to either the invite-code step or the
     * account update.
     */
    private fun performRegister(data: RegisterRequestObject) {
        showLoading()
        RequestTool.register(data) { result, loginResult ->
            dismissLoading()
            if (isOutOfScreen())
                return@register

            // Result values other than the three handled here fall into the empty branch, so the
            // loading indicator is gone but no dialog is shown.
            when (result) {
                HttpTool.Result.Success -> {
                    if (loginResult != null && loginResult.isSuccess()) {
                        // The login result is stored before the follow-up requests, which pass
                        // LoginTool.memberId() as their member id.
                        LoginTool.loginObject = loginResult

                        //--- check invite code ---//
                        if (data.inviteCode.isBlank()) {
                            performUpdateAccount()
                        }
                        else {
                            performSendInviteCode(data.inviteCode)
                        }
                    }
                    else {
                        // When the server gives no message, the error dialog is shown with an
                        // empty string.
                        showNormalErrorDialog(loginResult?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the invite code to the server.
     * If an error occurs, it lets the user input the invite code again.
     */
    fun performSendInviteCode(inputCode: String) {
        showLoading()
        // On a network or parsing failure, the flow stops at the error dialog and
        // performUpdateAccount is not called.
        RequestTool.sendInviteCode(LoginTool.memberId(), inputCode) { result, callback ->
            dismissLoading()
            if (isOutOfScreen())
                return@sendInviteCode

            when (result) {
                HttpTool.Result.Success -> {
                    if (callback != null && callback.isSuccess()) {
                        performUpdateAccount()
                    }
                    else {
                        // When the server rejects the code, a dialog offers another try, prefilled
                        // with the rejected code. Retry calls this method again with the new
                        // input, which can repeat any number of times. Skip goes on to
                        // performUpdateAccount, so a bad code does not block sign-up.
                        val inviteDialog = MaterialDialog(requireContext())
                        inviteDialog.title(R.string.error_invite_code)
                        // Because the dialog cannot be cancelled, the user must pick retry or
                        // skip. With allowEmpty set to false, the library disables the positive
                        // button while the field is empty.
                        inviteDialog.cancelable(false)
                        inviteDialog.cancelOnTouchOutside(false)
                        inviteDialog.input(hintRes = R.string.invite_code, prefill = inputCode, allowEmpty = false) { _, input ->
                            //--- try again ---//
                            performSendInviteCode(inputCode = input.toString())
                        }
                        // This button has no handler of its own; pressing it fires the input
                        // callback above with the typed text.
                        inviteDialog.positiveButton(R.string.retry)
                        inviteDialog.negativeButton(R.string.skip) {
                            performUpdateAccount()
                        }
                        inviteDialog.show()
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Final server step: it replaces the stored login object with the refreshed result and only
     * then calls onRegisterSuccess.
     */
    fun performUpdateAccount() {
        showLoading()
        RequestTool.updateAccount(LoginTool.memberId()) { result, loginResult ->
            dismissLoading()
            if (isOutOfScreen())
                return@updateAccount

            when (result) {
                HttpTool.Result.Success -> {
                    if (loginResult != null && loginResult.isSuccess()) {
                        LoginTool.loginObject = loginResult
                        onRegisterSuccess()
                    }
                    else {
                        showNormalErrorDialog(loginResult?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Listener for reaction of user selection birthday.
     * @param day: The day part of user pick.
     * @param month: The month part of user pick.
     * @param year: The year part of user pick.
     * @param calendar: The Calendar object after user pick.
     */
    override fun onPositiveClick(day: Int, month: Int, year: Int, calendar: Calendar) {
        binding?.registerDob?.setText(getString(R.string.birthday_format, year, month, day))
    }

    override fun onRegisterSuccess() {
        super.onRegisterSuccess()

        // The success dialog is shown only while the view binding still exists.
        if (binding != null) {
            showDialog(message = getString(R.string.success_register)) {
                // Inside BillingActivity the stack is cleared to its root and the member center is
                // shown. Elsewhere, with more than one back-stack entry (for example 3), the
                // fragment pops back to the entry tagged "login". With one entry or none, it takes
                // the same root-and-replace path.
                if (activity is BillingActivity) {
                    popToRootFragment()
                    replaceFragment(MemberCenterTabFragment())
                }
                else {
                    if (parentFragmentManager.backStackEntryCount > 1) {
                        popFragment("login")
                    }
                    else {
                        popToRootFragment()
                        replaceFragment(MemberCenterTabFragment())
                    }
                }
            }
        }
    }

    /**
     * Sets the host's toolbar, logo and tab visibility each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        showBackButton(true)
        showTitle(false, getString(R.string.register))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onViewCreated() {
        binding?.let { mBinding ->
            mBinding.registerDob.setOnClickListener {
                hideSoftKeyboard()

                // The selectable range runs from 100 years before today to 10 years before today.
                // For example, a user must be at least 10 years old by the current date.
                val startCal = Calendar.getInstance(Locale.TAIWAN).also {
                    it.add(Calendar.YEAR, -100)
                }
                val endCal = Calendar.getInstance(Locale.TAIWAN).also {
                    it.add(Calendar.YEAR, -10)
                }
                val config = DatePickerConfig()
                config.minDate = startCal
                config.maxDate = endCal
                config.locale = Locale.TAIWAN
                config.accentColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                config.textColorRes = R.color.white
                // The picker is set to a year-month-day format with the Taiwan locale.
                config.dateFormat = "yyyy-MM-dd"
                config.enabled = true
                config.cancelText = getString(R.string.cancel)
                config.confirmText = getString(R.string.confirm)

                val pickerDialog = config.createDialog()
                pickerDialog.show(childFragmentManager, "TAG")
            }
            // The gender selector allows a single choice from gender_array. Its text is later
            // compared with R.string.male.
            mBinding.registerGenderLayout.dataResId = R.array.gender_array
            mBinding.registerGenderLayout.multiChoice = false
            mBinding.registerGenderLayout.selectionTitle = getString(R.string.placeholder_gender)
            // Checking the box opens the terms dialog. Disagree or cancel sets the box back to
            // unchecked, which calls this listener again with checked false. That second call does
            // nothing, so no loop occurs. Unchecking by hand shows no dialog.
            mBinding.registerAgreeTerm.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    hideSoftKeyboard()
                    MaterialDialog(requireContext()).show {
                        title(R.string.term_title)
                        message(R.string.term_content)
                        positiveButton(R.string.agree)
                        negativeButton(R.string.disagree) {
                            button.isChecked = false
                        }
                        onCancel {
                            button.isChecked = false
                        }
                    }
                }
            }
            // Works the same way as the terms checkbox, but shows the privacy text.
            mBinding.registerAgreePrivacy.setOnCheckedChangeListener {
                    button, checked ->
                if (checked) {
                    hideSoftKeyboard()
                    MaterialDialog(requireContext()).show {
                        title(R.string.privacy_title)
                        message(R.string.privacy_content)
                        positiveButton(R.string.agree)
                        negativeButton(R.string.disagree) {
                            button.isChecked = false
                        }
                        onCancel {
                            button.isChecked = false
                        }
                    }
                }
            }
            mBinding.registerSendButton.setOnClickListener {
                hideSoftKeyboard()
                onClickSendButton()
            }
            // Tapping any empty area of the form dismisses the keyboard.
            mBinding.rootView.setOnClickListener {
                hideSoftKeyboard()
            }
        }
    }

    /**
     * Passes all seven text inputs, including the gender selector's inner field, to the base
     * overload so that whichever one has focus loses the keyboard.
     */
    override fun hideSoftKeyboard() {
        binding?.let { mBinding ->
            hideSoftKeyboard(mBinding.registerUsername, mBinding.registerPassword, mBinding.registerPhone,
                mBinding.registerName, mBinding.registerDob, mBinding.registerGenderLayout.textInputEditText, mBinding.registerInviteCode)
        }
    }

    override fun binding(inflater: LayoutInflater, group: ViewGroup?): MemberRegisterBinding {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return MemberRegisterBinding.inflate(inflater, group, false)
    }
}
