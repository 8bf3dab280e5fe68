/*
 * Base class for fragments built on view binding. It inflates the subclass's binding, tracks
 * whether the fragment is still usable, and gives subclasses a shared loading dialog, message and
 * action dialogs, navigation calls passed on to the hosting BaseActivity, and a member
 * registration flow. onCreateView asks the subclass for its binding; onViewCreated then runs
 * onViewRestored followed by the subclass's onViewCreated(). isStop and the host state combine in
 * isOutOfScreen, which async callbacks check before touching the UI. Registration runs
 * showRegisterDialog, then performRegister, then performUpdateAccount, each step storing its
 * result in LoginTool.loginObject before the onRegisterSuccess hook.
 */
package tw.com.talrolor.sydavik.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.text.HtmlCompat
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.BaseActivity
import tw.com.talrolor.sydavik.activity.MainActivity
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRegisterBinding
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodDetailAdultFragment
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.gson.member.RegisterRequestObject
import tw.com.talrolor.sydavik.gson.point.ActionBannerResultObject
import tw.com.talrolor.sydavik.tool.FragmentTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RegularExpressionTool
import tw.com.talrolor.sydavik.tool.RequestTool

abstract class BaseFragment<T : ViewBinding?> : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists,
     * including in callbacks that arrive after the view is torn down.
     */
    var binding: T? = null
    /**
     * Created on the first showLoading call and reused after that; onDestroyView only dismisses it
     * and does not drop the instance.
     */
    private var loading: androidx.appcompat.app.AlertDialog? = null
    var registerDialog: MaterialDialog? = null
    /**
     * True from onStop until the next onResume or onCreateView; it is one of the conditions
     * isOutOfScreen checks.
     */
    private var isStop = false
    var isMemberRelativeFragment = false

    /**
     * Subclasses inflate and return their binding here; its root becomes the fragment's view, so
     * returning null leaves the fragment with no view.
     */
    abstract fun binding(inflater: LayoutInflater, container: ViewGroup?): T?
    abstract fun onViewCreated()

    /**
     * Runs from both onViewCreated and onViewStateRestored, so an override can run twice for one
     * view and should tolerate a repeated call with the same bundle.
     */
    open fun onViewRestored(savedInstanceState: Bundle?) {}
    open fun getFragmentContainerId(): Int {
        return R.id.fragment_container
    }

    open fun hideSoftKeyboard() {
        activity?.currentFocus?.let { hideSoftKeyboard(it) }
    }

    /**
     * For each view, closes the soft input tied to its window token and then clears its focus;
     * with no context the keyboard call is skipped but focus is still cleared.
     */
    open fun hideSoftKeyboard(vararg views: View) {
        for (view in views) {
            (context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
            view.clearFocus()
        }
    }

    /**
     * Returns false before showLoading has ever built the dialog.
     */
    open fun isLoading() = loading?.isShowing == true

    open fun dismissLoading() {
        if (isLoading()) {
            loading?.dismiss()
        }
    }

    /**
     * True if any one of these holds: no activity, no context, the activity is destroyed, the
     * fragment is detached, or it is stopped; async callbacks below return early on true.
     */
    fun isOutOfScreen(): Boolean {
        return activity == null || context == null || activity?.isDestroyed == true || isDetached || isStop
    }


    override fun onResume() {
        super.onResume()
        isStop = false
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset here as well as in onResume, so a view rebuilt from the back stack counts as on
        // screen before onResume runs.
        isStop = false
        binding = binding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewRestored runs before the subclass's onViewCreated(), so setup code can already see
        // the restored state.
        onViewRestored(savedInstanceState)
        onViewCreated()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This is the second call for the same view, made after the framework has restored view
        // state.
        onViewRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped first; the cleanup calls after it do not use it.
        binding = null
        dismissLoading()
        hideSoftKeyboard()
        // The register dialog was built on this fragment's context, so it is closed together with
        // the view.
        registerDialog?.dismiss()
    }

    /**
     * Does nothing unless the fragment is added and its activity is neither finishing nor
     * destroyed. The dialog cannot be closed by back or by an outside touch, so only
     * dismissLoading removes it.
     */
    fun showLoading() {
        if (isAdded && context != null) {
            val activity = getActivity() ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            if (loading == null) {
                loading = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
                loading?.setCancelable(false)
                loading?.setCanceledOnTouchOutside(false)
                loading?.window?.setBackgroundDrawableResource(R.color.transparent)
                val loadingView = LayoutInflater.from(context).inflate(R.layout.loading, null)
                loading?.setView(loadingView)
            }
            // A second call while the dialog is showing is a no-op, so nested requests share one
            // dialog.
            if (!isLoading()) {
                try {
                    loading?.show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showNetworkErrorDialog(listener: (() -> Unit)? = null) {
        val title = getString(R.string.error_network)
        val content = getString(R.string.error_network_content)
        val buttonText = getString(R.string.close)
        showDialog(title, content, buttonText, listener)
    }

    fun showDataErrorDialog(listener: (() -> Unit)? = null) {
        val title = getString(R.string.error_data_parsing)
        val content = getString(R.string.error_data_parsing_content)
        val buttonText = getString(R.string.close)
        showDialog(title, content, buttonText, listener)
    }

    /**
     * Uses the confirm label, where the network and data error dialogs use close.
     */
    fun showNormalErrorDialog(content: String, listener: (() -> Unit)? = null) {
        val title = getString(R.string.error)
        val buttonText = getString(R.string.confirm)
        showDialog(title, content, buttonText, listener)
    }

    fun showDialog(
        title: String = "",
        message: String = "",
        buttonText: String = getString(R.string.confirm),
        listener: (() -> Unit)? = null
    ) {
        // Checked when the call is made; the launched block re-reads context, so the dialog is
        // skipped if the fragment has lost it by then.
        if (!isAdded) {
            return
        }
        // Posting to Dispatchers.Main lets request callbacks call this from any thread; the dialog
        // appears on a later main-thread pass, not before this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            context?.let {
                MaterialDialog(it).show {
                    if (!title.isBlank()) {
                        title(text = title)
                    }
                    if (!message.isBlank()) {
                        message(text = message)
                    }
                    positiveButton(text = buttonText)
                    // The listener runs on any dismissal, including a tap on the positive button,
                    // so it fires at most once per dialog.
                    onDismiss {
                        listener?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Unlike showDialog, this shows the dialog directly and checks only for a context, so the
     * caller must already be on the main thread. cancelable controls both back-press and
     * outside-touch cancel. Button listeners are launched as main coroutines after the click.
     */
    fun showActionDialog(
        title: String = "",
        message: String = "",
        cancelable: Boolean = false,
        positiveButtonText: String = getString(R.string.confirm),
        negativeButtonText: String = getString(R.string.cancel),
        positiveButtonListener: (() -> Unit)? = null,
        negativeButtonListener: (() -> Unit)? = null
    ) {
        context?.let {
            MaterialDialog(it).show {
                if (!title.isBlank()) {
                    title(text = title)
                }
                cancelable(cancelable)
                cancelOnTouchOutside(cancelable)
                if (!message.isBlank()) {
                    message(text = message)
                }
                positiveButton(text = positiveButtonText) {
                    CoroutineScope(Dispatchers.Main).launch {
                        positiveButtonListener?.invoke()
                    }
                }
                negativeButton(text = negativeButtonText) {
                    CoroutineScope(Dispatchers.Main).launch {
                        negativeButtonListener?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Each of these helpers does nothing if the host activity is not a BaseActivity.
     */
    fun changeTab(tab: MainActivity.MainTab) {
        (activity as? BaseActivity<*>)?.changeTab(tab)
    }

    fun addFragment(fragment: Fragment, tag: String? = null) {
        (activity as? BaseActivity<*>)?.addFragment(fragment, tag)
    }

    fun replaceFragment(fragment: Fragment) {
        (activity as? BaseActivity<*>)?.replaceFragment(fragment)
    }

    fun transitFragment(fragment: Fragment, tag: String? = null) {
        (activity as? BaseActivity<*>)?.transitFragment(fragment, tag)
    }

    /**
     * Pops from parentFragmentManager, the manager that holds this fragment, not from the
     * activity.
     */
    fun popFragment() {
        FragmentTool.pop(parentFragmentManager)
    }

    fun popFragment(tag: String) {
        FragmentTool.popTo(parentFragmentManager, tag)
    }

    fun popToRootFragment() {
        FragmentTool.popToRoot(parentFragmentManager)
    }

    fun showMemberIcon(show: Boolean) {
        (activity as? BaseActivity<*>)?.showMemberIcon(show)
    }

    fun showToolbar(show: Boolean) {
        (activity as? BaseActivity<*>)?.showToolbar(show)
    }

    fun showBottomTab(show: Boolean) {
        (activity as? BaseActivity<*>)?.showBottomTab(show)
    }

    fun showTitle(show: Boolean, title: String = "") {
        (activity as? BaseActivity<*>)?.showTitle(show, title)
    }


    fun showLogo(logo: MainActivity.MainLogo) {
        (activity as? BaseActivity<*>)?.showLogo(logo)
    }

    fun showBackButton(show: Boolean) {
        (activity as? BaseActivity<*>)?.showBackButton(show)
    }

    fun onClickActionBanner(bannerItem: ActionBannerResultObject) {
        if (isOutOfScreen()) return
        goToPage(bannerItem.type, bannerItem.url)
    }

    /**
     * A null type or url reaches the activity as an empty string.
     */
    fun goToPage(type: String?, url: String?) {
        if(isOutOfScreen()) return
        (activity as? BaseActivity<*>)?.goToPage(type.orEmpty(), url.orEmpty())
    }

    /**
     * Its methods carry JavascriptInterface, so page scripts in a WebView can call them; WebView
     * makes those calls off the main thread, so each body is launched on Dispatchers.Main before
     * touching fragments.
     */
    inner class JsInterface {
        @JavascriptInterface
        fun goToVod(vodId: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                if (isOutOfScreen()) return@launch
                // A null or blank id is ignored. Otherwise the item is fetched and the screen
                // check runs again in the callback, because the fragment may have left the screen
                // while the fetch ran; a null item opens nothing.
                if (vodId != null && !vodId.isBlank()) {
                    VodTool.getItem(requireContext(), vodId) { item ->
                        if (isOutOfScreen()) return@getItem
                        item?.let { vodItem ->
                            val isAdult = VodTool.isVodInAdult(vodId)
                            // Adult titles open VodDetailAdultFragment under tag "vodDetailAdult";
                            // all others open VodDetailFragment under "vodDetail".
                            if (isAdult) {
                                val fragment = VodDetailAdultFragment()
                                fragment.vodItem = vodItem
                                transitFragment(fragment, "vodDetailAdult")
                            } else {
                                val fragment = VodDetailFragment()
                                fragment.vodItem = vodItem
                                transitFragment(fragment, "vodDetail")
                            }
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun performLogin() {
            CoroutineScope(Dispatchers.Main).launch {
                if (isOutOfScreen()) return@launch
                transitFragment(MemberLoginFragment(true), "login")
            }
        }
    }

    /**
     * The login button is shown only when hasLoginButton is true. The terms text is rendered from
     * HTML, and its links open through OpenWebTool; the listener returns true so the link counts
     * as handled.
     */
    fun showRegisterDialog(hasLoginButton:Boolean) {
        if (isOutOfScreen()) return

        val registerBinding = VodRegisterBinding.inflate(LayoutInflater.from(context))
        registerBinding.vodRegisterLoginButton.visibility = if(hasLoginButton) View.VISIBLE else View.GONE
        registerBinding.vodRegisterAgreeTermText.text = HtmlCompat.fromHtml(getString(R.string.placeholder_vod_register_agree_term), HtmlCompat.FROM_HTML_MODE_LEGACY)
        registerBinding.vodRegisterAgreeTermText.movementMethod =
            BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                isOutOfScreen()
                OpenWebTool.openWeb(requireContext(), url)
                true
            }
        // Checks run in a fixed order and stop at the first failure, each showing its own message:
        // username blank, password blank, password format, confirmation blank, confirmation
        // mismatch, phone blank, name blank, phone format, terms unchecked. Example: with both
        // username and password empty, only the empty-username message appears.
        registerBinding.vodRegisterSendButton.setOnClickListener { view ->
            if(isOutOfScreen())return@setOnClickListener
            if (registerBinding.vodRegisterUsername.text.toString().isBlank()) {
                showDialog(
                    message = getString(R.string.empty_username)
                )
                return@setOnClickListener
            }
            if (registerBinding.vodRegisterPassword.text.toString().isBlank()) {
                showDialog(
                    message = getString(R.string.empty_password)
                )
                return@setOnClickListener
            }
            if (!RegularExpressionTool.isPasswordValid(registerBinding.vodRegisterPassword.text.toString())) {
                showDialog(
                    message = getString(R.string.placeholder_vod_register_password_hint)
                )
                return@setOnClickListener
            }
            if (registerBinding.vodRegisterPasswordAgain.text.toString().isBlank()) {
                showDialog(
                    message = getString(R.string.empty_password_again)
                )
                return@setOnClickListener
            }
            if (registerBinding.vodRegisterPasswordAgain.text.toString() != registerBinding.vodRegisterPassword.text.toString()) {
                showDialog(
                    message = getString(R.string.error_password_no_match)
                )
                return@setOnClickListener
            }
            if (registerBinding.vodRegisterPhone.text.toString().isBlank()) {
                showDialog(
                    message = getString(R.string.empty_register_phone)
                )
                return@setOnClickListener
            }

            if (registerBinding.vodRegisterName.text.toString().isBlank()) {
                showDialog(
                    message = getString(R.string.empty_name)
                )
                return@setOnClickListener
            }

            if (!RegularExpressionTool.isPhoneValid(registerBinding.vodRegisterPhone.text.toString())) {
                showDialog(
                    message = getString(R.string.error_register_phone_format)
                )
                return@setOnClickListener
            }

            if (!registerBinding.vodRegisterAgreeTerm.isChecked) {
                showDialog(
                    message = getString(R.string.error_no_agree_term)
                )
                return@setOnClickListener
            }

            // Constructor arguments are in the order username, password, name, phone.
            val registerRequestObject = RegisterRequestObject(
                registerBinding.vodRegisterUsername.text.toString(),
                registerBinding.vodRegisterPassword.text.toString(),
                registerBinding.vodRegisterName.text.toString(),
                registerBinding.vodRegisterPhone.text.toString()
            )

            performRegister(registerRequestObject)
        }
        registerBinding.vodRegisterLoginButton.setOnClickListener {
            if (isOutOfScreen()) return@setOnClickListener
            transitFragment(MemberLoginFragment(true), "login")
        }

        val dialog = MaterialDialog(requireContext())
        dialog.customView(view = registerBinding.root)
        dialog.show()

        // Kept so onDestroyView can close it; a later call replaces this reference with the new
        // dialog.
        registerDialog = dialog
    }

    /**
     * Registration is two requests. On success the loading dialog stays up through
     * performUpdateAccount; the failure branches, and a result that arrives off screen, dismiss it.
     */
    private fun performRegister(registerRequestObject: RegisterRequestObject) {
        showLoading()
        RequestTool.register(registerRequestObject) { status, result ->
            if(isOutOfScreen()) {
                dismissLoading()
                return@register
            }
            when (status) {
                // A transport success can still carry a failed result; that case shows the
                // server's message, or an empty one if the result is null.
                HttpTool.Result.Success -> {
                    if (result?.isSuccess() == true) {
                        LoginTool.loginObject = result
                        // Loading is left up here on purpose; performUpdateAccount's showLoading
                        // sees it already showing and does not open a second one.
                        performUpdateAccount()
                    } else {
                        showNormalErrorDialog(result?.message.orEmpty())
                        dismissLoading()
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                    dismissLoading()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                    dismissLoading()
                }
                else -> {
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Hook for subclasses, empty by default; it runs only after both requests succeed and the
     * login object has been replaced.
     */
    open fun onRegisterSuccess() {

    }

    private fun performUpdateAccount() {
        showLoading()
        // Runs right after performRegister stored the register result in LoginTool.loginObject,
        // and passes LoginTool.memberId() to the request.
        RequestTool.updateAccount(LoginTool.memberId()) { status, result ->
            dismissLoading()
            if(isOutOfScreen()) return@updateAccount
            when (status) {
                HttpTool.Result.Success -> {
                    if (result?.isSuccess() == true) {
                        // The update result replaces the register result in LoginTool, and only
                        // then is the Firebase token uploaded and the success hook called.
                        LoginTool.loginObject = result
                        RequestTool.uploadFirebaseToken()
                        onRegisterSuccess()
                    } else {
                        showNormalErrorDialog(result?.message.orEmpty())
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
     * The dialog uses showActionDialog's defaults: not cancelable, with confirm and cancel
     * buttons. Only confirm opens the login page; cancel just closes the dialog.
     */
    fun showLoginDialog(){
        val message = getString(R.string.login_first)
        showActionDialog(
            message = message,
            positiveButtonListener = {
                transitFragment(MemberLoginFragment(true), "login")
            }
        )
    }
}
