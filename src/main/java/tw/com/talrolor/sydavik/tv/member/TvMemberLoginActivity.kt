/*
 * Hosts the member guided-step flow in the activity's content view, adding either the register or
 * the login step as root according to the isRegister extra. A back press while the success step is
 * current finishes with RESULT_OK and IntentTool's result intent; any other back press gets
 * default handling.
 */
package tw.com.talrolor.sydavik.tv.member

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment

import tw.com.talrolor.sydavik.tool.IntentTool

class TvMemberLoginActivity : FragmentActivity() {

    private var isRegister = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Read only on first creation; a missing extra means login.
            isRegister = intent.getBooleanExtra("isRegister", false)
        }
        if (isRegister) {
            GuidedStepSupportFragment.addAsRoot(this, TvMemberRegisterFragment(), fragmentContainerId)
        }
        else {
            GuidedStepSupportFragment.addAsRoot(this, TvMemberLoginFragment(), fragmentContainerId)
        }
    }

    override fun onBackPressed() {
        // Checks the step currently on top of the guided-step stack.
        if (GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(supportFragmentManager) is TvMemberSuccessFragment) {
            setResult(Activity.RESULT_OK, IntentTool.getResultIntent(true))
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * The activity's root content view, so no layout is inflated.
     */
    private val fragmentContainerId: Int
        get() = android.R.id.content
}
