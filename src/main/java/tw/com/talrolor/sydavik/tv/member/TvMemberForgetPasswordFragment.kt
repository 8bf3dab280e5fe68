/*
 * Asks for a username and requests a password reset for it on a leanback guided-step screen.
 * onCreateActions builds an editable username row followed by a confirm row. A confirm click reads
 * the typed text, shows a toast if it is blank, and otherwise calls performForgetPassword. That
 * call sends RequestTool.forgetPassword while a progress bar shows. A good reply shows the server
 * message and pops this screen off the back stack; a rejected reply shows the message and leaves
 * the screen open for another try. isLoading blocks a second request until the first reply
 * arrives, and progressBarManager must be set in onViewCreated first.
 */
package tw.com.talrolor.sydavik.tv.member

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapter
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapterProvider
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LoadingTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool

class TvMemberForgetPasswordFragment : GuidedStepSupportFragment(), MainFragmentAdapterProvider {

    /**
     * True between showLoading and dismissLoading; checked through isLoading() before each
     * request.
     */
    private var isLoading = false
    private lateinit var progressBarManager: ProgressBarManager
    private val mainFragmentAdapter = MainFragmentAdapter(this)

    private fun dismissLoading() {
        progressBarManager.hide()
        isLoading = false
    }

    private fun isLoading() = isLoading

    /**
     * The first reply step clears the guard, so an error reply allows an immediate retry.
     */
    private fun performForgetPassword(username: String) {
        if (isLoading()) return

        showLoading()

        RequestTool.forgetPassword(username) { result, data ->
            dismissLoading()

            // A reply arriving after the fragment left its activity ends here, before
            // requireContext is called.
            if (activity == null || isDetached) return@forgetPassword

            when (result) {
                HttpTool.Result.Success -> {
                    if (data != null && data.isSuccess()) {
                        ToastTool.make(requireContext(), data.message ?: "")
                        // Popping the back stack returns to the screen that opened this one.
                        parentFragmentManager.popBackStack()
                    } else {
                        // Covers a null reply and a non-success reply; with no message, an empty
                        // toast text is used.
                        ToastTool.make(requireContext(), data?.message ?: "")
                    }
                }

                HttpTool.Result.NetworkFailed -> ToastTool.networkError(requireContext())
                HttpTool.Result.DataParsingFailed -> ToastTool.dataParsingError(requireContext())
                else -> {}
            }
        }
    }

    private fun showLoading() {
        progressBarManager.show()
        isLoading = true
    }

    override fun getMainFragmentAdapter(): MainFragmentAdapter<*> {
        return mainFragmentAdapter
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The description starts empty and takes the typed username; onGuidedActionClicked reads
        // it from there.
        val usernameAction = GuidedAction.Builder(requireContext())
                .title(getString(R.string.placeholder_username))
                .editDescription(null)
                .descriptionEditable(true)
                .descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
                .build().apply {
                    id = ACTION_ID_USERNAME
                }

        GuidedAction.Builder(requireContext())
                .clickAction(GuidedAction.ACTION_ID_OK)
                .title(R.string.confirm)
                .enabled(true)
                .build().apply {
                    // The id is set to ACTION_ID_OK so the single branch in onGuidedActionClicked
                    // matches this row.
                    id = GuidedAction.ACTION_ID_OK

                    // Both rows are added inside apply, so the username row always comes before
                    // confirm.
                    actions += usernameAction
                    actions += this
                }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : GuidedActionsStylist() {
            override fun setupImeOptions(vh: GuidedActionsStylist.ViewHolder, action: GuidedAction) {
                super.setupImeOptions(vh, action)

                // Ask the IME to align its input to the right
                vh.editableDescriptionView?.privateImeOptions = "horizontalAlignment=right"
            }
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
        val title = getString(R.string.forget_password)
        val subtitle = getString(R.string.forget_password_message)
        val breadcrumb = getString(R.string.app_name)
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.new_gpplus_logo)?.apply {
            setTint(ContextCompat.getColor(requireContext(), R.color.white))
        }

        return Guidance(title, subtitle, breadcrumb, icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the guard with the view, so a new view is not blocked by a request that was still
        // running.
        dismissLoading()
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        when (action?.id) {
            GuidedAction.ACTION_ID_OK -> {
                // The current description is read; a row without text gives "".
                val username = findActionById(ACTION_ID_USERNAME)?.description?.toString() ?: ""

                // Whitespace-only input such as "   " counts as blank, and no request is sent.
                if (username.isBlank()) {
                    ToastTool.make(requireContext(), getString(R.string.empty_username))
                } else {
                    this.performForgetPassword(username)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarManager = ProgressBarManager()
        // LoadingTool attaches the progress bar to this view's parent, which must be a ViewGroup
        // for the cast to succeed.
        LoadingTool.getLoadingManager(requireContext(), view.parent as ViewGroup, progressBarManager)
    }

    companion object {

        /**
         * Used with findActionById to read the typed username back from its row.
         */
        const val ACTION_ID_USERNAME = 5L

    }

}
