/*
 * Shows the logged-in member's account on a leanback guided-step screen: email, plan name and
 * expiry, plus rows for watch history, a web plan page (only for non-paid members), refreshing and
 * logging out. onCreateActions builds the rows once from LoginTool data, and a refresh click
 * disables the refresh row and calls fetchMemberData. fetchMemberData shows the progress bar and
 * calls RequestTool.updateAccount; a good reply is stored in LoginTool.loginObject and updateData
 * rewrites the existing rows in place. A Success result without usable data, and the logout row,
 * both log out, go back and call logoutListener. progressBarManager must be created in
 * onViewCreated before any loading call, and onResume tells an embedding browse host that the
 * content is ready.
 */
package tw.com.talrolor.sydavik.tv.member

import android.content.Intent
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
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LoadingTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.history.TvWatchHistoryActivity
import tw.com.talrolor.sydavik.tv.web.TvWebActivity

class TvMemberCenterFragment : GuidedStepSupportFragment(), MainFragmentAdapterProvider {

    /**
     * Set from showLoading until dismissLoading; while set, fetchMemberData returns at once, so
     * only one account request runs at a time.
     */
    private var isLoading = false
    /**
     * Assigned in onViewCreated; showLoading or dismissLoading before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBarManager: ProgressBarManager
    /**
     * Called last in both logout paths, after LoginTool.logout and the back navigation.
     */
    var logoutListener: (() -> Unit)? = null
    /**
     * Returned by getMainFragmentAdapter to the browse host; onResume reaches the host through its
     * fragmentHost.
     */
    private val mainFragmentAdapter = MainFragmentAdapter(this)

    /**
     * Runs first in every request reply and again in onDestroyView, so the spinner is hidden and
     * the guard cleared on each path.
     */
    private fun dismissLoading() {
        progressBarManager.hide()
        isLoading = false
    }

