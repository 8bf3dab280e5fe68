/*
 * Runs a two-step phone verification screen built on Firebase phone auth and a server check. In
 * the first step the entered number goes to Firebase, and onCodeSent stores verificationId and the
 * resend token, starts a resend countdown and switches to the SMS layout. In the second step the
 * typed code becomes a credential and passes through signInWithPhoneAuthCredential, then
 * fetchIdToken, then sendVerifyResultToServer. A server success links the credential, refreshes
 * member data and closes the screen. Every async callback dismisses loading, then returns early
 * when isOutOfScreen reports true, before it touches the UI.
 */
package tw.com.talrolor.sydavik.fragment.verify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.google.firebase.FirebaseException
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.PhoneAuthTool
import tw.com.talrolor.sydavik.databinding.PhoneVerifyBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.member.MemberModifyFragment
import tw.com.talrolor.sydavik.gson.PhoneVerifyRequestObject
import tw.com.talrolor.sydavik.tool.FirebaseTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import java.util.concurrent.TimeUnit

class PhoneVerifyFragment : BaseFragment<PhoneVerifyBinding>() {
    /**
     * The single running countdown coroutine: checkCountDown replaces it, and onStop and
     * onDestroyView cancel it.
     */
    private var countDownJob: Job? = null
    /**
     * Set by onCodeSent and paired with the typed code in checkInput. It stays empty until a code
     * has been sent.
     */
    private var verificationId = ""
    /**
     * Resend token from the latest onCodeSent. performPhoneVerify passes it on later requests so a
     * repeat request is made as a forced resend.
     */
    private var token: ForceResendingToken? = null

