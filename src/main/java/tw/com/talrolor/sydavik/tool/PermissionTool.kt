/*
 * Reports whether the app currently holds the given permission; any result other than granted
 * yields false.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionTool {
    fun checkPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
