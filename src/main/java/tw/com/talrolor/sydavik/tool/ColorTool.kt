/*
 * Color helpers for scaling alpha and judging whether a color string is dark.
 */
package tw.com.talrolor.sydavik.tool

import android.graphics.Color

object ColorTool {
    fun getColorWithAlpha(color: Int, ratio: Float): Int {
        // Example: opaque alpha 255 with ratio 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(Color.alpha(color) * ratio), Color.red(color), Color.green(color), Color.blue(color))
    }

    fun isDarkColor(color: String): Boolean {
        return try {
            val rgb = Color.parseColor(color)
            val r: Int = Color.red(rgb)
            val g: Int = Color.green(rgb)
            val b: Int = Color.blue(rgb)
            // Gray #808080 scores 128, and 128/255 ≈ 0.502 is not dark. An unparsable string
            // returns false.
            val hsp: Double = 0.299 * r + 0.587 * g + 0.114 * b
            (hsp / 255) < 0.5
        } catch (e: Exception) {
            LogTool.printLog("isDarkColor", "error")
            false
        }
    }
}
