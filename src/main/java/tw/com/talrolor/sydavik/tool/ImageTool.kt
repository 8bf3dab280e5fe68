/*
 * Wraps Glide so callers can load images into views, callbacks, Leanback detail rows and Leanback
 * background managers, with each request tied to the lifecycle of the fragment or activity passed
 * to Glide.with. Many view-loading functions pick their loading and error drawable from an
 * ImageType through getPlaceHolder, so one enum value controls both. Several fragment overloads
 * return early when the fragment has no activity, because Glide cannot start a load for an
 * unattached fragment. The image-viewer functions build a StfalconImageViewer whose per-page
 * loader calls back into loadUrl or loadUrlWithMask. The Leanback targets swallow exceptions from
 * the target they update.
 */
package tw.com.talrolor.sydavik.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.DetailsOverviewRow
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.stfalcon.imageviewer.StfalconImageViewer
import androidx.fragment.app.FragmentActivity
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import tw.com.talrolor.sydavik.R

/**
 * Holds no fields, so calls from different screens share nothing but Glide's own caches.
 */
object ImageTool {

    /**
     * NONE maps to resource id 0, which the requests below pass to placeholder and error, so NONE
     * shows no placeholder drawable in either state.
     */
    private fun getPlaceHolder(imageType: ImageType) = when(imageType) {
        ImageType.VERTICAL -> R.drawable.place_holder_v
        ImageType.HORIZONTAL -> R.drawable.place_holder_h
        ImageType.NONE -> 0
    }

