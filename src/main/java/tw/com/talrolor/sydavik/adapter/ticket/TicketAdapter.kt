/*
 * Builds the ticket screen as one list whose rows are recomputed from TicketEzdingTool and
 * TicketPlusTool on every call. The rows are an optional banner row, a titled block of
 * TicketPlusTool events, a titled block of Ezding movies, and then the luxComing entries with no
 * title. getItemViewType and onBindViewHolder both map a position to a block and an index with the
 * same size-helper offsets, so the two must change together. Taps are passed out through the four
 * nullable listener properties, and a null listener makes a tap do nothing.
 */
package tw.com.talrolor.sydavik.adapter.ticket

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.TicketEzdingTool
import tw.com.talrolor.sydavik.data.TicketPlusTool
import tw.com.talrolor.sydavik.databinding.GridTitleBinding
import tw.com.talrolor.sydavik.databinding.HomeTicketEventItemBinding
import tw.com.talrolor.sydavik.databinding.TicketItemBinding
import tw.com.talrolor.sydavik.databinding.VodBannerBinding
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingBannerResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class TicketAdapter(private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the row view types returned by getItemViewType and switched on in
     * onCreateViewHolder. luxComing rows share Type_Ezding.
     */
    companion object {
        val Type_Banner = 1
        val Type_Title = 2
        val Type_Plus = 3
        val Type_Ezding = 4
    }

    var onClickBannerItemListener: ((TicketEzdingBannerResultObject) -> Unit)? = null
    var onClickPlusItemListener: ((TicketPlusDataResultObject) -> Unit)? = null
    var onClickEzdingItemListener: ((TicketEzdingMovieGroupResultObject) -> Unit)? = null
    var onClickLuxComingItemListener: ((TicketEzdingLuxComingResultObject) -> Unit)? = null

    /**
     * The whole banner list takes a single row, because the banners scroll inside
     * BannerViewHolder's own RecyclerView.
     */
    private fun bannerSize() = if (TicketEzdingTool.banners().isEmpty()) 0 else 1

    /**
     * This is one title row plus one row per event, or nothing when there are no events. For
     * example, 2 events give 3 rows.
     */
    private fun plusSize() =
        if (TicketPlusTool.data().isEmpty()) 0 else TicketPlusTool.data().size + 1

    private fun ezdingSize() =
        if (TicketEzdingTool.movieList().isEmpty()) 0 else TicketEzdingTool.movieList().size + 1

    private fun comingSize() = TicketEzdingTool.luxComing().size

    /**
     * With 3 banners, 2 events, 4 movies and 2 luxComing entries this is 1 + 3 + 5 + 2 = 11. The
     * banner is at 0, the plus title at 1, events at 2–3, the Ezding title at 4, movies at 5–8 and
     * luxComing at 9–10.
     */
    override fun getItemCount() = bannerSize() + plusSize() + ezdingSize() + comingSize()

    /**
     * A row that is not a banner or title becomes Type_Plus inside the plus block and Type_Ezding
     * after it, so luxComing rows are told apart only at bind time. With no events the first title
     * check fails at that position and the second one matches instead.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && bannerSize() > 0 -> Type_Banner
        // Each title row exists only while its list has items.
        position == bannerSize() && plusSize() > 0 -> Type_Title
        position == bannerSize() + plusSize() && ezdingSize() > 0 -> Type_Title
        else -> if (position < bannerSize() + plusSize()) Type_Plus else Type_Ezding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The nested banner adapter reads the banners itself, so binding only rewires its click
        // callback to this adapter's listener.
        when (holder) {
            is BannerViewHolder -> holder.adapter.onClickBannerListener = {
                onClickBannerItemListener?.invoke(it)
            }

            is TitleViewHolder -> when (position) {
                // The title row right after the plus block is the Ezding heading, and any other
                // title row is the plus heading.
                bannerSize() + plusSize() -> holder.binding.gridTitle.setText(R.string.ticket_ezding_title)
                else -> holder.binding.gridTitle.setText(R.string.ticket_plus_title)
            }

            is PlusViewHolder -> {
                val binding = holder.binding
                // The banner row and the plus title row are subtracted, so in the example position
                // 2 maps to event 0.
                val item = TicketPlusTool.data()[position - bannerSize() - 1]

                ImageTool.loadUrl(
                    fragment, item.picUrlH, binding.homeTicketEventItemCover,
                    ImageTool.ImageType.HORIZONTAL
                )
                binding.homeTicketEventItemTitle.setText(item.eventCname)
                binding.homeTicketEventItemDate
                    .setText(item.eventDatetime?.split(" ")?.firstOrNull() ?: item.eventDatetime)
                binding.homeTicketEventItemLocation.setText("${item.area}${item.theater}")
                binding.homeTicketEventItemCard.setOnClickListener { onClickPlusItemListener?.invoke(item) }
            }

            is EzdingViewHolder -> {
                val binding = holder.binding
                // Type_Ezding rows inside the Ezding block are movies, and rows past it are
                // luxComing entries.
                if (position < bannerSize() + plusSize() + ezdingSize()) {
                    // In the example, position 5 − 1 − 3 − 1 gives movie 0.
                    val item = TicketEzdingTool.movieList()[position - bannerSize() - plusSize() - 1]

                    ImageTool.loadUrl(
                        fragment, item.moviePoster, binding.ticketItemCover,
                        ImageTool.ImageType.VERTICAL
                    )
                    binding.ticketItemChtTitle.setText(item.movieGroupCName)
                    binding.ticketItemEngTitle.setText(item.movieGroupEName)
                    binding.root.setOnClickListener { onClickEzdingItemListener?.invoke(item) }
                } else {
                    // No title row precedes luxComing, so only the earlier blocks are subtracted.
                    // Position 9 − 1 − 3 − 5 gives entry 0.
                    val item = TicketEzdingTool.luxComing()[position - bannerSize() - plusSize() - ezdingSize()]

                    ImageTool.loadUrl(
                        fragment, item.picUrlV, binding.ticketItemCover,
                        ImageTool.ImageType.VERTICAL
                    )
                    binding.ticketItemChtTitle.setText(item.title)
                    // Clears the English line so a holder recycled from a movie row does not keep
                    // that text.
                    binding.ticketItemEngTitle.setText("")
                    binding.root.setOnClickListener { onClickLuxComingItemListener?.invoke(item) }
                }
            }
        }
    }

    /**
     * The metrics are read once at construction. For a 1080 px wide screen at density 3,
     * rowItemHeight is (1080 − 90) / 2 × 714 / 500 ≈ 706.9 px.
     */
    private val dm: DisplayMetrics = fragment.resources.displayMetrics

    // Poster height for a two-column row, keeping a 500:714 width-to-height ratio
    private val rowItemHeight: Float = (dm.widthPixels - 30 * dm.density) * 1f / 2f / 500f * 714f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            Type_Banner -> BannerViewHolder(
                fragment,
                VodBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            Type_Title -> TitleViewHolder(
                GridTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            Type_Plus -> PlusViewHolder(
                fragment,
                HomeTicketEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> EzdingViewHolder(
                TicketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                // Inverting the ratio gives the column width, which is half of the screen width
                // minus 30 dp: 495 px in the example, with a cover 706 px tall.
                binding.root.layoutParams.width = (rowItemHeight * 500f / 714f).toInt()
                binding.root.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                binding.ticketItemCover.layoutParams.height = rowItemHeight.toInt()
            }
        }

    /**
     * Each holder creates its own TicketBannerAdapter for the nested list. The snap helper settles
     * scrolling on one banner, and the indicator is hidden.
     */
    class BannerViewHolder(fragment: Fragment, val binding: VodBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var adapter: TicketBannerAdapter = TicketBannerAdapter(fragment)

        private val snapHelper = LinearSnapHelper()

        init {
            binding.vodBannerRecyclerView.adapter = adapter
            snapHelper.attachToRecyclerView(binding.vodBannerRecyclerView)
            binding.vodBannerIndicator.setVisibility(View.GONE)
        }
    }

    class PlusViewHolder(fragment: Fragment, val binding: HomeTicketEventItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Copies the card's constraints, adds 20 dp start and end margins in pixels, and
            // applies them back. This runs once per holder, and the margins persist through
            // recycling.
            val layoutConstraintSet = ConstraintSet().apply {
                clone(binding.root)

                val px_20 = (20 * fragment.resources.displayMetrics.density).toInt()
                setMargin(binding.homeTicketEventItemCard.id, ConstraintSet.START, px_20)
                setMargin(binding.homeTicketEventItemCard.id, ConstraintSet.END, px_20)
            }
            layoutConstraintSet.applyTo(binding.root)
        }
    }

    class EzdingViewHolder(val binding: TicketItemBinding) : RecyclerView.ViewHolder(binding.root)
    class TitleViewHolder(val binding: GridTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
