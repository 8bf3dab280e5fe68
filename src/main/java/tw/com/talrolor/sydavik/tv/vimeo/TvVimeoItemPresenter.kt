/*
 * Shows Vimeo video cards in a Leanback row. Each bound item is a video id string: the card gets a
 * fixed-size cover, then is filled asynchronously from VimeoTool with the shared title, the
 * duration and a thumbnail. The card's tag holds the id being loaded, so a callback that arrives
 * after the card was rebound or unbound is dropped. onUnbindViewHolder clears the tag and resets
 * the card to a placeholder.
 */
package tw.com.talrolor.sydavik.tv.vimeo

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.VimeoTool
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

/**
 * Vimeo 影片 item 專用 Presenter
 * 1. 使用自訂 TvCustomCardView 版型
 * 2. 不會出現數字標題，只會有圖片、標題、內容
 */
class TvVimeoItemPresenter(private val fragment: Fragment, private val videoTitle : String) : Presenter() {
    private val activity = fragment.requireActivity()
    private val dm = fragment.resources.displayMetrics

    // 封面圖尺寸
    private val coverHeight = (dm.density * 120).toInt()
    /**
     * Keeps a 640:360 ratio to the 120dp height; at density 2.0 the height is 240 px and the width
     * is 240*640/360 = 426 px after truncation.
     */
    private val coverWidth = (coverHeight * 640f / 360f).toInt()

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val cardView = object : TvCustomCardView(activity) {
            // Selection changes only the info area colour, switching between the selected content
            // colour and the default background.
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                val colorId = if (selected) R.color.vod_select_content_bg else R.color.default_background
                setInfoAreaBackgroundColor(ContextCompat.getColor(activity, colorId))
            }
        }
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val cardView = viewHolder?.view as? TvCustomCardView ?: return

        // 設定大圖尺寸 (高度 120dp)
        cardView.setMainImageDimensions(coverWidth, coverHeight)

        // 設定資訊區背景色
        val backgroundColor = ContextCompat.getColor(activity, R.color.default_background)
        cardView.setInfoAreaBackgroundColor(backgroundColor)

        // 取得影片資料
        if (item is String) {
            fetchVimeoData(item, cardView)
        }
    }

    /**
     * 取得 Vimeo 影片資料
     */
    private fun fetchVimeoData(videoId: String, cardView: TvCustomCardView) {
        cardView.tag = videoId
        VimeoTool.fetchVideoData(videoId, ApiTool.domain()) { result, data ->
            CoroutineScope(Dispatchers.Main).launch {
                // While the request ran, the card may have been recycled for another id or
                // unbound, so only the latest binding may write to it.
                if (cardView.tag != videoId) return@launch
                if (result == HttpTool.Result.Success && data != null) {
                    // The title comes from the constructor, not the response. The duration is
                    // shown with an "s" suffix, or left blank when it is absent.
                    cardView.setTitleText(videoTitle)
                    cardView.setContentText(data.video?.duration?.let { it.toString() + "s" } ?: "")
                    // 設定封面圖片
                    val coverImageUrl = data.thumb
                    ImageTool.loadUrl(fragment, coverImageUrl, cardView.getMainImageView(), ImageTool.ImageType.HORIZONTAL)
                }
                else {  // API 錯誤
                    cardView.setTitleText(videoTitle)
                    cardView.setContentText("")
                    ImageTool.loadResource(fragment, R.drawable.place_holder_h, cardView.getMainImageView())
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val cardView = viewHolder?.view as? TvCustomCardView ?: return

        // Clearing the tag makes any pending fetch for this card discard its result.
        cardView.tag = null
        cardView.setTitleText("")
        cardView.setContentText("")
        ImageTool.loadResource(fragment, R.drawable.place_holder_h, cardView.getMainImageView())
        cardView.getExclusiveImageView().visibility = View.GONE
    }
}