    /**
     * Decodes the url at its original size, because the no-argument CustomTarget requests full
     * size. The completion runs only on success; a failed load never calls back, since
     * onLoadFailed is not overridden.
     */
    fun getBitmap(fragment: Fragment, url: String, completion: ((Bitmap) -> Unit)? = null) {
        Glide.with(fragment)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    completion?.invoke(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * asFile makes Glide download the url into its disk cache and hand back that cached file, so
     * the caller gets a path instead of decoded pixels. As with getBitmap, failure gives no
     * callback.
     */
    fun getCacheFile(fragment: Fragment, url: String, completion: ((File) -> Unit)? = null) {
        Glide.with(fragment)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    completion?.invoke(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Converts dp to pixels with the screen density and sets square bounds so the drawable can be
     * drawn without its own sizing; for example, density 2.0 and dp 8 give bounds of 0,0,16,16.
     * Returns null when the drawable cannot be resolved.
     */
    fun getPointIcon(context: Context, type: PointIconType, dp: Int): Drawable? {
        val size = (context.resources.displayMetrics.density * dp).toInt()
        val iconId = when(type) {
            PointIconType.WHITE -> R.drawable.point_white_icon
            PointIconType.BLUE -> R.drawable.point_blue_icon
        }
        return ContextCompat.getDrawable(context, iconId)?.apply {
            setBounds(0, 0, size, size)
        }
    }

    @SuppressLint("CheckResult")
    fun loadAdUrl(activity: Activity, url: String?, imageView: ImageView, type: ImageType) {
        val placeHolderId = getPlaceHolder(type)
        Glide.with(activity)
            .load(url)
            .placeholder(placeHolderId)
            .apply(RequestOptions().fitCenter())
            .error(placeHolderId)
            .into(imageView)
    }

    enum class ImageType {
        VERTICAL,HORIZONTAL,NONE
    }

    /**
     * Selects the overlay colour in loadUrlWithMask; None has no branch of its own and falls into
     * the transparent default.
     */
    enum class MaskType {
        None, Light, Good, Mid, Strong
    }

    enum class PointIconType {
        WHITE, BLUE
    }

    @SuppressLint("CheckResult")
    fun loadBlur(fragment: Fragment, url: String?, imageView: ImageView) {
        if (fragment.activity == null) return
        Glide.with(fragment)
            .load(url)
            .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()))
            .apply(RequestOptions.bitmapTransform(BlurTransformation()))
            .into(imageView)
    }

    /**
     * Uses a much longer 3000 ms transition with crossfade enabled, so the old image fades out
     * while the new one fades in; alpha 110 of 255 makes the black layer about 43 percent opaque.
     */
    fun loadBlurYT(act: Activity, url: String?, imageView: ImageView) {
        Glide.with(act)
            .load(url)
            .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(3000).setCrossFadeEnabled(true).build()))
            // blur, then darken with a translucent black layer
            .apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(), ColorFilterTransformation(Color.argb(110,0,0,0)))))
            .into(imageView)
    }

    /**
     * A null url is wrapped as an empty path instead of being passed on as null, then handled by
     * the File overload further down.
     */
    fun loadFile(fragment: Fragment, url: String?, imageView: ImageView, type: ImageType) {
        loadFile(fragment, File(url ?: ""), imageView, type)
    }

    /**
     * override makes Glide decode at w by h pixels instead of the view's measured size. Unlike
     * loadUrl, there is no attachment check here.
     */
    fun loadResizeUrl(fragment: Fragment, url: String?, imageView: ImageView, type: ImageType, w: Int, h: Int) {
        val placeHolderId = getPlaceHolder(type)
        Glide.with(fragment)
            .load(url)
            .override(w, h)
            .placeholder(placeHolderId)
            .error(placeHolderId)
            .into(imageView)
    }

    fun loadResource(fragment: Fragment, res: Int, imageView: ImageView) {
        if(fragment.activity == null) return
        Glide.with(fragment)
            .load(res)
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadUrl(fragment: Fragment, url: String?, imageView: ImageView, type: ImageType) {
        if(fragment.activity == null) return
        val placeHolderId = getPlaceHolder(type)
        Glide.with(fragment)
            .load(url)
            .placeholder(placeHolderId)
            .error(placeHolderId)
            .dontAnimate()
            .into(imageView)
    }

    fun loadUrlNoPlace(fragment: Fragment, url: String?, imageView: ImageView) {
        if(fragment.activity == null) return
        Glide.with(fragment)
            .load(url)
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadUrlWithMask(fragment: Fragment, url: String?, imageView: ImageView, type: ImageType, maskType: MaskType = MaskType.Good) {
        fragment.context ?: return
        val placeHolderId = getPlaceHolder(type)
        val glide = Glide.with(fragment).load(url)
        val maskColor = when (maskType) {
            MaskType.Light -> { ContextCompat.getColor(fragment.requireContext(),R.color.lightTransparent) }
            MaskType.Good -> { ContextCompat.getColor(fragment.requireContext(),R.color.goodTransparent) }
            MaskType.Mid -> { ContextCompat.getColor(fragment.requireContext(),R.color.midTransparent) }
            MaskType.Strong -> { ContextCompat.getColor(fragment.requireContext(),R.color.strongTransparent) }
            else -> { ContextCompat.getColor(fragment.requireContext(),R.color.transparent) }
        }
        glide.apply(RequestOptions.bitmapTransform(ColorFilterTransformation(maskColor)))
            .placeholder(placeHolderId)
            .error(placeHolderId)
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun showImageViewer(fragment: Fragment, targetView: ImageView, url: String?) {
        val context = fragment.requireContext()
        var urls = listOf(url)
        StfalconImageViewer.Builder(context, urls) { view, image ->
            loadUrl(fragment, image, view!!, ImageType.NONE)
        }.apply {
            withHiddenStatusBar(false)
            allowZooming(true)
            allowSwipeToDismiss(true)
            withTransitionFrom(targetView)
        }.let { viewer ->
            // the viewer only opens when there is at least one image
            if (urls.isNotEmpty()) {
                viewer.show()
            }else{
                context.getString(R.string.library_name)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun showImageViewerWithMask(fragment: Fragment, targetView: ImageView, url: String?, maskType: MaskType = MaskType.Good) {
        val context = fragment.requireContext()
        var urls = listOf(url)
        StfalconImageViewer.Builder(context, urls) { view, image ->
            loadUrlWithMask(fragment, image, view!!, ImageType.NONE, maskType)
        }.apply {
            withHiddenStatusBar(false)
            allowZooming(true)
            allowSwipeToDismiss(true)
            withTransitionFrom(targetView)
        }.let { viewer ->
            if (urls.isNotEmpty()) {
                viewer.show()
            }else{
                context.getString(R.string.library_name)
            }
        }
    }

    /**
     * asDrawable lets Glide decode either a still image or an animated one from the file. A null
     * file reaches Glide as a null model, which shows the error placeholder.
     */
    fun loadFile(fragment: Fragment, file: File?, imageView: ImageView, type: ImageType) {
        if(fragment.activity == null) return
        val placeHolderId = getPlaceHolder(type)
        Glide.with(fragment)
            .asDrawable()
            .load(file)
            .placeholder(placeHolderId)
            .error(placeHolderId)
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadResizeUrl(fragment: Fragment, url: String?, type: ImageType, w: Int, h: Int, completion: ((Drawable) -> Unit)? = null) {
        val placeHolderId = getPlaceHolder(type)
        Glide.with(fragment).load(url).override(w, h).placeholder(placeHolderId).error(placeHolderId).into(object : SimpleTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                errorDrawable?.let { completion?.invoke(it) }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                completion?.invoke(resource)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadUrl(fragment: Fragment, url: String?, target: DetailsOverviewRow, type: ImageType) {
        if(fragment.activity == null) return
        val placeHolderId = getPlaceHolder(type)
        Glide.with(fragment)
            .load(url)
            .centerCrop()
            .error(placeHolderId)
            .placeholder(placeHolderId)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    try { target.setImageDrawable(placeholder) } catch (ex: Exception) { }
                }
                override fun onLoadStarted(placeholder: Drawable?) {
                    try { target.setImageDrawable(placeholder) } catch (ex: Exception) { }
                }
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    try { target.setImageDrawable(resource) } catch (ex: Exception) { }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadBlur(fragment: Fragment, url: String?, bm: androidx.leanback.app.BackgroundManager, listener: (() -> Unit)? = null) {
        try {
            Glide.with(fragment)
                .asBitmap()
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation()))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        try {
                            bm.setBitmap(null)
                        }catch (ex: Exception) {
                        }
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            bm.setBitmap(resource)
                            listener?.invoke()
                        }catch (ex: Exception) {
                        }
                    }
                })
        }catch (ex: Exception) {
        }
    }

    @SuppressLint("CheckResult")
    fun showImageViewer(fragment: Fragment, targetView: ImageView, urls: List<String>, c: Int = 0) {
        val context = fragment.requireContext()
        StfalconImageViewer.Builder(context, urls) { view, image ->
            loadUrl(fragment, image, view!!, ImageType.NONE)
        }.apply {
            withStartPosition(c)
            withHiddenStatusBar(false)
            allowZooming(true)
            allowSwipeToDismiss(true)
            withTransitionFrom(targetView)
        }.let { viewer ->
            if (urls.isNotEmpty()) {
                viewer.show()
            }else{
                context.getString(R.string.library_name)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadUrl(fragment: Fragment, url: String?, bm: androidx.leanback.app.BackgroundManager, listener: (() -> Unit)? = null) {
        try {
            Glide.with(fragment)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        try {
                            bm.setBitmap(null)
                        }catch (ex: Exception) {
                        }
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            bm.setBitmap(resource)
                            listener?.invoke()
                        }catch (ex: Exception) {
                        }
                    }
                })
        }catch (ex: Exception) {
        }
    }

    @SuppressLint("CheckResult")
    fun loadBlur(act: Activity, url: String?, imageView: ImageView) {
        Glide.with(act)
            .load(url)
            .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()))
            .apply(RequestOptions.bitmapTransform(BlurTransformation()))
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadUrl(activity: FragmentActivity, url: String?, imageView: ImageView, type: ImageType) {
        val placeHolderId = getPlaceHolder(type)
        Glide.with(activity)
            .load(url)
            .placeholder(placeHolderId)
            .error(placeHolderId)
            .into(imageView)
    }

}
