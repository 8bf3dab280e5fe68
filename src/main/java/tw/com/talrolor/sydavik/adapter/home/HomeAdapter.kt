/*
 * Builds a fixed six-position home screen list where the view type is the adapter position itself,
 * so each position maps to one layout in onCreateViewHolder: banner at 0, video at 1, tix at 2,
 * exclusive at 3, ticket at 4, and the FAQ block for anything else. Each section holder creates
 * its nested adapter once in its init. onBindViewHolder fills headlines from AppConfigTool,
 * alternates backgrounds by position and routes each nested adapter's click callbacks to this
 * adapter's public listener properties. FAQ expand state lives in each entry's view selected flag,
 * which the companion helpers flip and handleFaqItem redraws.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.databinding.FaqBinding
import tw.com.talrolor.sydavik.databinding.FaqItemBinding
import tw.com.talrolor.sydavik.databinding.HomeBillingBinding
import tw.com.talrolor.sydavik.databinding.HomeLimitWidthBannerBinding
import tw.com.talrolor.sydavik.databinding.HomeTicketEventBinding
import tw.com.talrolor.sydavik.databinding.HomeTwoRowBinding
import tw.com.talrolor.sydavik.databinding.VodBannerBinding
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject

class HomeAdapter(val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids that equal positions, because getItemViewType returns the position unchanged;
     * position 5 reaches the else branch in onCreateViewHolder rather than a Type_FAQ comparison.
     */
    private val Type_Video: Int = 1
    private val Type_Tix: Int = 2
    private val Type_Exclusive: Int = 3
    private val Type_Ticket: Int = 4
    private val Type_FAQ: Int = 5
    private var Type_Banner: Int = 0

    /**
     * Set by the hosting screen and read only at click time through forwarding lambdas, so
     * assigning one after binding still takes effect; a null listener makes the click do nothing.
     */
    var onClickVideoListener: (() -> Unit)? = null
    var onClickTixListener: (() -> Unit)? = null
    var onClickExclusiveListener: (() -> Unit)? = null
    var onClickTicketListener: ((TicketPlusDataResultObject) -> Unit)? = null
    var onClickBannerListener: (() -> Unit)? = null
    var onClickBillingListener: (() -> Unit)? = null


    /**
     * Every position becomes its own view type, so holders are never reused across sections; this
     * relies on getItemCount staying fixed at six.
     */
    override fun getItemViewType(i: Int) = i

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is HomeBannerViewHolder -> {
                // The nested adapter gets a lambda that looks up onClickBannerListener when
                // tapped, not the listener value captured now.
                holder.adapter.onClickBannerListener = {
                    onClickBannerListener?.invoke()
                }
            }
            is HomeVideoViewHolder -> {
                with(holder.binding) {
                    homeTwoRowTitle.text = AppConfigTool.video()?.headline
                    // A missing config or sub-headline becomes an empty string so fromHtml never
                    // receives null; trim removes leading and trailing whitespace such as the
                    // newlines block tags produce.
                    homeTwoRowIntro.text = HtmlCompat.fromHtml(AppConfigTool.video()?.subHeadlineHtml ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                    // Even positions get grayE9 and odd ones white, giving stripes: video at 1 is
                    // white, tix at 2 gray, exclusive at 3 white, ticket at 4 gray, FAQ at 5
                    // white.
                    root.setBackgroundResource(if (i%2==0) R.color.grayE9 else R.color.white)
                }
                holder.adapter.onClickVideoListener = {
                    onClickVideoListener?.invoke()
                }
            }
            is HomeTixViewHolder -> {
                with(holder.binding) {
                    homeTwoRowTitle.text = AppConfigTool.tix()?.headline
                    homeTwoRowIntro.text = HtmlCompat.fromHtml(AppConfigTool.tix()?.subHeadlineHtml ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                    root.setBackgroundResource(if (i%2==0) R.color.grayE9 else R.color.white)
                }
                holder.adapter.onClickTixListener = {
                    onClickTixListener?.invoke()
                }
            }
            is HomeExclusiveViewHolder -> {
                with(holder.binding) {
                    homeLimitWidthBannerTitle.text = AppConfigTool.exclusive()?.headline
                    homeLimitWidthBannerIntro.text = HtmlCompat.fromHtml(AppConfigTool.exclusive()?.subHeadlineHtml ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                    // Precondition: the layout must give this list a LinearLayoutManager,
                    // otherwise the cast throws on bind.
                    val layoutManager = homeLimitWidthBannerRecyclerView.layoutManager as LinearLayoutManager
                    // Both icon listeners are replaced on every bind and capture this holder's
                    // layout manager and binding.
                    homeLimitWidthBannerPreIcon.setOnClickListener { onExclusivePreIconClick(layoutManager, holder.binding) }
                    homeLimitWidthBannerNextIcon.setOnClickListener {
                        onExclusiveNextIconClick(layoutManager, holder, holder.binding)
                    }
                    root.setBackgroundResource(if (i%2==0) R.color.grayE9 else R.color.white)
                }
                holder.adapter.onClickExclusiveListener = {
                    onClickExclusiveListener?.invoke()
                }
            }
            is HomeTicketViewHolder -> {
                with(holder.binding) {
                    // The ticket section uses fixed string resources rather than AppConfigTool
                    // values.
                    homeTicketEventTitle.setText(R.string.home_ticket_headline)
                    homeTicketEventIntro.setText(R.string.home_ticket_sub_headline)
                    root.setBackgroundResource(if (i%2==0) R.color.grayE9 else R.color.white)
                }
                // The tapped ticket object is passed straight through to the outer listener.
                holder.adapter.onClickTicketListener = {
                    onClickTicketListener?.invoke(it)
                }
            }
            is HomeBillingViewHolder -> {
                with(holder.binding) {
                    homeBillingKnowMoreButton.setOnClickListener { onBillingKnowMoreClick(this@HomeAdapter, it) }
                    // The card takes the opposite colour of its row, so a gray row at an even
                    // position holds a white card.
                    homeBillingCardLayout.setBackgroundResource(if (i%2==0) R.color.white else R.color.grayE9)
                    root.setBackgroundResource(if (i%2==0) R.color.grayE9 else R.color.white)
                }
            }
            is HomeFaqViewHolder -> {
                with(holder.binding){
                    faqQ1Layout.faqItemQ.setText(R.string.faq_q1)
                    faqQ1Layout.faqItemA.setText(R.string.faq_a1)
                    // The click listener sits on the entry root, so the toggle helper receives
                    // that root view as the one whose selected flag it flips.
                    faqQ1Layout.root.setOnClickListener { toggleFaqQ1(this@HomeAdapter, this, it) }
                    // Reapplies the stored selected flag after each bind so a rebound holder shows
                    // the matching expanded or collapsed look.
                    handleFaqItem(faqQ1Layout)
                    faqQ2Layout.faqItemQ.setText(R.string.faq_q2)
                    faqQ2Layout.faqItemA.setText(R.string.faq_a2)
                    faqQ2Layout.root.setOnClickListener { toggleFaqQ2(this@HomeAdapter, this, it) }
                    handleFaqItem(faqQ2Layout)
                    faqQ3Layout.faqItemQ.setText(R.string.faq_q4)
                    faqQ3Layout.faqItemA.setText(R.string.faq_a4)
                    faqQ3Layout.root.setOnClickListener { toggleFaqQ3(this@HomeAdapter, this, it) }
                    handleFaqItem(faqQ3Layout)
                    root.setBackgroundResource(if (i%2==0) R.color.grayE9 else R.color.white)
                }
            }
        }
    }

    /**
     * Draws one FAQ entry from its root's selected flag: selected shows the answer (0 is
     * View.VISIBLE) with a minus icon, unselected hides it and frees its space (8 is View.GONE)
     * with a plus icon. Called on bind and after every toggle.
     */
    private fun handleFaqItem(binding: FaqItemBinding) {
        if (binding.root.isSelected) {
            binding.faqItemA.setVisibility(0)
            binding.faqItemArrow.setImageResource(R.drawable.minus_icon)
        } else {
            binding.faqItemA.setVisibility(8)
            binding.faqItemArrow.setImageResource(R.drawable.plus_icon)
        }
    }

    /**
     * Picks the layout by view type, which is the position; any value other than 0 to 4 gets the
     * FAQ layout. Bindings inflate with attachToParent false because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder = when {
            i == Type_Banner    -> {
                val binding = VodBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeBannerViewHolder(fragment, binding)
            }
            i == Type_Video     -> {
                val binding = HomeTwoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeVideoViewHolder(fragment, binding)
            }
            i == Type_Tix       -> {
                val binding = HomeTwoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeTixViewHolder(fragment, binding)
            }
            i == Type_Exclusive -> {
                val binding = HomeLimitWidthBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeExclusiveViewHolder(fragment, binding)
            }
            i == Type_Ticket    -> {
                val binding = HomeTicketEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeTicketViewHolder(fragment, binding)
            }
            else                -> {
                val binding = FaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeFaqViewHolder(binding)
            }
        }
        return holder
    }

    /**
     * Positions 0 to 5 are the only view types onCreateViewHolder and onBindViewHolder ever
     * receive.
     */
    override fun getItemCount(): Int = 6

    /**
     * Scrolls back only when the first fully visible position is above 0, which skips position 0
     * and the -1 returned when no item is fully visible, as during a scroll. The scroll is posted
     * to the list so it runs after the click handling finishes.
     */
    private fun onExclusivePreIconClick(layoutManager: LinearLayoutManager, binding: HomeLimitWidthBannerBinding) {
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition > 0) {
            binding.homeLimitWidthBannerRecyclerView.post { smoothScrollToPreviousItem(binding, firstVisibleItemPosition) }
        }
    }

    /**
     * Advances only when the first fully visible position lies in 0 until itemCount - 1: with 5
     * items, positions 0 to 3 scroll to 1 to 4, while 4 or -1 do nothing, so the target never
     * passes the last item.
     */
    private fun onExclusiveNextIconClick(layoutManager: LinearLayoutManager, holder: HomeExclusiveViewHolder, binding: HomeLimitWidthBannerBinding) {
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition in (0 until holder.adapter.itemCount - 1)) {
            binding.homeLimitWidthBannerRecyclerView.post { smoothScrollToNextItem(binding, firstVisibleItemPosition) }
        }
    }

    /**
     * Helpers receive the adapter or binding explicitly because the companion has no adapter
     * instance; being inside the class, they can still call the private handleFaqItem.
     */
    companion object {
        @JvmStatic fun smoothScrollToPreviousItem(binding: HomeLimitWidthBannerBinding,
                                                  firstVisibleItemPosition: Int) {
            // Scroll the banner list to the previous item
            binding.homeLimitWidthBannerRecyclerView.smoothScrollToPosition(firstVisibleItemPosition - 1)
        }

        @JvmStatic fun smoothScrollToNextItem(binding: HomeLimitWidthBannerBinding,
                                              firstVisibleItemPosition: Int) {
            // Scroll the banner list to the next item
            binding.homeLimitWidthBannerRecyclerView.smoothScrollToPosition(firstVisibleItemPosition + 1)
        }

        @JvmStatic fun onBillingKnowMoreClick(adapter: HomeAdapter, it: View) {
            adapter.onClickBillingListener?.invoke()
        }

        /**
         * Flips the clicked root's selected flag, the only store of FAQ expand state, then redraws
         * the first entry from it.
         */
        @JvmStatic fun toggleFaqQ1(adapter: HomeAdapter, binding: FaqBinding, it: View) {
            it.isSelected = it.isSelected.not()
            adapter.handleFaqItem(binding.faqQ1Layout)
        }

        @JvmStatic fun toggleFaqQ2(adapter: HomeAdapter, binding: FaqBinding, it: View) {
            it.isSelected = it.isSelected.not()
            adapter.handleFaqItem(binding.faqQ2Layout)
        }

        @JvmStatic fun toggleFaqQ3(adapter: HomeAdapter, binding: FaqBinding, it: View) {
            it.isSelected = it.isSelected.not()
            adapter.handleFaqItem(binding.faqQ3Layout)
        }
    }

    /**
     * The nested banner adapter is created once per holder and bind only rewires its click
     * listener; the snap helper makes flings settle on a single item and the page indicator is
     * hidden.
     */
    class HomeBannerViewHolder(fragment: Fragment,
                               val binding: VodBannerBinding): RecyclerView.ViewHolder(binding.root) {
        private val snapHelper = LinearSnapHelper()
        var adapter: HomeBannerAdapter = HomeBannerAdapter(fragment)

        init {
            with(binding) {
                vodBannerRecyclerView.adapter = adapter
                snapHelper.attachToRecyclerView(vodBannerRecyclerView)
                vodBannerIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Each nested item is sized to half of the screen width minus 50dp of padding: at 1080 px and
     * density 3, 1080 - 150 = 930, so each item is 465 px. Display metrics are used, so the width
     * is known before the list is measured.
     */
    class HomeVideoViewHolder(fragment: Fragment,
                              val binding: HomeTwoRowBinding): RecyclerView.ViewHolder(binding.root) {
        var adapter: HomeVideoAdapter = HomeVideoAdapter(fragment)

        init {
            // 計算當前裝置螢幕大小
            val displayMetrics = fragment.resources.displayMetrics
            val horizontalPaddingPx = 50 * displayMetrics.density // 自訂間距 px
            val recyclerViewWidth = displayMetrics.widthPixels - horizontalPaddingPx // RecyclerView 寬度
            val eachItemWidth = 0.5f * recyclerViewWidth.toFloat() // 每個子元件寬度為 RecyclerView 寬度的一半
            adapter.width = eachItemWidth.toInt()
            with(binding) {
                homeTwoRowRecyclerView.adapter = adapter
                // The guard keeps a single spacing decoration on the list so the gaps are not
                // doubled; it uses two spans, no left margin, and 10dp item and line spacing
                // converted to pixels by density.
                if (homeTwoRowRecyclerView.itemDecorationCount==0) {
                    val itemDecoration =
                        RecyclerViewItemDecoration(fragment.requireContext(), RecyclerViewDirection.GALLERY_VERTICAL)
                            .apply {
                                isNoMarginAtLeft = true
                                spans = 2
                                itemSpacing = displayMetrics.density * 10
                                lineSpacing = displayMetrics.density * 10
                            }
                    homeTwoRowRecyclerView.addItemDecoration(itemDecoration)
                }
            }
        }
    }

    /**
     * Same sizing and decoration as the video holder but feeding the tix adapter; at 720 px and
     * density 2, each item is (720 - 100) / 2 = 310 px.
     */
    class HomeTixViewHolder(fragment: Fragment,
                            val binding: HomeTwoRowBinding): RecyclerView.ViewHolder(binding.root) {
        var adapter: HomeTixAdapter = HomeTixAdapter(fragment)

        init {
            // 計算當前裝置螢幕大小
            val displayMetrics = fragment.resources.displayMetrics
            val horizontalPaddingPx = 50 * displayMetrics.density // 自訂間距 px
            val recyclerViewWidth = displayMetrics.widthPixels - horizontalPaddingPx // RecyclerView 寬度
            val eachItemWidth = 0.5f * recyclerViewWidth.toFloat() // 每個子元件寬度為 RecyclerView 寬度的一半
            adapter.width = eachItemWidth.toInt()
            with(binding) {
                homeTwoRowRecyclerView.adapter = adapter
                if (homeTwoRowRecyclerView.itemDecorationCount==0) {
                    val itemDecoration =
                        RecyclerViewItemDecoration(fragment.requireContext(), RecyclerViewDirection.GALLERY_VERTICAL)
                            .apply {
                                isNoMarginAtLeft = true
                                spans = 2
                                itemSpacing = displayMetrics.density * 10
                                lineSpacing = displayMetrics.density * 10
                            }
                    homeTwoRowRecyclerView.addItemDecoration(itemDecoration)
                }
            }
        }
    }

    /**
     * The snap helper is attached once here, and the pre and next icon handlers scroll this same
     * list by position.
     */
    class HomeExclusiveViewHolder(fragment: Fragment,
                                  val binding: HomeLimitWidthBannerBinding): RecyclerView.ViewHolder(binding.root) {
        val snapHelper = LinearSnapHelper()
        var adapter: HomeExclusiveAdapter = HomeExclusiveAdapter(fragment)

        init {
            with(binding) {
                homeLimitWidthBannerRecyclerView.adapter = adapter
                snapHelper.attachToRecyclerView(homeLimitWidthBannerRecyclerView)
            }
        }
    }

    /**
     * The ticket list gets one linear vertical decoration with two spans and 10dp item spacing,
     * added only when none exists yet.
     */
    class HomeTicketViewHolder(fragment: Fragment,
                               val binding: HomeTicketEventBinding): RecyclerView.ViewHolder(binding.root) {
        var adapter: HomeTicketEventAdapter = HomeTicketEventAdapter(fragment)

        init {
            with(binding) {
                homeTicketEventRecyclerView.adapter = adapter
                if (homeTicketEventRecyclerView.itemDecorationCount==0) {
                    val displayMetrics = fragment.resources.displayMetrics
                    val decor = RecyclerViewItemDecoration(fragment.requireContext(),
                        RecyclerViewDirection.LINEAR_VERTICAL)
                        .apply {
                            spans = 2
                            itemSpacing = displayMetrics.density * 10
                        }
                    homeTicketEventRecyclerView.addItemDecoration(decor)
                }
            }
        }
    }

    /**
     * Holds only the binding; onBindViewHolder sets the know-more button click and the row and
     * card colours.
     */
    class HomeBillingViewHolder(val binding: HomeBillingBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the FAQ binding with three entry layouts and no nested adapter; all text, click
     * handling and expand state are applied in onBindViewHolder.
     */
    class HomeFaqViewHolder(val binding: FaqBinding): RecyclerView.ViewHolder(binding.root)

}
