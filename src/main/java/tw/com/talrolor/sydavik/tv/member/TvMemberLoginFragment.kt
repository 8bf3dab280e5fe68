/*
 * Builds the leanback guided step for signing in: editable username and password fields, plus
 * confirm, forgot-password and register buttons. Confirm checks that both fields are non-blank,
 * then chains two requests: RequestTool.login, and if that succeeds, RequestTool.updateAccount for
 * the member id. Only when both succeed is TvMemberSuccessFragment pushed. The isLoading flag, set
 * and cleared together with the progress bar, stops a second login from starting while one is
 * pending. loginListener is never called here; it is only handed on to the register and success
 * steps.
 */
package tw.com.talrolor.sydavik.tv.member

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

import androidx.core.content.ContextCompat

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LoadingTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool

class TvMemberLoginFragment: GuidedStepSupportFragment(), BrowseSupportFragment.MainFragmentAdapterProvider {

    private var isLoading = false
    /**
     * Copied into the register and success steps when they are created, so a later change here
     * does not reach them.
     */
    var loginListener: (() -> Unit)? = null
    /**
     * Assigned in onViewCreated; showLoading and dismissLoading need it set.
     */
    private lateinit var progressBarManager: ProgressBarManager
    private val mainFragmentAdapter =
        BrowseSupportFragment.MainFragmentAdapter(this)

    companion object {
        // These ids link the actions built in onCreateActions to the lookups and branches in
        // onGuidedActionClicked.
        const val ACTION_ID_USERNAME = 5L
        const val ACTION_ID_PASSWORD = 6L
        const val ACTION_ID_FORGET_PASSWORD = 9L
        const val ACTION_ID_REGISTER = 10L
    }

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> {
        return mainFragmentAdapter
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // -4 為確認按鈕
        if (action?.id == -4L) {
            // Typed text lives in the action's description. A missing action or null description
            // becomes an empty string, which isBlank rejects. Username is checked first, so only
            // one toast appears.
            val username = (findActionById(ACTION_ID_USERNAME)?.description ?: "").toString()
            val password = (findActionById(ACTION_ID_PASSWORD)?.description ?: "").toString()
            if (username.isBlank()) {
                ToastTool.make(requireContext(), getString(R.string.empty_username))
            }
            else if (password.isBlank()) {
                ToastTool.make(requireContext(), getString(R.string.empty_password))
            }
            else {
                performLogin(username, password)
            }
        }
        else if (action?.id == ACTION_ID_FORGET_PASSWORD) {
            // Pushed onto the guided-step stack, so back returns to this step.
            add(parentFragmentManager, TvMemberForgetPasswordFragment())
        }
        else if (action?.id == ACTION_ID_REGISTER) {
            val fragment = TvMemberRegisterFragment()
            fragment.loginListener = loginListener
            add(parentFragmentManager, fragment)
        }
    }

