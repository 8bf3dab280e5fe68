package tw.com.talrolor.sydavik.fragment.member.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import kotlin.math.abs

@Suppress("PrivatePropertyName")
class DepthPageTransformer : PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }

            // Every property is reset here because page views are reused, and values set in the
            // (0,1] branch would otherwise remain.
            position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.alpha = 1f
                view.translationX = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }

            // Example: at 0.5 the alpha is 0.5, translationX is -pageWidth/2 so the page stays in
            // place, and the scale is 0.875.
            position <= 1 -> { // (0,1]
                // Fade the page out.
                view.alpha = 1 - position

                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                // Move it behind the left page
                view.translationZ = -1f

                // Scale the page down (between 0.75 and 1)
                val scaleFactor = (0.75f + (1 - abs(position)) * 0.25f)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