    /**
     * Shows the phone-number step and refills the number from stored user data. It runs on
     * creation, from the "not received" link and from the negative button of the back dialog.
     */
    internal fun goToPhone() {
        binding?.let { b ->
            updatePhoneNumber()
            b.phoneVerifyLayout.visibility = View.VISIBLE
            b.phoneSmsVerifyLayout.visibility = View.GONE
        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): PhoneVerifyBinding {
        return PhoneVerifyBinding.inflate(inflater, container, false)
    }

    /**
     * Listeners and the back handler are set up before the first step is shown.
     */
    override fun onViewCreated() {
        initialComponent()
        initialPhoneView()
        initialSmsView()
        initialBackListener()
        goToPhone()
    }

    /**
     * updatePhoneNumber re-reads the stored number, so the field reflects data edited in
     * MemberModifyFragment. checkCountDown restarts the countdown that onStop cancelled.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showBottomTab(false)
        showLogo(MainActivity.MainLogo.Center)
        showTitle(false, getString(R.string.bottom_tab_premiere))
        showMemberIcon(false)
        updatePhoneNumber()
        checkCountDown()
    }

    override fun onStop() {
        super.onStop()
        // The countdown scope is not lifecycle-bound, so it is stopped here and restarted in
        // onResume.
        countDownJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownJob?.cancel()
    }

    override fun hideSoftKeyboard() {
        binding?.run {
            hideSoftKeyboard(phoneVerifyPhoneNumber, phoneSmsVerifySmsCode)
        }
    }

    // Installs the App Check provider used by Firebase phone auth
    private fun initialComponent() {
        FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
    }

    private fun initialPhoneView() {
        binding?.run {
            phoneVerifyPhoneModify.setOnClickListener {
                hideSoftKeyboard()
                onClickModifyMemberData()
            }
            phoneVerifySendButton.setOnClickListener {
                hideSoftKeyboard()
                checkPhoneNumber()
            }
        }
    }

    private fun initialSmsView() {
        binding?.run {
            phoneSmsVerifySendButton.setOnClickListener {
                hideSoftKeyboard()
                checkInput()
            }
            phoneSmsVerifySmsNotReceive.setOnClickListener {
                goToPhone()
            }
        }
    }

    private fun initialBackListener() {
        activity?.let { a ->
            a.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding?.let {
                        // During the SMS step, back asks for confirmation, and the negative button
                        // returns to the phone step instead of leaving.
                        if (it.phoneSmsVerifyLayout.visibility == View.VISIBLE) {
                            showActionDialog(message = getString(R.string.not_verify_yet),
                                negativeButtonListener = { goToPhone() })
                        } else {
                            popFragment()
                        }
                    }
                }
            })
        }
    }

    private fun onClickModifyMemberData() {
        transitFragment(MemberModifyFragment())
    }

    /**
     * The loop runs timeCountDown() + 5 passes as an upper bound and reads the value fresh on each
     * pass. While the value is positive, the pass disables sending, shows the value and waits 1 s.
     * Once it reaches zero, each remaining pass re-enables sending without waiting. For example, a
     * start value of 3 gives 8 passes: if the value falls by one per pass, it shows 3, 2, 1, then
     * the last 5 passes reset the button at once.
     */
    private fun checkCountDown() {
        countDownJob?.cancel()
        if (PhoneAuthTool.timeCountDown() > 0) {
            // This scope is not tied to the view lifecycle. The binding?.let guards cover passes
            // that run after the view is gone.
            countDownJob = CoroutineScope(Dispatchers.Main).launch {
                LogTool.printLog("phoneVerify", "count downt start")
                for (n in 0 until PhoneAuthTool.timeCountDown() + 5) {
                    if (PhoneAuthTool.timeCountDown() > 0) {
                        LogTool.printLog("phoneVerify", "count downt ${PhoneAuthTool.timeCountDown()}")
                        binding?.let {
                            it.phoneVerifySendButton.isEnabled = false
                            it.phoneVerifyCountDown.text =
                                getString(R.string.format_count_down, PhoneAuthTool.timeCountDown())
                        }
                        delay(1000)
                    } else {
                        LogTool.printLog("phoneVerify", "count downt over")
                        binding?.let {
                            it.phoneVerifySendButton.isEnabled = true
                            it.phoneVerifyCountDown.text = ""
                        }
                    }
                }
                LogTool.printLog("phoneVerify", "count downt end")
            }
        } else {
            // With no time remaining, sending is allowed immediately and the label is cleared.
            binding?.let {
                it.phoneVerifySendButton.isEnabled = true
                it.phoneVerifyCountDown.text = ""
            }
        }
    }

    private fun checkPhoneNumber() {
        binding?.let { b ->
            val phoneNumber = b.phoneVerifyPhoneNumber.text.toString()
            // Only blank input is rejected here; a badly formed number comes back through
            // onVerificationFailed.
            if (phoneNumber.isBlank()) {
                showNormalErrorDialog(getString(R.string.error_no_phone))
            } else {
                performPhoneVerify(phoneNumber)
            }
        }
    }

    private fun performPhoneVerify(phoneNumber: String) {
        showLoading()
        val auth = FirebaseAuth.getInstance().apply {
            useAppLanguage()
        }
        // The number gets the +886 prefix, and the leading 0 is dropped when it starts with "09".
        // For example, "0912345678" becomes "+886912345678", and "912345678" also becomes
        // "+886912345678".
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(
                "+886" + if (phoneNumber.startsWith("09"))
                    phoneNumber.substring(1)
                else
                    phoneNumber
            )
            .setTimeout(PhoneAuthTool.TIMEOUT, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(phoneAuthCallback)
            .apply {
                // The token exists only after a first onCodeSent, so the first request carries
                // none.
                token?.let {
                    setForceResendingToken(it)
                }
            }
            .build()
        // The outcome arrives later in phoneAuthCallback, which dismisses the loading shown above.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun checkInput() {
        binding?.let { b ->
            val smsCode = b.phoneSmsVerifySmsCode.text.toString()
            if (smsCode.isBlank()) {
                showNormalErrorDialog(getString(R.string.error_no_sms_code))
            } else {
                // Whether the code is right is known only after sign-in; a wrong code surfaces in
                // signInWithPhoneAuthCredential's error dialog.
                val credential = PhoneAuthProvider.getCredential(verificationId, smsCode)
                signInWithPhoneAuthCredential(credential)
            }
        }
    }

    /**
     * Runs after a successful sign-in to get the signed-in user's ID token. Failed shows the
     * message under the SMS-code error title, Empty shows a user-status error, and any other
     * result is ignored.
     */
    private fun fetchIdToken(credential: PhoneAuthCredential) {
        showLoading()
        FirebaseTool.idToken { result, message ->
            dismissLoading()
            if (isOutOfScreen()) return@idToken
            when (result) {
                FirebaseTool.FirebaseResult.Success -> {
                    // On success, message carries the ID token, which is forwarded to the server
                    // together with the credential.
                    sendVerifyResultToServer(message, credential)
                }

                FirebaseTool.FirebaseResult.Failed -> {
                    showDialog(
                        title = getString(R.string.error_sms_code),
                        message = message
                    )
                }

                FirebaseTool.FirebaseResult.Empty -> {
                    showDialog(message = getString(R.string.error_firebase_user_status))
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the member id and ID token, and the server's isSuccess decides the outcome. Success
     * links the phone credential and closes the screen after the dialog. Rejection unlinks it and
     * shows the server's msg, or an empty message if there is none.
     */
    private fun sendVerifyResultToServer(idToken: String, credential: PhoneAuthCredential) {
        showLoading()
        RequestTool.phoneVerify(
            PhoneVerifyRequestObject(LoginTool.memberId(), idToken)
        ) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@phoneVerify
            when (result) {
                HttpTool.Result.Success -> {
                    if (data?.isSuccess() == true) {
                        FirebaseTool.linkCredential(credential)
                        // The refresh runs without a loading indicator and is not awaited; the
                        // success dialog appears at once.
                        fetchMemberData()
                        showDialog(message = getString(R.string.success_phone_verified),
                            listener = {
                                popFragment()
                            })
                    } else {
                        FirebaseTool.unlinkPhoneAuthCredential()
                        showNormalErrorDialog(data?.msg ?: "")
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
     * Both the typed-code path from checkInput and the automatic path from onVerificationCompleted
     * converge here.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        showLoading()
        FirebaseTool.signInWithCredential(credential) { result, msg ->
            dismissLoading()
            if (isOutOfScreen()) return@signInWithCredential
            if (result == FirebaseTool.FirebaseResult.Success) {
                fetchIdToken(credential)
            } else {
                showDialog(
                    title = getString(R.string.error_sms_code),
                    message = msg
                )
            }
        }
    }

    /**
     * Replaces LoginTool.loginObject only when the request succeeds and the body reports
     * isSuccess; any failure is silently ignored.
     */
    private fun fetchMemberData() {
        RequestTool.updateAccount(LoginTool.memberId()) { result, loginObject ->
            if (isOutOfScreen()) return@updateAccount
            if (result == HttpTool.Result.Success && loginObject?.isSuccess() == true) {
                LoginTool.loginObject = loginObject
            }
        }
    }

    /**
     * The code field is cleared so text from an earlier attempt is not resubmitted.
     */
    private fun goToSms() {
        binding?.let { b ->
            b.phoneSmsVerifySmsCode.setText("")
            b.phoneVerifyLayout.visibility = View.GONE
            b.phoneSmsVerifyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Each handler dismisses loading before the isOutOfScreen check, so the spinner does not
     * remain after the screen is left.
     */
    private val phoneAuthCallback = object : OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(id: String, resendingToken: ForceResendingToken) {
            dismissLoading()
            if (isOutOfScreen()) return
            verificationId = id
            token = resendingToken
            // markTime starts the interval that timeCountDown measures; checkCountDown then
            // disables sending until it expires.
            PhoneAuthTool.markTime()
            checkCountDown()
            goToSms()
        }

        // Firebase produced a credential without the user typing a code, so the SMS input step is
        // skipped.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            dismissLoading()
            if (isOutOfScreen()) return
            signInWithPhoneAuthCredential(credential)
        }

        // Every failure is shown under the phone-format title, whatever its cause.
        override fun onVerificationFailed(exception: FirebaseException) {
            dismissLoading()
            if (isOutOfScreen()) return
            showDialog(
                title = getString(R.string.error_phone_format),
                message = exception.message ?: ""
            )
        }
    }

    /**
     * Overwrites whatever is in the field with the stored mobile number.
     */
    private fun updatePhoneNumber() {
        binding?.let {
            it.phoneVerifyPhoneNumber.setText(LoginTool.userData()?.mobile)
        }
    }

}
