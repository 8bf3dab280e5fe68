/*
 * Settings screen that wires the rows of its layout to actions: editing member data, opening Play
 * subscriptions, deleting data or the account, and logging out. Each destructive action first
 * shows a confirmation dialog. Only the positive button builds the request or logs out. Both
 * delete paths end in performDeleteAccount, which wraps RequestTool.deleteAccount with a loading
 * indicator and maps its result to a dialog.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.SettingBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerObject
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.member.DeleteAction
import tw.com.talrolor.sydavik.gson.member.DeleteDataRequestObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TextTool

@Suppress("PrivatePropertyName")
class SettingFragment: BaseFragment<SettingBinding>() {

    /**
     * Selects which Firebase banners are read; the first one supplies the delete hint text.
     */
    private val bannerPosition: FirebaseBannerPosition = FirebaseBannerPosition.MEMBER


    /**
     * Both delete rows call this, and they differ only in the DeleteAction carried by httpObject.
     */
    fun performDeleteAccount(httpObject: DeleteDataRequestObject) {
        showLoading()
        RequestTool.deleteAccount(httpObject) { result, obj ->
            dismissLoading()
            // Loading is dismissed before this check, so it is cleared even when the fragment has
            // left the screen. After leaving, the result is dropped without any dialog.
            if(isOutOfScreen()) return@deleteAccount
            // Result values other than the three handled below are ignored without feedback.
            when(result) {
                HttpTool.Result.Success -> {
                    // A success with a null body or null message still shows a dialog, with an
                    // empty message.
                    val message = obj?.message ?: ""
                    showDialog(message = message)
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
     * Runs on each resume, so the activity's shared back button, tab bar, logo, title and member
     * icon are set again whenever this screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showBottomTab(false)
        showLogo(MainActivity.MainLogo.Center)
        showTitle(false, getString(R.string.setting))
        showMemberIcon(false)
    }

    override fun onViewCreated() {
        binding?.apply {
            // A clickable root consumes taps, so they don't fall through to views beneath this
            // fragment.
            root.isClickable = true

            settingEditDataText.setOnClickListener {
                // Every row handler returns early if the fragment is off screen, ignoring taps
                // that arrive after it has left.
                if(isOutOfScreen()) return@setOnClickListener
                transitFragment(MemberModifyFragment())
            }
            settingSubsManageText.setOnClickListener {
                if(isOutOfScreen()) return@setOnClickListener
                OpenWebTool.openGooglePlaySubscriptions(requireContext())
            }
            settingDeleteDataText.setOnClickListener {
                if(isOutOfScreen()) return@setOnClickListener
                // The request is built inside the positive listener, so LoginTool.memberId() is
                // read when the user confirms, not when the view is created.
                showActionDialog(
                    message = getString(R.string.confirm_delete_data),
                    positiveButtonListener = {
                        val httpObject = DeleteDataRequestObject(LoginTool.memberId(), DeleteAction.DeleteData)
                        performDeleteAccount(httpObject)
                    }
                )
            }
            settingDeleteAccountText.setOnClickListener {
                if(isOutOfScreen()) return@setOnClickListener
                showActionDialog(
                    message = getString(R.string.confirm_delete_account),
                    positiveButtonListener = {
                        val httpObject = DeleteDataRequestObject(LoginTool.memberId(), DeleteAction.DeleteAccount)
                        performDeleteAccount(httpObject)
                    }
                )
            }
            // The row and its arrow use the same DeviceTool check, evaluated once when the view is
            // created.
            settingDeleteAccountText.isVisible = DeviceTool.isThisVersionInReview()
            settingDeleteAccountArrow.isVisible = DeviceTool.isThisVersionInReview()
            settingLogout.setOnClickListener {
                if(isOutOfScreen()) return@setOnClickListener
                // After logout the app switches to the Vod tab instead of staying on this member
                // screen.
                showActionDialog(
                    message = getString(R.string.confirm_logout),
                    positiveButtonListener = {
                        LoginTool.logout()
                        changeTab(MainActivity.MainTab.Vod)
                    }
                )
            }

            // With no banner or a null delete_hint, an empty string is passed alongside the
            // R.string.delete_hint text.
            val bannerObject: FirebaseBannerObject? = FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()
            TextTool.replaceOnlineHtmlText(settingDeleteHint, bannerObject?.delete_hint ?: "", getString(R.string.delete_hint))
        }
    }

    /**
     * attachToParent is false because the fragment host adds the returned view to container
     * itself.
     */
    override fun binding(inflater: LayoutInflater, container: ViewGroup?): SettingBinding
            = SettingBinding.inflate(inflater, container, false)
}
