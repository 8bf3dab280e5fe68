/*
 * Shows a leanback details screen for one upcoming title held in comingItem, with a single
 * overview row whose only action plays the trailer. onCreate first restores comingItem from the
 * saved bundle, because everything after it reads that field. It then holds the entrance
 * transition until the callback given to ImageTool.loadUrl runs, builds a full-width overview
 * presenter with a shared-element helper, and puts one DetailsOverviewRow into the rows adapter.
 * The trailer action opens the Vimeo player with the link packed as a JSON list, or shows a toast
 * when the link is blank.
 */
package tw.com.talrolor.sydavik.tv.comingDetail

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.RowHeaderPresenter

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.vimeo.TvVimeoPlayerActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailSpecPresenter

class TvComingDetailFragment : DetailsSupportFragment() {
    companion object {
        /**
         * Shared-element name handed to setSharedElementEnterTransition; the screen that opens
         * this one has to give its cover view the same name for the cover to animate across.
         */
        const val TRANSITION_NAME = "ComingDetailCover"
    }

    /**
     * Id of the trailer action; the click listener ignores every action whose id differs.
     */
    private val PLAY_TRAILER: Long = 103

    private lateinit var rowsAdapter: ArrayObjectAdapter

    private var moreInfo: Action? = null

    /**
     * Must be set before onCreate runs, or come back through the saved bundle; the row is built
     * from it once, so assigning it later does not change what is shown.
     */
    var comingItem: VodComingItemResultObject? = null

    /**
     * Lazy, so getInstance is first called in onCreate, once the fragment has an activity.
     */
    private val bm: BackgroundManager by lazy {
        BackgroundManager.getInstance(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            onViewRestored(it)
        }

        // Pauses the entrance transition; startEntranceTransition in the image-load callback below
        // resumes it.
        prepareEntranceTransition()

        ImageTool.loadUrl(this, comingItem?.pic_url_h, bm) {
            startEntranceTransition()
        }

        val selector = ClassPresenterSelector()

        val detailPresenter = FullWidthDetailsOverviewRowPresenter(TvVodDetailSpecPresenter(this)).apply {
            // colors and flags are written straight to the presenter's fields
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_heavy)
            syncActivatePolicy = 0
            actionsBackgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_full)

            // Registered as the presenter's listener so the overview row takes part in the
            // shared-element enter transition under TRANSITION_NAME.
            FullWidthDetailsOverviewSharedElementHelper().also {
                it.setSharedElementEnterTransition(activity, TRANSITION_NAME)
                setListener(it)
            }
            isParticipatingEntranceTransition = false
        }

        detailPresenter.onActionClickedListener = OnActionClickedListener { action ->
            action.id.takeIf {
                it == PLAY_TRAILER
            }?.also {
                if (comingItem?.vimeo_video_link.isNullOrBlank().not()) {
                    Intent(Intent.ACTION_VIEW).also {
                        it.setClass(requireContext(), TvVimeoPlayerActivity::class.java)
                        // The link is wrapped in a one-element list and sent as a JSON string, so
                        // the player gets a list of URLs even when there is only one trailer.
                        it.putExtra(
                            "vimeoUrls",
                            GsonTool.objectToString(listOf(comingItem?.vimeo_video_link ?: ""))
                        )
                        it.putExtra("vimeoChtTitle", comingItem?.cname ?: "")
                        it.putExtra("vimeoEngTitle", comingItem?.ename ?: "")
                    }.also {
                        startActivity(it)
                    }
                } else {
                    ToastTool.make(requireContext(), getString(R.string.empty_trailer))
                }
            }
        }

        RowHeaderPresenter().setNullItemVisibilityGone(true)

        val mPresenterSelector = HashMap<String, Any?>()

        selector.addClassPresenter(DetailsOverviewRow::class.java, detailPresenter)

        this.rowsAdapter = ArrayObjectAdapter(selector)

        // The row's item is comingItem, which TvVodDetailSpecPresenter renders; the default
        // drawable is set first, then ImageTool.loadUrl is given the row with the horizontal image
        // type.
        DetailsOverviewRow(comingItem).also {
            it.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.default_background))

            ImageTool.loadUrl(
                this,
                comingItem?.pic_url_h,
                it,
                ImageTool.ImageType.HORIZONTAL
            )

            it.setActionsAdapter(
                ArrayObjectAdapter().also {
                    moreInfo = Action(
                        PLAY_TRAILER,
                        getString(R.string.trailer_play),
                        null
                    )

                    it.add(moreInfo)
                }
            )
        }.also {
            rowsAdapter.add(it)
        }

        adapter = rowsAdapter
    }

    override fun onResume() {
        super.onResume()

        // Loads the background picture again each time the fragment resumes, for example on
        // returning from the player.
        ImageTool.loadUrl(this, comingItem?.pic_url_h, bm)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val jsonString = GsonTool.objectToString(comingItem)
        outState.putString("comingItem", jsonString)
    }

    /**
     * Called from onCreate with the bundle written by onSaveInstanceState; a null bundle leaves
     * comingItem unchanged.
     */
    fun onViewRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val jsonString = it.getString("comingItem", "")
            comingItem = GsonTool.stringToObject<VodComingItemResultObject>(jsonString)
        }
    }
}
