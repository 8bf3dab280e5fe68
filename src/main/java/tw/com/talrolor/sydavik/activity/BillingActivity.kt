/*
 * Screen that billing is opened in: it shows the login form when no user is signed in and the
 * member center otherwise, under a custom toolbar. The serialized vodItem comes from the launching
 * intent on a fresh start and is kept across recreation as JSON in the saved state. Toolbar
 * overrides translate logo, back-button and title requests into view visibility.
 */
package tw.com.talrolor.sydavik.activity

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.BillingMainBinding
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.LogTool

class BillingActivity : BaseActivity<BillingMainBinding>() {

    private var vodItem: VodItemResultObject? = null

    override fun binding(): BillingMainBinding {
        return BillingMainBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int
        = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the item is restored from saved state in onRestoreState instead of the
        // intent.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty string before parsing.
            vodItem = GsonTool.stringToObject<VodItemResultObject>(intent.getStringExtra("vodItem") ?: "")
        }
        binding?.let { binding ->
            this.setSupportActionBar(binding.toolbarLayout.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            binding.toolbarLayout.toolbarBack.setOnClickListener {
                onBackPressed()
            }
        }
        // Login state is read once here; changeTab re-reads it later.
        if (LoginTool.isLogin().not()) {
            replaceFragment(MemberLoginFragment())
        } else {
            replaceFragment(MemberCenterTabFragment())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Serialization errors are logged and an empty string is stored, so saving state never
        // throws from here.
        val json = try {
            Gson().toJson(vodItem).also { LogTool.printLog("GsonTool", it) }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("vodItem", json)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // Reads back the JSON written by onSaveInstanceState, defaulting to an empty string when
        // the key is absent.
        vodItem = GsonTool.stringToObject<VodItemResultObject>(savedInstanceState.getString("vodItem", ""))
    }

    /**
     * Whatever tab is asked for, the stack is popped to its root and the fragment matching the
     * current login state is shown, so a tab change after signing in moves the user from the login
     * form to the member center.
     */
    override fun changeTab(tab: MainActivity.MainTab) {
        if (LoginTool.isLogin()) {
            popToRootFragment()
            replaceFragment(MemberCenterTabFragment())
        } else {
            popToRootFragment()
            replaceFragment(MemberLoginFragment())
        }
    }

    override fun showLogo(logo: MainActivity.MainLogo) {
        super.showLogo(logo)
        binding?.let { binding ->
            binding.toolbarLayout.run {
                // Center and Left show one logo each, Both shows the two, and any other value
                // hides both.
                when (logo) {
                    MainActivity.MainLogo.Center -> {
                        toolbarCenterLogo.visibility = View.VISIBLE
                        toolbarLeftLogo.visibility = View.GONE
                    }

                    MainActivity.MainLogo.Left -> {
                        toolbarCenterLogo.visibility = View.GONE
                        toolbarLeftLogo.visibility = View.VISIBLE
                    }

                    MainActivity.MainLogo.Both -> {
                        toolbarCenterLogo.visibility = View.VISIBLE
                        toolbarLeftLogo.visibility = View.VISIBLE
                    }

                    else -> {
                        toolbarCenterLogo.visibility = View.GONE
                        toolbarLeftLogo.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun showBackButton(visible: Boolean) {
        super.showBackButton(visible)
        binding?.let { binding ->
            binding.toolbarLayout.toolbarBack.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun showTitle(visible: Boolean, content: String) {
        super.showTitle(visible, content)
        // Visibility and text are set separately; the text is updated even when the title is
        // hidden.
        binding?.let { binding ->
            binding.toolbarLayout.toolbarTitle.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding?.let { binding ->
            binding.toolbarLayout.toolbarTitle.text = content
        }
    }
}
