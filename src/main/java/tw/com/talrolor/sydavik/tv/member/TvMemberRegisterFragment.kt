/*
 * Registration step of a TV guided-step screen. It collects username, password, name and phone,
 * each typed into the action's editable description. The confirm action checks that no field is
 * blank, then calls RequestTool.register. A successful result is stored in LoginTool and
 * immediately followed by performUpdateAccount, which on success pushes TvMemberSuccessFragment
 * and hands it loginListener. The isLoading flag and progressBarManager are shared by both
 * requests, so at most one runs at a time, and onViewCreated must have run before either starts.
 * The term and privacy actions open TvWebActivity with a url extra.
 */
package tw.com.talrolor.sydavik.tv.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.member.RegisterRequestObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LoadingTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.web.TvWebActivity

@Suppress("DEPRECATION")
class TvMemberRegisterFragment : GuidedStepSupportFragment(), BrowseSupportFragment.MainFragmentAdapterProvider {

  /**
   * This fragment never calls it; it is only copied onto the TvMemberSuccessFragment pushed after
   * a successful account update.
   */
  var loginListener: (() -> Unit)? = null
  /**
   * Assigned in onViewCreated, so calling showLoading or dismissLoading before the view exists
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var progressBarManager: ProgressBarManager
  /**
   * Set by showLoading and cleared by dismissLoading; both request methods return at once while it
   * is true, so a repeated confirm click during a request is dropped.
   */
  private var isLoading = false

  companion object {
    const val ACTION_ID_USERNAME = 1L
    const val ACTION_ID_PASSWORD = 2L
    const val ACTION_ID_NAME = 3L
    const val ACTION_ID_PHONE = 4L
    const val ACTION_ID_BIRTHDAY = 5L
    const val ACTION_ID_GENDER = 6L
    const val ACTION_ID_TERM = 7L
    const val ACTION_ID_PRIVACY = 8L
  }

  /**
   * Lets a BrowseSupportFragment host this step as its main fragment.
   */
  private val mainFragmentAdapter = BrowseSupportFragment.MainFragmentAdapter(this)

  override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = mainFragmentAdapter

  private fun dismissLoading() {
    progressBarManager.hide()
    isLoading = false
  }

  private fun showLoading() {
    progressBarManager.show()
    isLoading = true
  }

  /**
   * First of two chained requests; its success path calls performUpdateAccount.
   */
  private fun performRegister(data: RegisterRequestObject) {
    if (isLoading) return
    showLoading()
    RequestTool.register(data) {
      status, loginObject ->
      dismissLoading()
      // dismissLoading runs before this check, so the flag is reset even when the callback arrives
      // after the fragment has left its activity, where requireContext would throw.
      if (activity == null || isDetached) return@register
      when (status) {
        HttpTool.Result.Success -> {
          // A null loginObject counts as failure, and a null message shows an empty toast.
          if (loginObject?.isSuccess() == true) {
            LoginTool.loginObject = loginObject
            // isLoading was already cleared by dismissLoading above, so this second request passes
            // its guard.
            performUpdateAccount()
          } else {
            ToastTool.make(requireContext(), loginObject?.message ?: "")
          }
        }
        // Results other than these three fall to the empty else branch and show nothing.
        HttpTool.Result.DataParsingFailed -> { ToastTool.dataParsingError(requireContext()) }
        HttpTool.Result.NetworkFailed -> { ToastTool.networkError(requireContext()) }
        else -> {}
      }
    }
  }

