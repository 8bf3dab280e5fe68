/*
 * Guided-step dialog shown for R18 or free-trial content, offering login (only when not logged
 * in), a way to read the solution on another device, and close. dialogType picks the guidance text
 * and icon; both known types get the same actions, and any other type gets none. Login is started
 * through resultLauncher: on RESULT_OK with a refresh flag, a member who is still not paid has the
 * login button removed, while a paid member ends the host activity with a refresh result; a back
 * flag ends it with a back result. Close also ends the activity with a back result.
 */
package tw.com.talrolor.sydavik.tv.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.tool.IntentTool
import tw.com.talrolor.sydavik.tv.member.TvMemberLoginActivity
import tw.com.talrolor.sydavik.tv.web.TvWebActivity

/**
 * Every constructor parameter has a default, so the system can recreate the fragment with no
 * arguments; the real type then comes from the saved bundle in onCreate.
 */
class TvDialogFragment(
    var dialogType: Int = Type_Free_Trail
) : GuidedStepSupportFragment() {
    companion object {
        const val Type_R18 = 1
        const val Type_Free_Trail = 2
    }

    /**
     * Ids matched in onGuidedActionClicked; ACTION_ID_LOGIN is also used to find and remove the
     * login button.
     */
    private val ACTION_ID_LOGIN: Long = 101
    private val ACTION_ID_SOLUTION: Long = 102
    private val ACTION_ID_CLOSE: Long = 109
    private val KEY_DIALOG_TYPE = "dialog_type"

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class builds the actions inside onCreate, so the type is restored first.
        savedInstanceState?.also {
            dialogType = it.getInt(KEY_DIALOG_TYPE, dialogType)
        }
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the fragment starts, which the Activity Result API
        // requires.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data.also {
                    if (IntentTool.needRefresh(it)) {
                        // A refresh with no paid membership means the user is now logged in but
                        // still restricted, so only the login button goes and the dialog stays
                        // open.
                        if (!LoginTool.isPaidMember()) {
                            actions.find {
                                it.id == ACTION_ID_LOGIN
                            }?.also {
                                actions.remove(it)

                                // Assigning the list back through the property setter passes the
                                // shortened list to the fragment again, followed by change notices
                                // for position 0.
                                actions = actions

                                notifyButtonActionChanged(0)
                                notifyActionChanged(0)
                            }
                        } else {
                            activity?.also {
                                it.setResult(
                                    Activity.RESULT_OK,
                                    IntentTool.getResultIntent(
                                        refresh = true
                                    )
                                )
                                it.finish()
                            }
                        }
                    } else if (IntentTool.needBack(it)) {
                        activity?.also {
                            it.setResult(
                                Activity.RESULT_OK,
                                IntentTool.getResultIntent(
                                    back = true
                                )
                            )
                            it.finish()
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DIALOG_TYPE, dialogType)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        when (dialogType) {
            Type_R18, Type_Free_Trail -> {
                // Login is offered only to users who are not logged in; the other two actions are
                // always added for both types.
                if (!LoginTool.isLogin()) {
                    actions.add(
                        createAction(
                            ACTION_ID_LOGIN,
                            getString(R.string.login),
                        )
                    )
                }

                createAction(
                    ACTION_ID_SOLUTION,
                    getString(R.string.read_solution),
                    getString(R.string.read_solution_on_other_device)
                ).also {
                    actions.add(it)
                }

                createAction(
                    ACTION_ID_CLOSE,
                    getString(R.string.close)
                ).also {
                    actions.add(it)
                }
            }

            else -> {}
        }
    }

    /**
     * With a null description the action shows only its title, as the login and close actions do.
     */
    private fun createAction(id: Long, title: String, description: String? = null): GuidedAction =
        GuidedAction.Builder(requireContext())
            .id(id)
            .title(title)
            .description(description)
            .build()

    /**
     * Only Type_R18 gets the R18 text and error icon; every other value, including unknown types,
     * falls back to the free-trial guidance.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        when (dialogType) {
            Type_R18 -> {
                GuidanceStylist.Guidance(
                    getString(R.string.dialog_r18_title),
                    getString(R.string.dialog_r18_message),
                    getString(R.string.app_name),
                    ContextCompat.getDrawable(requireContext(), R.drawable.error_icon)
                )
            }

            else -> {
                val title = getString(R.string.dialog_free_trail_title)
                val description = getString(R.string.dialog_free_trail_message)
                val breadcrumb = getString(R.string.app_name)
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.new_gpplus_logo)

                // getDrawable may return null, so the white tint is applied only when the logo was
                // found.
                drawable?.setTint(ContextCompat.getColor(requireContext(), R.color.white))

                GuidanceStylist.Guidance(
                    title, description, breadcrumb,
                    drawable
                )
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()

        resultLauncher.unregister()
    }

    /**
     * A null action gives a null id, which matches no branch, so nothing happens.
     */
    override fun onGuidedActionClicked(action: GuidedAction?) {
        when (action?.id) {
            ACTION_ID_LOGIN -> {
                activity?.also { activity ->
                    Intent(Intent.ACTION_VIEW).also {
                        it.setClass(activity, TvMemberLoginActivity::class.java)
                    }.also {
                        resultLauncher.launch(it)
                    }
                }
            }

            ACTION_ID_SOLUTION -> {
                activity?.also { activity ->
                    Intent(Intent.ACTION_VIEW).also {
                        it.setClass(activity, TvWebActivity::class.java)
                        // Opened with startActivity rather than resultLauncher, so the dialog
                        // stays open and ignores any result from the web page.
                        it.putExtra("url", ApiTool.webRegister())
                    }.also {
                        activity.startActivity(it)
                    }
                }
            }

            ACTION_ID_CLOSE -> {
                activity?.also {
                    it.setResult(
                        Activity.RESULT_OK,
                        IntentTool.getResultIntent(
                            back = true
                        )
                    )
                    it.finish()
                }
            }
        }
    }
}
