/*
 * Finishes phone verification with the SMS code the user types in. The code and verificationId
 * form a Firebase phone credential, which is signed in. The signed-in user's ID token is then
 * fetched and sent to the server with the member id through RequestTool.phoneVerify. Each step
 * starts only after the one before it succeeds, with a loading indicator around it. verificationId
 * must be assigned before the user submits, and it survives instance-state save and restore. When
 * the server confirms, account data is refreshed, and the fragment pops back to the "phoneVerify"
 * entry after the user closes the success dialog.
 */
package tw.com.talrolor.sydavik.fragment.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthProvider
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.PhoneSmsVerifyBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.PhoneVerifyRequestObject
import tw.com.talrolor.sydavik.gson.PhoneVerifyResultObject
import tw.com.talrolor.sydavik.tool.FirebaseTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class PhoneSmsVerifyFragment : BaseFragment<PhoneSmsVerifyBinding>() {

    /**
     * Empty until assigned, and getCredential uses whatever value is here when the code is
     * submitted.
     */
    var verificationId = ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("verificationId", verificationId)
    }

    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        if (bundle != null) {
            // Uses the same key written in onSaveInstanceState and falls back to empty when the
            // key is absent.
            verificationId = bundle.getString("verificationId", "")
        }
    }

    override fun onViewCreated() {
        binding?.let { binding ->
            binding.phoneSmsVerifySendButton.setOnClickListener {
                hideSoftKeyboard()
                checkInput()
            }
            binding.phoneSmsVerifyNotReceiveSms.setOnClickListener {
                popFragment()
            }
        }
    }

    private fun checkInput() {
        binding?.let { binding ->
            if (binding.phoneSmsVerifyCode.text.toString().isBlank()) {
                showNormalErrorDialog(getString(R.string.error_no_sms_code))
            } else {
                performSendSmsCode(binding.phoneSmsVerifyCode.text.toString())
            }
        }
    }

    private fun performSendSmsCode(smsCode: String) {
        showLoading()
        val request = PhoneAuthProvider.getCredential(verificationId, smsCode)
        FirebaseTool.signInWithCredential(request) { firebaseResult, firebaseData ->
            dismissLoading()
            if (isOutOfScreen()) {
                return@signInWithCredential
            }
            if (firebaseResult == FirebaseTool.FirebaseResult.Success) {
                fetchIdToken()
            } else {
                showNormalErrorDialog(getString(R.string.error_sms_code))
            }
        }
    }

    private fun fetchIdToken() {
        showLoading()
        FirebaseAuth.getInstance().currentUser?.let { user ->
            user
                .getIdToken(false).addOnCompleteListener { task ->
                    onIdTokenResult(task)
                }
        }
    }

    private fun onIdTokenResult(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            // A null token is sent to the server as an empty string.
            val idToken = (task.result as GetTokenResult).token
            sendVerifyResultToServer(idToken.orEmpty())
        } else {
            dismissLoading()
            // On failure paths after sign-in, unlinkPhoneAuthCredential runs before the error is
            // shown.
            FirebaseTool.unlinkPhoneAuthCredential()
            showNormalErrorDialog(getString(R.string.error_sms_code))
        }
    }

    private fun sendVerifyResultToServer(idToken: String) {
        showLoading()
        RequestTool.phoneVerify(
            PhoneVerifyRequestObject(LoginTool.memberId(), idToken)
        ) { result: HttpTool.Result, verifyResult: PhoneVerifyResultObject? ->
            dismissLoading()
            if (isOutOfScreen()) {
                return@phoneVerify
            }
            // Any result other than the three listed only dismisses loading and shows nothing.
            when (result) {
                HttpTool.Result.Success -> {
                    if (verifyResult != null && verifyResult.isSuccess()) {
                        // The account refresh is not awaited, so the pop can happen before
                        // LoginTool.loginObject is updated.
                        fetchMemberData()
                        showDialog(
                            message = getString(R.string.success_phone_verified),
                            listener = {
                                popFragment("phoneVerify")
                            }
                        )
                    } else {
                        FirebaseTool.unlinkPhoneAuthCredential()
                        // Shows the server's message, or an empty message when no result object
                        // came back.
                        showNormalErrorDialog(verifyResult?.msg.orEmpty())
                    }
                }
                HttpTool.Result.NetworkFailed -> {
                    FirebaseTool.unlinkPhoneAuthCredential()
                    showNetworkErrorDialog()
                }
                HttpTool.Result.DataParsingFailed -> {
                    FirebaseTool.unlinkPhoneAuthCredential()
                    showDataErrorDialog()
                }
                else -> {
                    // Nothing.
                }
            }
        }
    }

    private fun fetchMemberData() {
        RequestTool.updateAccount(LoginTool.memberId()) { result, data ->
            if (isOutOfScreen()) {
                return@updateAccount
            }
            // The cached login object is replaced only when both the request and its payload
            // report success; otherwise the old data stays.
            if (result == HttpTool.Result.Success && data != null && data.isSuccess()) {
                LoginTool.loginObject = data
            }
        }
    }

    /**
     * Overridden so the keyboard is hidden from the code field specifically.
     */
    override fun hideSoftKeyboard() {
        binding?.let { binding ->
            hideSoftKeyboard(binding.phoneSmsVerifyCode)
        }
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PhoneSmsVerifyBinding {
        return PhoneSmsVerifyBinding.inflate(inflater, container, false)
    }
}