    /**
     * 建立登入頁的標題、說明與圖示
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title: String = getString(R.string.login)
        val desc: String = getString(R.string.login_description)
        val breadcrumb: String = getString(R.string.app_name)
        // Tinted white; if the drawable cannot be loaded, the icon stays null.
        val icon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.new_gpplus_logo)?.apply {
            setTint(ContextCompat.getColor(requireContext(), R.color.white))
        }
        return GuidanceStylist.Guidance(title, desc, breadcrumb, icon)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val context = requireContext()

        // 帳號輸入欄
        val usernameHint = context.getString(R.string.placeholder_username)
        if ((0x70 and 1) == 1) {
            throw IllegalArgumentException("Editable actions cannot also be checked")
        }
        GuidedAction.Builder(requireContext()).apply {
            id(ACTION_ID_USERNAME)
            title(usernameHint)
            editTitle(null)
            description(null)
            editDescription(null)
            icon(null)
            // With an editable description, the title shows the hint and the user's input goes
            // into the description, which is what onGuidedActionClicked reads.
            descriptionEditable(true)
            inputType(524289)
            descriptionInputType(524289)
            editInputType(1)
            descriptionEditInputType(33)
            enabled(true)
        }.build().also { actions.add(it) }

        // 密碼輸入欄
        val passwordHint = context.getString(R.string.placeholder_password)
        if ((0x70 and 1) == 1) {
            throw IllegalArgumentException("Editable actions cannot also be checked")
        }
        GuidedAction.Builder(requireContext()).apply {
            id(ACTION_ID_PASSWORD)
            title(passwordHint)
            editTitle(null)
            description(null)
            editDescription(null)
            icon(null)
            descriptionEditable(true)
            inputType(524289)
            // The two fields differ only in id, hint and their description input types.
            descriptionInputType(129)
            editInputType(1)
            descriptionEditInputType(1)
            enabled(true)
        }.build().also { actions.add(it) }

        // -4 is both the id and the click action, matching the check in onGuidedActionClicked.
        GuidedAction.Builder(context).apply {
            id(-4L)
            clickAction(-4L)
            title(R.string.confirm)
            enabled(true)
        }.also { actions.add(it.build()) }

        GuidedAction.Builder(context).apply {
            id(ACTION_ID_FORGET_PASSWORD)
            clickAction(ACTION_ID_FORGET_PASSWORD)
            title(R.string.forget_password_q)
            enabled(true)
        }.also { actions.add(it.build()) }

        GuidedAction.Builder(context).apply {
            id(ACTION_ID_REGISTER)
            clickAction(ACTION_ID_REGISTER)
            title(R.string.register)
            enabled(true)
        }.also { actions.add(it.build()) }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object: GuidedActionsStylist() {
            override fun setupImeOptions(viewHolder: GuidedActionsStylist.ViewHolder, action: GuidedAction) {
                super.setupImeOptions(viewHolder, action)
                // Set after super, so every editable description field ends up with this option.
                viewHolder.editableDescriptionView?.privateImeOptions = "horizontalAlignment=right"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarManager = ProgressBarManager()
        // The cast needs the fragment view to already have a ViewGroup parent at this point.
        LoadingTool.getLoadingManager(requireContext(), view.parent as ViewGroup, progressBarManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the bar and clears isLoading when the view goes away.
        dismissLoading()
    }

    private fun performLogin(username: String, password: String) {
        // Ignores repeat confirms while a request is pending.
        if (isLoading)
            return

        showLoading()
        RequestTool.login(username, password) { result: HttpTool.Result, loginResult: LoginResultObject? ->
            dismissLoading()
            // The toast calls below use requireContext, so the callback returns early once the
            // fragment has no activity.
            if (activity == null || isDetached)
                return@login
            when (result) {
                HttpTool.Result.DataParsingFailed -> ToastTool.dataParsingError(requireContext())
                HttpTool.Result.NetworkFailed -> ToastTool.networkError(requireContext())
                HttpTool.Result.Success -> {
                    // A transport success with a server-side failure shows the server's message,
                    // or an empty toast if there is none.
                    if (loginResult?.isSuccess() == true) {
                        // Stored before performUpdateAccount, which takes the member id from
                        // LoginTool.
                        LoginTool.loginObject = loginResult
                        performUpdateAccount()
                    }
                    else {
                        ToastTool.make(requireContext(), loginResult?.message ?: "")
                    }
                }
                else -> {}
            }
        }
    }

    private fun performUpdateAccount() {
        showLoading()
        // On every failure branch below, LoginTool.logout is called, so the login stored by
        // performLogin does not remain.
        RequestTool.updateAccount(LoginTool.memberId()) { result: HttpTool.Result, loginResult: LoginResultObject? ->
            dismissLoading()
            if (activity == null || isDetached) {
                return@updateAccount
            }
            when (result) {
                HttpTool.Result.DataParsingFailed -> {
                    ToastTool.dataParsingError(requireContext())
                    LoginTool.logout()
                }
                HttpTool.Result.NetworkFailed -> {
                    ToastTool.networkError(requireContext())
                    LoginTool.logout()
                }
                HttpTool.Result.Success -> {
                    if (loginResult?.isSuccess() == true) {
                        // Replaces the object stored by performLogin with the updateAccount
                        // result.
                        LoginTool.loginObject = loginResult
                        // From this step, back makes TvMemberLoginActivity finish with RESULT_OK.
                        add(parentFragmentManager, TvMemberSuccessFragment().apply {
                            this.loginListener = this@TvMemberLoginFragment.loginListener
                        })
                    }
                    else {
                        ToastTool.make(requireContext(), loginResult?.message ?: "")
                        LoginTool.logout()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * isLoading tracks whether the bar is visible.
     */
    private fun showLoading() {
        progressBarManager.show()
        isLoading = true
    }

    private fun dismissLoading() {
        progressBarManager.hide()
        isLoading = false
    }
}
