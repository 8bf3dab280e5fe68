/*
 * Switches and reads the app's light, dark or automatic theme. changeMode sets UiModeManager's
 * application night mode on API 31 and later, and AppCompatDelegate's default night mode below
 * that. Auto maps to automatic or follow-system respectively. currentMode reads the night bits of
 * the current configuration.
 */
package tw.com.talrolor.sydavik.tool

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

object UiModeTool {
    private const val TAG = "UiModeTool"

    enum class ThemeMode {
        Light,
        Dark,
        Auto
    }

    fun changeMode(context: Context, mode: ThemeMode) {
        LogTool.printLog(TAG, "currentMode=${currentMode(context)}, mode=$mode")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            when (mode) {
                ThemeMode.Dark -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                ThemeMode.Light -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                else -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
            }
        } else {
            when (mode) {
                ThemeMode.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                ThemeMode.Light -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    /**
     * Masks uiMode to the night bits: YES gives Dark, NO gives Light, and any other value, such as
     * undefined, gives Auto. As a result, Auto is not reported while a definite night state is in
     * effect.
     */
    fun currentMode(context: Context): ThemeMode =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK).also {
            LogTool.printLog(TAG, "currentMode=$it")
        }.let {
            when (it) {
                Configuration.UI_MODE_NIGHT_YES -> ThemeMode.Dark
                Configuration.UI_MODE_NIGHT_NO -> ThemeMode.Light
                else -> ThemeMode.Auto
            }
        }
}