    private fun fetchMemberData() {
        if (isLoading) return

        showLoading()

        RequestTool.updateAccount(memberId = LoginTool.memberId()) { result, data ->
            dismissLoading()

            // A reply arriving after the fragment left its activity stops here, before
            // requireContext or any row update is reached.
            if (activity == null || isDetached) return@updateAccount

            // Whatever the outcome, the refresh action disabled by its click can be used again.
            findActionById(ACTION_ID_REFRESH)?.enable()
            // The row only redraws with its new enabled state once its position is notified.
            notifyActionChanged(findActionPositionById(ACTION_ID_REFRESH))

            // Results other than these three are ignored.
            when (result) {
                HttpTool.Result.Success -> {
                    if (data != null && data.isSuccess()) {
                        LoginTool.loginObject = data
                        this.updateData()
                    } else {
                        LoginTool.logout()
                        activity?.onBackPressed()
                        logoutListener?.invoke()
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

    /**
     * Recomputes the values onCreateActions used and writes them into the existing rows instead of
     * rebuilding the list. Paid data wins over mhp data. For example, paid null and mhp short_name
     * "Basic" shows "Basic"; both null shows the free_member string.
     */
    private fun updateData() {
        val paidMember = LoginTool.paidData()
        val mhpMember = LoginTool.mhpData()
        val name = paidMember?.short_name ?: mhpMember?.short_name
        val expiration = paidMember?.expire_date ?: mhpMember?.expire_date

        actions?.forEachIndexed { index, it ->
            when (it.id) {
                ACTION_ID_MAIL -> it.description = LoginTool.userData()?.email ?: ""

                ACTION_ID_MEMBER_SOLUTION -> it.description = name ?: getString(R.string.free_member)

                // Here a null or blank expiry, such as "  ", shows "---".
                ACTION_ID_MEMBER_EXPIRE -> it.description = if (expiration == null || expiration.isBlank()) "---" else expiration

                // Re-enables the refresh action that was disabled when it was clicked.
                ACTION_ID_REFRESH -> it.enable()
            }
            // Each row is notified by its index so the displayed list picks up the changed
            // description or state.
            notifyActionChanged(index)
        }

        // The greeting is rebuilt because the refreshed account may carry a different name.
        guidanceStylist.descriptionView.text = getString(R.string.member_greeting, LoginTool.userData()?.name)
    }

    override fun getMainFragmentAdapter(): MainFragmentAdapter<*> {
        return mainFragmentAdapter
    }

    /**
     * Rows are added in this order: email, plan, expiry, watch history, the optional plan page,
     * refresh and logout. The three info rows can take focus but cannot be edited, and
     * onGuidedActionClicked has no branch for their ids.
     */
    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val paidMember = LoginTool.paidData()
        val mhpMember = LoginTool.mhpData()
        val name = paidMember?.short_name ?: mhpMember?.short_name
        val expiration = paidMember?.expire_date ?: mhpMember?.expire_date

        actions += GuidedAction.Builder(requireContext())
            .title(R.string.username)
            .description(LoginTool.userData()?.email)
            .descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
            .infoOnly(true)
            .focusable(true)
            .editable(false)
            .build().apply {
                // Each id is set after build so that findActionById and the id checks in
                // updateData and onGuidedActionClicked can match the row.
                id = ACTION_ID_MAIL
            }

        actions += GuidedAction.Builder(requireContext())
            .title(R.string.paid_solution)
            .description(name ?: getString(R.string.free_member))
            .descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
            .infoOnly(true)
            .focusable(true)
            .editable(false)
            .build().apply {
                id = ACTION_ID_MEMBER_SOLUTION
            }

        actions += GuidedAction.Builder(requireContext())
            .title(R.string.expire_date)
            .description(expiration ?: "---")
            .descriptionEditInputType(InputType.TYPE_CLASS_TEXT)
            .infoOnly(true)
            .focusable(true)
            .editable(false)
            .build().apply {
                id = ACTION_ID_MEMBER_EXPIRE
            }

        GuidedAction.Builder(requireContext())
            .title(getString(R.string.watch_history))
            .enabled(true)
            .build().apply {
                id = ACTION_ID_WATCH_HISTORY
            }
            .run(actions::add)

        // Paid members get no plan-page row, so ACTION_ID_SOLUTION is never clicked for them.
        if (!LoginTool.isPaidMember()) {
            GuidedAction.Builder(requireContext())
                .title(getString(R.string.read_solution))
                .description(getString(R.string.read_solution_on_other_device))
                .enabled(true)
                .build().apply {
                    id = ACTION_ID_SOLUTION
                }
                .run(actions::add)
        }

        GuidedAction.Builder(requireContext())
            .title(getString(R.string.refresh_member))
            .enabled(true)
            .build().apply {
                id = ACTION_ID_REFRESH
            }
            .run(actions::add)

        GuidedAction.Builder(requireContext())
            .title(getString(R.string.logout))
            .enabled(true)
            .build().apply {
                id = ACTION_ID_LOGOUT
            }
            .run(actions::add)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
        val title = getString(R.string.member_center)
        val subtitle = getString(R.string.member_greeting, LoginTool.userData()?.name)
        val breadcrumb = getString(R.string.app_name)
        // The logo is tinted white; if getDrawable returns null, the guidance has no icon.
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.new_gpplus_logo)?.apply {
            setTint(ContextCompat.getColor(requireContext(), R.color.white))
        }

        return Guidance(title, subtitle, breadcrumb, icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the guard here lets a later view start a fresh request; a reply still in flight
        // calls dismissLoading again.
        this.dismissLoading()
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        when (action?.id) {
            ACTION_ID_WATCH_HISTORY -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setClass(requireContext(), TvWatchHistoryActivity::class.java)
                }
                startActivity(intent)
            }

            ACTION_ID_REFRESH -> {
                // Stays disabled until fetchMemberData's answer enables it again.
                action!!.disable()
                this.fetchMemberData()
            }

            ACTION_ID_SOLUTION -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setClass(requireContext(), TvWebActivity::class.java)
                    // TvWebActivity receives the page address under the "url" extra.
                    putExtra("url", ApiTool.webRegister())
                }
                startActivity(intent)
            }

            ACTION_ID_LOGOUT -> {
                LoginTool.logout()
                activity?.onBackPressed()
                logoutListener?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first.
        mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarManager = ProgressBarManager()
        // LoadingTool ties the progress bar to the parent of this view; the cast requires that
        // parent to be a ViewGroup.
        LoadingTool.getLoadingManager(requireContext(), view.parent as ViewGroup, progressBarManager)
    }

    private fun GuidedAction.enable() {
        isEnabled = true
    }

    private fun GuidedAction.disable() {
        isEnabled = false
    }

    companion object {
        const val ACTION_ID_MAIL = 101L
        const val ACTION_ID_MEMBER_SOLUTION = 102L
        const val ACTION_ID_MEMBER_EXPIRE = 103L
        const val ACTION_ID_WATCH_HISTORY = 104L
        const val ACTION_ID_TICKET_HISTORY = 105L
        const val ACTION_ID_SOLUTION = 106L
        const val ACTION_ID_REFRESH = 107L
        const val ACTION_ID_LOGOUT = 109L
    }

}
