/*
 * Confirmation step shown after a successful login. It greets the user with the name from
 * LoginTool.userData() and offers one Back action. When it is hosted in TvMemberLoginActivity,
 * Back finishes that activity with an OK result. In any other host, Back pops the fragment stack
 * to its root and then invokes loginListener.
 */
package tw.com.talrolor.sydavik.tv.member

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.tool.FragmentTool
import tw.com.talrolor.sydavik.tool.IntentTool

class TvMemberSuccessFragment : GuidedStepSupportFragment(), BrowseSupportFragment.MainFragmentAdapterProvider {
  /**
   * Set by the fragment that creates this one; it is invoked only on Back when the host is not
   * TvMemberLoginActivity.
   */
  var loginListener: (() -> Unit)? = null

  companion object {
    /**
     * Id of the only action on this step.
     */
    const val ACTION_ID_BACK = 5L
  }

  private val mainFragmentAdapter = BrowseSupportFragment.MainFragmentAdapter(this)

  override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = mainFragmentAdapter

  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    (
        GuidedAction.Builder(requireContext()).apply {
          id(ACTION_ID_BACK)
          title(activity!!.getString(R.string.back))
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
  }

  override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
    return GuidanceStylist.Guidance(
      getString(R.string.success_login),
      getString(R.string.member_greeting, LoginTool.userData()?.name),
      getString(R.string.app_name),
      ContextCompat.getDrawable(requireContext(), R.drawable.new_gpplus_logo)
    )
  }

  override fun onGuidedActionClicked(action: GuidedAction?) {
    when (action?.id) {
      ACTION_ID_BACK -> {
        // The host activity decides whether Back returns a result or pops back inside the current
        // screen.
        if (activity is TvMemberLoginActivity) {
          // The activity's caller receives RESULT_OK together with the intent built by IntentTool.
          activity?.setResult(Activity.RESULT_OK, IntentTool.getResultIntent(true))
          activity?.finishAfterTransition()
        } else {
          // The stack is popped before the listener runs.
          FragmentTool.popToRoot(parentFragmentManager)
          loginListener?.invoke()
        }
      }
    }
  }
}
