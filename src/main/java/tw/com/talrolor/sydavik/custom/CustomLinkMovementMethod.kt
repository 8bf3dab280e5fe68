/*
 * Routes taps on a TextView's text to one of three optional callbacks, chosen by what lies under
 * the finger when it lifts. getInstance stores the callbacks on this same instance. onTouchEvent
 * then turns the touch point into a character offset in the text layout. It checks for a URL span
 * first, then an image span, and otherwise calls the generic callback.
 */
package tw.com.talrolor.sydavik.custom

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomLinkMovementMethod : LinkMovementMethod() {

    private var onClickLinkListener: ((String) -> Unit)? = null
    private var onClickImageListener: ((String) -> Unit)? = null
    private var onClickOthersListener: (() -> Unit)? = null

    /**
     * Overwrites all three listeners at once, so any listener left out here is reset to null;
     * returns this same object, ready to pass to setMovementMethod.
     */
    fun getInstance(
        onClickLinkListener: ((String) -> Unit)? = null,
        onClickImageListener: ((String) -> Unit)? = null,
        onClickOthersListener: (() -> Unit)? = null
    ): CustomLinkMovementMethod {
        this.onClickLinkListener = onClickLinkListener
        this.onClickImageListener = onClickImageListener
        this.onClickOthersListener = onClickOthersListener
        return this as CustomLinkMovementMethod
    }

    /**
     * Only ACTION_UP is acted on, yet true is returned for every action and super is never called,
     * so the base class's own link handling does not run.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates: a tap at x=120 with 20 px left
            // padding and scrollX 0 gives x=100.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans<URLSpan>(off, off, URLSpan::class.java)
            val image = buffer.getSpans<ImageSpan>(off, off, ImageSpan::class.java)
            // A link wins over an image at the same offset and only the first span of each kind is
            // read; a link whose URL does not start with http fires nothing and does not fall
            // through to the other callbacks.
            if (link.isNotEmpty()) {
                val url = link[0].url
                if (url.startsWith("https") || url.startsWith("http")) {
                    onClickLinkListener?.invoke(url)
                }
            } else if (image.isNotEmpty()) {
                val url = image[0].source
                onClickImageListener?.invoke(url ?: "")
            } else {
                onClickOthersListener?.invoke()
            }
        }
        return true
    }
}