  /**
   * Uses the member id from the login object that performRegister has just stored in LoginTool.
   */
  private fun performUpdateAccount() {
    if (isLoading) return
    showLoading()
    RequestTool.updateAccount(LoginTool.memberId()) {
      status, loginObject ->
      dismissLoading()
      if (activity == null || isDetached) return@updateAccount
      when (status) {
        HttpTool.Result.Success -> {
          if (loginObject?.isSuccess() == true) {
            LoginTool.loginObject = loginObject
            // The success step is added through parentFragmentManager, on top of this fragment.
            GuidedStepSupportFragment.add(parentFragmentManager, TvMemberSuccessFragment().apply {
              this.loginListener = this@TvMemberRegisterFragment.loginListener
            })
          } else {
            ToastTool.make(requireContext(), loginObject?.message ?: "")
            // Each failure branch logs out, so the login stored during registration is not kept
            // when this step fails.
            LoginTool.logout()
          }
        }
        HttpTool.Result.DataParsingFailed -> {
          ToastTool.dataParsingError(requireContext())
          LoginTool.logout()
        }
        HttpTool.Result.NetworkFailed -> {
          ToastTool.networkError(requireContext())
          LoginTool.logout()
        }
        else -> {}
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Hides the bar and clears isLoading, so a recreated view accepts clicks again.
    dismissLoading()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A new manager is made for each view, and LoadingTool attaches it to the view's parent.
    progressBarManager = ProgressBarManager()
    LoadingTool.getLoadingManager(requireContext(), view.parent as ViewGroup, progressBarManager)
  }

  /**
   * Actions appear in the order they are added: username, password, name, phone, term, privacy,
   * then confirm.
   */
  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    // The input fields keep the typed text in their editable description
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_USERNAME)
          title(requireContext().getString(R.string.placeholder_username))
          editTitle(null)
          description(null)
          editDescription(null)
          icon(null)
          descriptionEditable(true)
          inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          editInputType(InputType.TYPE_CLASS_TEXT)
          // While editing, the username field uses the email-address keyboard variation.
          descriptionEditInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
          enabled(true)
        }.build()
    ).apply { actions.add(this) }
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_PASSWORD)
          title(requireContext().getString(R.string.placeholder_password))
          editTitle(null)
          description(null)
          editDescription(null)
          icon(null)
          descriptionEditable(true)
          inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          // Only the description input type carries the password variation; the edit input type
          // below is plain text.
          descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
          editInputType(InputType.TYPE_CLASS_TEXT)
          descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
          enabled(true)
        }.build()
    ).apply { actions.add(this) }
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_NAME)
          title(requireContext().getString(R.string.placeholder_name))
          editTitle(null)
          description(null)
          editDescription(null)
          icon(null)
          descriptionEditable(true)
          inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          editInputType(InputType.TYPE_CLASS_TEXT)
          descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
          enabled(true)
        }.build()
    ).apply { actions.add(this) }
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_PHONE)
          title(requireContext().getString(R.string.placeholder_phone))
          editTitle(null)
          description(null)
          editDescription(null)
          icon(null)
          descriptionEditable(true)
          inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          editInputType(InputType.TYPE_CLASS_TEXT)
          // While editing, the phone field uses the phone keyboard class.
          descriptionEditInputType(InputType.TYPE_CLASS_PHONE)
          enabled(true)
        }.build()
    ).apply { actions.add(this) }
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_TERM)
          title(requireContext().getString(R.string.term_title))
          editTitle(null)
          description(null)
          editDescription(null)
          icon(null)
          // Not editable, so a click reaches onGuidedActionClicked and opens the web page.
          descriptionEditable(false)
          inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          editInputType(InputType.TYPE_CLASS_TEXT)
          descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
          enabled(true)
        }.build()
    ).apply { actions.add(this) }
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_PRIVACY)
          title(requireContext().getString(R.string.privacy_title))
          editTitle(null)
          description(null)
          editDescription(null)
          icon(null)
          descriptionEditable(false)
          inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
          editInputType(InputType.TYPE_CLASS_TEXT)
          descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
          enabled(true)
        }.build()
    ).apply { actions.add(this) }
    // Confirm action, id -4L
    (
        GuidedAction.Builder(requireContext())
            .run {
              // The confirm action is matched by the -4L branch in onGuidedActionClicked.
              id(-4L)
              clickAction(-4L)
              title(R.string.confirm)
              // The description tells the user that registering means accepting the terms listed
              // above it.
              description(getString(R.string.register_means_agree))
              enabled(true)
              build()
            }
    ).apply { actions.add(this) }
  }

  @SuppressLint("RestrictedApi")
  override fun onCreateActionsStylist(): GuidedActionsStylist {
    return (
        object : GuidedActionsStylist() {
          // Passes a private IME option string to the keyboard of each editable description field.
          override fun setupImeOptions(vh: GuidedActionsStylist.ViewHolder, action: GuidedAction) {
            super.setupImeOptions(vh, action)
            vh.editableDescriptionView?.apply {
              privateImeOptions = "horizontalAlignment=right"
            }
          }
        }
    )
  }

  override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
    // Title, description, breadcrumb and logo; the logo drawable is tinted white.
    return GuidanceStylist.Guidance(
      getString(R.string.register),
      getString(R.string.login_description),
      getString(R.string.app_name),
      ContextCompat.getDrawable(requireContext(), R.drawable.new_gpplus_logo)?.apply { setTint(ContextCompat.getColor(requireContext(), R.color.white)) }
    )
  }

  override fun onGuidedActionClicked(action: GuidedAction?) {
    when (action?.id) {
      -4L -> {
        // An action that was never typed in has a null description, so ?: "" turns it into an
        // empty string that isBlank rejects; "   " is rejected too.
        val username = (findActionById(ACTION_ID_USERNAME)?.description ?: "").toString()
        val password = (findActionById(ACTION_ID_PASSWORD)?.description ?: "").toString()
        val name = (findActionById(ACTION_ID_NAME)?.description ?: "").toString()
        val phone = (findActionById(ACTION_ID_PHONE)?.description ?: "").toString()
        // Fields are checked in screen order, and only the first blank one is reported before
        // returning without a request.
        if (username.isBlank()) {
          ToastTool.make(requireContext(), getString(R.string.empty_username))
          return
        }
        if (password.isBlank()) {
          ToastTool.make(requireContext(), getString(R.string.empty_password))
          return
        }
        if (name.isBlank()) {
          ToastTool.make(requireContext(), getString(R.string.empty_name))
          return
        }
        if (phone.isBlank()) {
          ToastTool.make(requireContext(), getString(R.string.empty_phone))
          return
        }
        performRegister(RegisterRequestObject(username, password, name, phone))
      }
      ACTION_ID_TERM -> {
        startActivity(
          Intent(Intent.ACTION_VIEW)
            .apply {
              setClass(requireContext(), TvWebActivity::class.java)
              // The page address is passed under the key "url".
              putExtra("url", ApiTool.term())
            }
        )
      }
      ACTION_ID_PRIVACY -> {
        startActivity(
          Intent(Intent.ACTION_VIEW)
            .apply {
              setClass(requireContext(), TvWebActivity::class.java)
              putExtra("url", ApiTool.privacy())
            }
        )
      }
    }
  }
}
