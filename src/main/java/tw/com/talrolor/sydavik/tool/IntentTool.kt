/*
 * Builds result intents that carry refresh and back flags as extras and reads them back, treating
 * a missing extra or a null intent as false.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Intent

object IntentTool {
    private const val REFRESH = "refresh"
    private const val BACK = "back"

    /**
     * Only a flag passed as true becomes an extra.
     */
    fun getResultIntent(refresh: Boolean = false, back: Boolean = false): Intent {
        val intent = Intent()
        if (refresh) intent.putExtra(REFRESH, true)
        if (back) intent.putExtra(BACK, true)
        return intent
    }

    fun needBack(intent: Intent?): Boolean {
        return intent?.getBooleanExtra(BACK, false) ?: false
    }

    fun needRefresh(intent: Intent?): Boolean {
        return intent?.getBooleanExtra(REFRESH, false) ?: false
    }
}
