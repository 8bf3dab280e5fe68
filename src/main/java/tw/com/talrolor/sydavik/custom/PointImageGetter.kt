/*
 * Supplies Html.fromHtml with point icons of the configured size from ImageTool. A source matching
 * one of two fixed blue-icon URLs gets the blue icon; every other source, null included, gets the
 * white one.
 */
package tw.com.talrolor.sydavik.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool

class PointImageGetter(
    val context: Context,
    val size: Int
) : Html.ImageGetter {
    private val tag = "PointImageGetter"

    /**
     * The first check is a substring match, the second an exact match.
     */
    private fun getPointIconType(source: String?): ImageTool.PointIconType {
        LogTool.printLog(tag, "point source: $source")
        return when {
            source?.contains("https://mh_point_blue_icon.jpg") == true -> ImageTool.PointIconType.BLUE
            source == "https://points.example/point_blue_icon.jpg" -> ImageTool.PointIconType.BLUE
            else -> ImageTool.PointIconType.WHITE
        }
    }

    override fun getDrawable(source: String?): Drawable? {
        return ImageTool.getPointIcon(
            context,
            getPointIconType(source),
            size
        )
    }
}
