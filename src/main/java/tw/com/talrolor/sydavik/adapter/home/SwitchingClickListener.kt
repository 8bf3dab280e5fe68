/*
 * Routes a view click to one of several static handlers in adapters, fragments and DialogTool,
 * chosen by the integer kind. The creator stores up to three arguments in target, first and
 * second. onClick casts them to the types the chosen branch expects and passes them on with the
 * clicked view. Nothing checks the kind or the argument types when the listener is built, so a
 * mismatch shows up as a cast failure only when the view is tapped.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.q_2
import tw.com.talrolor.sydavik.adapter.FirebaseBannerAdapter
import tw.com.talrolor.sydavik.adapter.member.MemberCardAdapter
import tw.com.talrolor.sydavik.adapter.member.MyCollectionAdapter
import tw.com.talrolor.sydavik.adapter.search.SearchAdapter
import tw.com.talrolor.sydavik.adapter.vod.VodIdsAdapter
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultAlsoLikeAdapter
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultRowAdapter
import tw.com.talrolor.sydavik.databinding.BannerItemBinding
import tw.com.talrolor.sydavik.databinding.DialogVideoAdBinding
import tw.com.talrolor.sydavik.databinding.ExclusiveDetailBinding
import tw.com.talrolor.sydavik.databinding.HomeLimitWidthBannerBinding
import tw.com.talrolor.sydavik.databinding.MemberCardItemBinding
import tw.com.talrolor.sydavik.databinding.SubsBinding
import tw.com.talrolor.sydavik.databinding.SubsPaySelectDialogBinding
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveDetailFragment
import tw.com.talrolor.sydavik.fragment.subs.SubsFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerObject
import tw.com.talrolor.sydavik.gson.member.mCard.Card
import tw.com.talrolor.sydavik.gson.subs.SubsPlanResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.mCard.manage.ManageCardAdapter
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoAdapter
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoCardResultObject
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoFragment
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoStageResultObject
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardGalleryAdapter
import tw.com.talrolor.sydavik.other.youtube.adapter.YoutubeIdsAdapter
import tw.com.talrolor.sydavik.tool.DialogTool

// Shared click listener that forwards to the handler selected by kind
class SwitchingClickListener(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * Each call reads kind and casts the stored arguments again. The listener keeps no other
     * state, so one instance can handle repeated clicks on the same view.
     */
    override fun onClick(v: View) {
        // Kinds 0 to 14 each pick a handler. Any other value, including negatives, falls through
        // to the Firebase banner branch, so an unknown kind does not throw here but may fail on
        // that branch's casts.
        when (kind) {
            // Kind 0 and kind 7 both take a LinearLayoutManager as target. Here it is paired with
            // a holder and a banner binding, and in kind 7 with the fragment and its binding.
            0 -> HomeAdapter.onExclusiveNextIconClick(
                target as LinearLayoutManager, first as RecyclerView.ViewHolder,
                second as HomeLimitWidthBannerBinding, v
            )
            // Kind 1 reaches the same handler that MemberCardAdapter calls directly from its cover
            // click lambda.
            1 -> MemberCardAdapter.onImageClick(
                target as MemberCardAdapter, first as MemberCardItemBinding,
                second as Card, v
            )
            // Kinds 2 to 5 share one argument shape: the owning adapter, a VodDramaResultObject
            // and a VodItemResultObject.
            2 -> MyCollectionAdapter.handleDramaClick(
                target as MyCollectionAdapter, first as VodDramaResultObject,
                second as VodItemResultObject, v
            )
            3 -> SearchAdapter.onDramaClick(
                target as SearchAdapter, first as VodDramaResultObject,
                second as VodItemResultObject, v
            )
            4 -> VodIdsAdapter.dispatchDramaClick(
                target as VodIdsAdapter, first as VodDramaResultObject,
                second as VodItemResultObject, v
            )
            5 -> VodAdultAlsoLikeAdapter.onDramaClick(
                target as VodAdultAlsoLikeAdapter, first as VodDramaResultObject,
                second as VodItemResultObject, v
            )
            // Here second must be a String. A null slot fails the cast to the non-null type.
            6 -> VodAdultRowAdapter.onRowItemClick(
                target as VodAdultRowAdapter, first as VodAdultItemDataResultObject,
                second as String, v
            )
            7 -> ExclusiveDetailFragment.onGalleryNextClick(
                target as LinearLayoutManager, first as ExclusiveDetailFragment,
                second as ExclusiveDetailBinding, v
            )
            8 -> SubsFragment.onPlanItemClick(
                target as SubsFragment, first as SubsPlanResultObject,
                second as SubsBinding, v
            )
            9 -> ManageCardAdapter.handleItemClick(
                target as ManageCardAdapter, first as ManageCardAdapter.ViewHolder,
                second as ManageCardAdapter.ManageTab, v
            )
            // Kind 10 pairs a McardFuBaoAdapter target with a holder from McardGalleryAdapter.
            10 -> McardFuBaoAdapter.onGalleryCoverClick(
                target as McardFuBaoAdapter, first as McardFuBaoCardResultObject,
                second as McardGalleryAdapter.ItemViewHolder, v
            )
            11 -> McardFuBaoFragment.onConfirmButtonClick(
                target as McardFuBaoFragment, first as String,
                second as McardFuBaoStageResultObject, v
            )
            12 -> YoutubeIdsAdapter.handleDramaClick(
                target as YoutubeIdsAdapter, first as String,
                second as YTItemResultObject, v
            )
            // In kinds 13 and 14 the target is DialogTool, so target is a view binding rather than
            // an adapter, and first is a Context or a p_2 value.
            13 -> DialogTool.onPurchaseBackClick(
                target as SubsPaySelectDialogBinding, first as Context, second as q_2, v
            )
            14 -> DialogTool.onVolumeClick(
                target as DialogVideoAdBinding, first as p_2,
                second as ExoPlayer, v
            )
            else -> FirebaseBannerAdapter.dispatchFirebaseBannerClick(
                target as FirebaseBannerAdapter, first as FirebaseBannerObject,
                second as BannerItemBinding, v
            )
        }
    }
}
