/*
 * Hosts TvDialogFragment as the root guided step in the activity's content view, with the dialog
 * type read from the launching intent's "dialogType" extra, defaulting to free trial. The type is
 * also written to and read from the saved state; onRestoreInstanceState runs after onCreate, and
 * the fragment saves its own copy of the type. Pressing back returns RESULT_OK with a back result
 * before finishing.
 */
package tw.com.talrolor.sydavik.tv.dialog

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment

import tw.com.talrolor.sydavik.tool.IntentTool

class TvDialogActivity : FragmentActivity() {
    private var dialogType: Int = TvDialogFragment.Type_Free_Trail

    /**
     * The guided step fills the whole content view rather than a layout of its own.
     */
    private val fragmentContainerId: Int
        get() {
            return android.R.id.content
        }

    /**
     * The back result is set before super.onBackPressed so the caller receives it with the
     * finishing activity.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        setResult(
            RESULT_OK,
            IntentTool.getResultIntent(
                back = true
            )
        )
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is read only on a fresh start; on recreation the field keeps its default while
        // the fragment is constructed here.
        if (savedInstanceState == null) {
            dialogType = intent.getIntExtra(
                "dialogType",
                TvDialogFragment.Type_Free_Trail
            )
        }

        GuidedStepSupportFragment.addAsRoot(this, TvDialogFragment(dialogType), fragmentContainerId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        dialogType = savedInstanceState.getInt(
            "dialogType",
            TvDialogFragment.Type_Free_Trail
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("dialogType", dialogType)
    }
}
