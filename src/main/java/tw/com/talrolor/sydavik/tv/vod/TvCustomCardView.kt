/*
 * A leanback card view that inflates its own layout into itself and keeps references to the cover
 * image, exclusive icon, single order tag, info area, title and content views. The constructor
 * inflates and looks up the children first, then copies the layout's initial title and content
 * text into fields. The title and content setters write both the field and the TextView, so the
 * getters match what is shown. The image views, tag and info area are exposed for callers to
 * configure directly.
 */
package tw.com.talrolor.sydavik.tv.vod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import tw.com.talrolor.sydavik.R

open class TvCustomCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.imageCardViewStyle) : BaseCardView(context, attrs, defStyleAttr) {
    private lateinit var mImageView: ImageView
    private lateinit var mExclusiveImageView: ImageView
    private lateinit var singleOrderTag: TextView
    private lateinit var mInfoArea: ViewGroup
    private lateinit var mTitleView: TextView
    private lateinit var mContentView: TextView
    private var titleText: String? = null
    private var contentText: String? = null

    /**
     * Order matters here: the lateinit views are only assigned inside buildCustomCardView, so
     * reading their text before it runs would throw.
     */
    init {
        buildCustomCardView()
        titleText = mTitleView.text.toString()
        contentText = mContentView.text.toString()
    }

    private fun buildCustomCardView() {
        // Focusable so leanback rows can move selection onto the card.
        setFocusable(true)
        setFocusableInTouchMode(true)
        // Attaches the inflated children directly under this card, so the findViewById calls below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.custom_card_view, this)
        mImageView = findViewById<ImageView>(R.id.custom_card_cover)
        mExclusiveImageView = findViewById<ImageView>(R.id.custom_card_exclusive_icon)
        singleOrderTag = findViewById<TextView>(R.id.custom_card_single_order_tag)
        mInfoArea = findViewById<ViewGroup>(R.id.custom_card_info_layout)
        mTitleView = findViewById<TextView>(R.id.custom_card_title)
        mContentView = findViewById<TextView>(R.id.custom_card_content)
    }

    fun getContentText(): String? {
        return contentText
    }

    open fun getExclusiveImageView(): ImageView {
        return mExclusiveImageView
    }

    open fun getMainImageView(): ImageView {
        return mImageView
    }

    open fun getSingleOrderTag(): TextView {
        return singleOrderTag
    }

    fun getTitleText(): String? {
        return titleText
    }

    fun setContentText(contentText: String?) {
        this.contentText = contentText
        mContentView.setText(contentText)
    }

    open fun setInfoAreaBackgroundColor(color: Int) {
        mInfoArea.setBackgroundColor(color)
    }

    open fun setMainImageDimensions(width: Int, height: Int) {
        val lp = mImageView.getLayoutParams()
        lp.width = width
        lp.height = height
        mImageView.setLayoutParams(lp)
    }

    fun setTitleText(titleText: String?) {
        this.titleText = titleText
        mTitleView.setText(titleText)
    }
}
