/*
 * Lets a signed-in member edit their account details. The form is prefilled from
 * LoginTool.userData, and a date picker writes the birth date back through onPositiveClick. On
 * confirm, the fields are checked in a fixed order and a modify request is sent. If that succeeds,
 * the account is reloaded through updateAccount and the reply is stored in LoginTool.loginObject.
 * Both network callbacks drop their results once isOutOfScreen reports the fragment is gone.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.MemberModifyBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.gson.member.ModifyMemberRequestObject
import datepicker.DateSelectionListener
import datepicker.DatePickerConfig

class MemberModifyFragment : BaseFragment<MemberModifyBinding>(), DateSelectionListener {

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberModifyBinding {
        return MemberModifyBinding.inflate(inflater, container, false)
    }

    /**
     * Sets the activity's shared chrome on every resume: back button shown, bottom tabs hidden and
     * logo centred.
     */
    override fun onResume() {
        super.onResume()

        showBackButton(true)
        showBottomTab(false)
        showLogo(MainActivity.MainLogo.Center)
        showTitle(false, getString(R.string.edit_member_data))
        showMemberIcon(false)
    }

    override fun onViewCreated() {
        binding?.apply {
            // Fields are prefilled only when user data exists; the click listeners below are
            // attached either way.
            LoginTool.userData()?.let {
                modifyUsername.setText(it.email)
                modifyName.setText(it.name)
                modifyPhone.setText(it.mobile)
                modifyDob.setText(it.birthday)
                // Any sex value other than "male", including null, shows as female.
                modifyGenderLayout.setText(if (it.sex == "male") R.string.male else R.string.female)
                modifyGenderLayout.dataResId = R.array.gender_array
                modifyGenderLayout.multiChoice = false
                modifyGenderLayout.selectionTitle = getString(R.string.placeholder_gender)

                // A verified email or phone is locked, and its verified badge is shown in place of
                // editing.
                modifyUsername.isEnabled = !LoginTool.isMailVerified()
                modifyUsernameVerified.isVisible = LoginTool.isMailVerified()

                modifyPhone.isEnabled = !LoginTool.isPhoneVerified()
                modifyPhoneVerified.isVisible = LoginTool.isPhoneVerified()
            }

            modifyDob.setOnClickListener {
                hideSoftKeyboard()
                // The picker allows dates from 100 years before today up to 10 years before today,
                // so the latest selectable birth date is ten years ago.
                val locale = Locale.TAIWAN
                val startDate = Calendar.getInstance(locale)
                startDate.add(Calendar.YEAR, -100)
                val endDate = Calendar.getInstance(locale)
                endDate.add(Calendar.YEAR, -10)
                val config = DatePickerConfig()
                config.minDate = startDate
                config.maxDate = endDate
                config.locale = locale
                config.accentColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                config.textColorRes = R.color.white
                config.dateFormat = "yyyy-MM-dd"
                config.isCancelable = true
                config.cancelText = getString(R.string.cancel)
                config.confirmText = getString(R.string.confirm)
                config.build()
                    .show(childFragmentManager, "TAG")
            }
            modifyConfirmButton.setOnClickListener {
                hideSoftKeyboard()
                checkInput()
            }
            rootView.setOnClickListener {
                hideSoftKeyboard()
            }
        }
    }

    /**
     * Only the first blank field in this order gets an error dialog. The new password is not
     * checked because a blank one falls back to the old one.
     */
    private fun checkInput() {
        binding?.apply {
            val message: String
            if (modifyUsername.text.toString().isBlank()) {
                message = getString(R.string.empty_username)
                showNormalErrorDialog(message)
            } else if (modifyOldPassword.text.toString().isBlank()) {
                message = getString(R.string.empty_old_password)
                showNormalErrorDialog(message)
            } else if (modifyName.text.toString().isBlank()) {
                message = getString(R.string.empty_name)
                showNormalErrorDialog(message)
            } else if (modifyPhone.text.toString().isBlank()) {
                message = getString(R.string.error_no_phone)
                showNormalErrorDialog(message)
            } else if (modifyDob.text.toString().isBlank()) {
                message = getString(R.string.empty_birthday)
                showNormalErrorDialog(message)
            } else if (modifyGenderLayout.getText().toString().isBlank()) {
                message = getString(R.string.empty_gender)
                showNormalErrorDialog(message)
            } else {
                // Gender goes out as a boolean that is true only when the shown text equals the
                // localized male string, so any other value counts as not male.
                performModifyMemberData(
                    ModifyMemberRequestObject(
                        modifyUsername.text.toString(),
                        LoginTool.memberId(),
                        modifyOldPassword.text.toString(),
                        // Keep the old password when no new one is entered
                        if (modifyNewPassword.text.toString().isBlank()) modifyOldPassword.text.toString() else modifyNewPassword.text.toString(),
                        modifyName.text.toString(),
                        modifyPhone.text.toString(),
                        modifyDob.text.toString(),
                        modifyGenderLayout.getText().toString() == getString(R.string.male)
                    )
                )
            }
        }
    }

    /**
     * Covers every text input, including the edit text inside the gender selector, so the keyboard
     * closes whichever field has focus.
     */
    override fun hideSoftKeyboard() {
        binding?.run {
            hideSoftKeyboard(modifyUsername, modifyOldPassword, modifyNewPassword, modifyName, modifyPhone, modifyDob, modifyGenderLayout.textInputEditText)
        }
    }

    /**
     * Runs only after a successful modify. It reloads the account by member id and replaces
     * LoginTool.loginObject with the reply, so the session holds the saved values. If the server
     * rejects the reload, the member is logged out and sent to the Vod tab once the error dialog
     * is dismissed.
     */
    private fun fetchMemberData() {
        showLoading()
        RequestTool.updateAccount(LoginTool.memberId()) { result, response ->
            dismissLoading()
            // The loading indicator is dismissed before this check, so it clears even when the
            // result is then ignored.
            if (isOutOfScreen()) return@updateAccount

            // Result values other than the three handled here produce no dialog.
            when (result) {
                HttpTool.Result.Success -> {
                    if (response != null && response.isSuccess()) {
                        LoginTool.loginObject = response
                        showDialog(message = getString(R.string.success_modify_member_data))
                    } else {
                        // A rejected response without a message still shows the dialog, with an
                        // empty string.
                        val message = response?.message ?: ""
                        showNormalErrorDialog(message) {
                            LoginTool.logout()
                            changeTab(MainActivity.MainTab.Vod)
                        }
                    }
                }
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * On success this chains into fetchMemberData instead of confirming at once. A server
     * rejection only shows the message and keeps the member logged in.
     */
    private fun performModifyMemberData(request: ModifyMemberRequestObject) {
        showLoading()
        RequestTool.modifyMember(request) { result, response ->
            dismissLoading()
            if (isOutOfScreen()) return@modifyMember

            when (result) {
                HttpTool.Result.Success -> {
                    if (response != null && response.isSuccess()) {
                        fetchMemberData()
                    } else {
                        val message = response?.message ?: ""
                        showNormalErrorDialog(message)
                    }
                }
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * Fills the birth date from the picker's year, month and day using the birthday_format string
     * resource, with the values passed in the order day, month, year.
     */
    override fun onPositiveClick(year: Int, month: Int, day: Int, calendar: Calendar) {
        binding?.run {
            modifyDob?.setText(getString(R.string.birthday_format, day, month, year))
        }
    }
}
