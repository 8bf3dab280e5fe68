/*
 * Shows a pull-to-refresh list of events whose data is cached in McardFuBaoTool. The data is
 * fetched through RequestTool when the tool says an update is needed; otherwise the list is
 * redrawn from the cache. onViewCreated wires the RecyclerView and the adapter callbacks.
 * fetchMcardFuBaoData stores a successful response in the tool and then calls updateView, which
 * picks a default selection, animates the list background and refreshes the adapter. An exchange
 * click must pass a login check and a confirm dialog before performMcardFuBaoExchange sends the
 * request, and a successful exchange triggers a refetch.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.McardFuBaoTool
import tw.com.talrolor.sydavik.tool.RequestTool

class McardFuBaoFragment : BaseFragment<SwipeRefreshLayoutBinding>() {
    /**
     * Assigned in onViewCreated; updateView reads it in a posted block, so updateView must not run
     * before this assignment.
     */
    private lateinit var adapter: McardFuBaoAdapter

    /**
     * Kept so that opening a new confirm dialog, or pressing its button, can dismiss the previous
     * one first.
     */
    private var mcardSerialDialog: MaterialDialog? = null

    override fun binding(inflater: LayoutInflater, container: ViewGroup?) =
        SwipeRefreshLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        binding?.run {
            swipeRefreshLayout.run {
                setColorSchemeResources(R.color.colorAccent)
                setOnRefreshListener { fetchMcardFuBaoData() }
            }
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.setLayoutManager(layoutManager)

            // The spacing decoration is added only when none is attached, so repeated setups don't
            // stack spacing.
            if (recyclerView.itemDecorationCount == 0) {
                val itemSpacingDecoration =
                    RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_VERTICAL)
                itemSpacingDecoration.itemSpacing = 0f
                recyclerView.addItemDecoration(itemSpacingDecoration)
            }

            adapter = McardFuBaoAdapter(this@McardFuBaoFragment)
            adapter.run {
                onClickFuBaoEventListener = this@McardFuBaoFragment::onClickFuBaoEvent
                onClickExchangeFuBaoItemListener = this@McardFuBaoFragment::onClickExchangeFuBaoItem
                onClickGalleryCoverListener = this@McardFuBaoFragment::onClickGalleryCover
            }

            // Item animations are turned off, so full data-set refreshes redraw without change
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }

        // Uses cached data when the tool reports no update is needed, skipping the network round
        // trip.
        if (McardFuBaoTool.isRequireUpdate) fetchMcardFuBaoData() else updateView()
    }

    private fun fetchMcardFuBaoData() {
        showLoading()
        RequestTool.mcardFuBao(LoginTool.memberId()) { result, data ->
            try {
                dismissLoading()
                // Loading is dismissed before the screen check, so the spinner stops even when the
                // result is then ignored.
                if (isOutOfScreen()) return@mcardFuBao// 生命週期

                when (result) {
                    HttpTool.Result.Success -> {
                        // A Success transport result can still be a server failure; only status
                        // "200" stores the data and marks it fresh, while other statuses show the
                        // server message or a fallback text.
                        if (data?.isSuccess() == true) {
                            McardFuBaoTool.mcardFuBaoObject = data
                            McardFuBaoTool.markDataUpdated()
                        } else {
                            val message = data?.message ?: "Unknown error"
                            showDialog(message = message)
                        }
                    }

                    HttpTool.Result.DataParsingFailed -> {
                        LogTool.printLog("printLog", "DataParsingFailed: ${data?.message}")
                        showDataErrorDialog()
                    }

                    HttpTool.Result.NetworkFailed -> {
                        LogTool.printLog("printLog", "NetworkFailed: ${data?.message}")
                        showNetworkErrorDialog()
                    }

                    else -> {}
                }
                // Runs after every handled result, including failures, so the list redraws from
                // whatever data the tool already holds.
                updateView()
            } catch (e: Exception) {
                // Any exception thrown while handling the response is logged and reported in a
                // dialog instead of crashing the callback.
                LogTool.printLog("printLog", "Unexpected error: ${e.message}")
                showDialog(message = "Unexpected error occurred")
            }
        }
    }

    private fun updateView() {
        if (isOutOfScreen()) return // 生命週期

        // When no item matches the current selectId, such as on first load or after the events
        // changed, the first event becomes selected; with no events the id is cleared.
        if (McardFuBaoTool.selectItem() == null) {
            McardFuBaoTool.selectId = McardFuBaoTool.data().firstOrNull()?.id.orEmpty()
        }

        binding?.run {
            // The animation starts from the current background color, or from transparent when the
            // background is not a plain ColorDrawable.
            val currentColor = (recyclerView.background as? ColorDrawable)?.color
                ?: Color.TRANSPARENT

            // A missing or blank bgColor on the selected item falls back to the grayEF resource
            // color.
            val targetColor = McardFuBaoTool.selectItem()?.bgColor?.takeIf { !it.isBlank() }
                ?.let {
                    Color.parseColor(McardFuBaoTool.selectItem()?.bgColor)
                }
                ?: resources.getColor(R.color.grayEF, null)

            // Animates the view's backgroundColor property, interpolating in ARGB over 1000 ms.
            ObjectAnimator.ofArgb(recyclerView, "backgroundColor", currentColor, targetColor)
                .setDuration(1000)
                .start()

            // Posted to the view's queue, so the full refresh runs after the current call returns,
            // for example after an adapter click handler finishes.
            recyclerView.post { adapter.notifyDataSetChanged() }
        }
    }

    // 以下為事件
    private fun onClickFuBaoEvent() {
        updateView() // 刷新面板
    }

    /**
     * When isShow is true the plain image viewer opens; otherwise the masked viewer opens.
     */
    private fun onClickGalleryCover(eventId: String, cover: AppCompatImageView, isShow: Boolean) {
        if (isShow) {
            onClickCover(eventId, cover)
        } else {
            if (isOutOfScreen()) return // 生命週期
            ImageTool.showImageViewerWithMask(this, cover, eventId)
        }
    }

    private fun onClickCover(eventId: String, cover: AppCompatImageView) {
        if (isOutOfScreen()) return // 生命週期
        ImageTool.showImageViewer(this, cover, eventId)
    }

    private fun onClickExchangeFuBaoItem(eventId: String, stageData: McardFuBaoStageResultObject?) {
        if (isOutOfScreen()) return

        // A guest gets the login dialog instead of the confirm dialog.
        if (!LoginTool.isLogin()) {
            showLoginDialog()
        } else {
            showMcardFuBaoConfirmDialog(eventId, stageData)
        }
    }

    private fun showMcardFuBaoConfirmDialog(
        eventId: String,
        stageData: McardFuBaoStageResultObject?,
    ) {
        if (isOutOfScreen()) return // 生命週期

        mcardSerialDialog?.dismiss()

        // 加载对话框 UI 布局
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.fu_bao_confirm, null)
        val fuBaoConfirmContent: AppCompatTextView =
            dialogView.findViewById(R.id.fu_bao_confirm_content)
        val ferBaoConfirmButton: AppCompatButton =
            dialogView.findViewById(R.id.fu_bao_confirm_button)

        // 设置文本内容
        fuBaoConfirmContent.text = McardFuBaoTool.data().firstOrNull { it.id == eventId }?.confirmText

        ferBaoConfirmButton.setOnClickListener {
            if (isOutOfScreen()) return@setOnClickListener // 生命週期
            mcardSerialDialog?.dismiss()
            // A null stageData sends an empty stage id.
            performMcardFuBaoExchange(eventId, stageData?.id.orEmpty())
        }

        // 创建对话框
        mcardSerialDialog = MaterialDialog(requireContext()).apply {
            customView(view = dialogView)
            cornerRadius(10f)
            show()
        }
    }

    private fun performMcardFuBaoExchange(eventId: String, stageId: String) {
        showLoading()
        RequestTool.mcardFuBaoExchange(
            LoginTool.memberId(),
            eventId,
            stageId
        ) { result, data ->
            if (isOutOfScreen()) return@mcardFuBaoExchange // 生命週期

            when (result) {
                HttpTool.Result.Success -> {
                    // On success the return skips the dismissLoading call below, because the
                    // refetch shows its own loading and dismisses it when it completes.
                    if (data?.isSuccess() == true) {
                        showDialog(message = data.message.orEmpty())
                        fetchMcardFuBaoData()
                        return@mcardFuBaoExchange
                    } else if (data?.requireVerify() == true) {
                        val emailText =
                            McardFuBaoTool.data().firstOrNull { it.id == eventId }?.emailText.orEmpty()
                        showDialog(message = emailText)
                    } else {
                        showDialog(message = data?.message.orEmpty())
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }

            dismissLoading()
        }
    }

    /**
     * Also stops the swipe-refresh indicator, so pull-to-refresh and the loading dialog end
     * together.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }
}
