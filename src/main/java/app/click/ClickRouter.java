/*
 * Lets one listener class serve many screens. Each router is built with a kind and two objects and
 * keeps them for life. On click the kind picks one static handler, and the two objects are cast to
 * that handler's parameter types. Nothing checks these types when the router is built, so whoever
 * creates it must pair each kind with objects of exactly the types its branch expects, or the
 * click throws ClassCastException.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import tw.com.talrolor.sydavik.adapter.ActionBannerAdapter;
import tw.com.talrolor.sydavik.adapter.ComingAdapter;
import tw.com.talrolor.sydavik.adapter.exclusive.ExclusiveAdapter;
import tw.com.talrolor.sydavik.adapter.exclusive.ExclusiveBannerAdapter;
import tw.com.talrolor.sydavik.adapter.home.HomeAdapter;
import tw.com.talrolor.sydavik.adapter.home.HomeTicketEventAdapter;
import tw.com.talrolor.sydavik.adapter.point.PointMHAdapter;
import tw.com.talrolor.sydavik.adapter.singleOrder.SingleOrderAdapter;
import tw.com.talrolor.sydavik.adapter.ticket.TicketAdapter;
import tw.com.talrolor.sydavik.adapter.ticket.TicketBannerAdapter;
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultAdapter;
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultAlsoLikeAdapter;
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultBannerAdapter;
import tw.com.talrolor.sydavik.databinding.ComingDetailBinding;
import tw.com.talrolor.sydavik.databinding.ExclusiveDetailBinding;
import tw.com.talrolor.sydavik.databinding.HomeLimitWidthBannerBinding;
import tw.com.talrolor.sydavik.databinding.TicketAttentionBinding;
import tw.com.talrolor.sydavik.databinding.TicketDetailBinding;
import tw.com.talrolor.sydavik.databinding.TicketPlusDetailBinding;
import tw.com.talrolor.sydavik.fragment.coming.ComingDetailFragment;
import tw.com.talrolor.sydavik.fragment.dailyFilm.DailyFilmFragment;
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveDetailFragment;
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingAttentionFragment;
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingDetailFragment;
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusAttentionFragment;
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusDetailFragment;
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusSeatFragment;
import tw.com.talrolor.sydavik.fragment.vod.adult.VodDetailAdultFragment;
import tw.com.talrolor.sydavik.gson.ExclusiveBannerResultObject;
import tw.com.talrolor.sydavik.gson.ExclusiveDataResultObject;
import tw.com.talrolor.sydavik.gson.dailyFilm.DailyFilmDataResultObject;
import tw.com.talrolor.sydavik.gson.inApp.InAppV2DataResultObject;
import tw.com.talrolor.sydavik.gson.point.ActionBannerResultObject;
import tw.com.talrolor.sydavik.gson.point.PointPerkResultObject;
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingBannerResultObject;
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject;
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject;
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject;
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatSelectedObject;
import tw.com.talrolor.sydavik.gson.vod.VodAdultBannerResultObject;
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject;
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemResultObject;
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject;
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject;
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoAdapter;
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoEventAdapter;
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoEventResultObject;
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoStageResultObject;

/**
 * Shared {@code View.OnClickListener} that dispatches to the handler selected by
 * {@code kind}, passing the two captured values and the clicked view.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 27 each have their own case, and every other
     * value, 28 included, falls to the default branch.
     */
    public final int kind;
    /**
     * First handler argument. It is usually the adapter or fragment that owns the click, but for
     * kinds 5, 18, 19, 21, 23 and 26 it is a layout manager, binding or data object instead.
     */
    public final Object target;
    /**
     * Second handler argument. It is usually the clicked row's data or the screen binding, but for
     * kinds 19, 21, 23 and 26 it is the owning fragment or adapter, and for kind 15 a String.
     */
    public final Object payload;

    /**
     * Stores the three values as given with no checks. Because the fields are final, one router
     * serves one fixed handler and its captured objects for its whole life.
     */
    public ClickRouter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right after its handler, so no branch falls through and exactly one
        // handler runs per click.
        switch (kind) {
            case 0:
                // Example: a router built as new ClickRouter(0, adapter, perk) calls
                // PointMHAdapter.onMhItemClick(adapter, perk, view) on every click.
                PointMHAdapter.onMhItemClick((PointMHAdapter) target, (PointPerkResultObject) payload, view);
                return;
            case 1:
                SingleOrderAdapter.handleProductClick((SingleOrderAdapter) target, (InAppV2DataResultObject) payload, view);
                return;
            case 2:
                // Kind 2 casts payload to View.OnClickListener, so a second listener is passed
                // along here together with its Snackbar.
                Snackbar.a((Snackbar) target, (View.OnClickListener) payload, view);
                return;
            case 3:
                ExclusiveAdapter.onExclusiveItemClick((ExclusiveAdapter) target, (ExclusiveDataResultObject) payload, view);
                return;
            case 4:
                ExclusiveBannerAdapter.onBannerClick((ExclusiveBannerAdapter) target, (ExclusiveBannerResultObject) payload, view);
                return;
            case 5:
                // Kinds 5 and 18 hand over a LinearLayoutManager instead of an adapter, with the
                // screen binding as payload.
                HomeAdapter.onExclusivePreIconClick((LinearLayoutManager) target, (HomeLimitWidthBannerBinding) payload, view);
                return;
            case 6:
                HomeTicketEventAdapter.onTicketClicked((HomeTicketEventAdapter) target, (TicketPlusDataResultObject) payload, view);
                return;
            case 7:
                // Kinds 7, 8 and 9 share TicketAdapter as target and differ only in payload type
                // and handler.
                TicketAdapter.onPlusItemClick((TicketAdapter) target, (TicketPlusDataResultObject) payload, view);
                return;
            case 8:
                TicketAdapter.onEzdingMovieClick((TicketAdapter) target, (TicketEzdingMovieGroupResultObject) payload, view);
                return;
            case 9:
                TicketAdapter.onLuxComingItemClick((TicketAdapter) target, (TicketEzdingLuxComingResultObject) payload, view);
                return;
            case 10:
                TicketBannerAdapter.onBannerClick((TicketBannerAdapter) target, (TicketEzdingBannerResultObject) payload, view);
                return;
            case 11:
                VodAdultAdapter.onMoreClick((VodAdultAdapter) target, (VodAdultItemResultObject) payload, view);
                return;
            case 12:
                VodAdultAlsoLikeAdapter.onVodClick((VodAdultAlsoLikeAdapter) target, (VodItemResultObject) payload, view);
                return;
            case 13:
                VodAdultBannerAdapter.onBannerClick((VodAdultBannerAdapter) target, (VodAdultBannerResultObject) payload, view);
                return;
            case 14:
                // Kinds 14 and 15 both target ComingDetailFragment: 14 passes the detail binding
                // and 15 a String.
                ComingDetailFragment.showCoverViewer((ComingDetailFragment) target, (ComingDetailBinding) payload, view);
                return;
            case 15:
                ComingDetailFragment.openVimeoActivity((ComingDetailFragment) target, (String) payload, view);
                return;
            case 16:
                DailyFilmFragment.onPlayFilmClick((DailyFilmFragment) target, (DailyFilmDataResultObject) payload, view);
                return;
            case 17:
                ExclusiveDetailFragment.onCoverClick((ExclusiveDetailFragment) target, (ExclusiveDetailBinding) payload, view);
                return;
            case 18:
                ExclusiveDetailFragment.onGalleryPrevClick((LinearLayoutManager) target, (ExclusiveDetailBinding) payload, view);
                return;
            case 19:
                // Kinds 19 and 21 reverse the usual order: the attention binding comes first and
                // the fragment second.
                TicketEzdingAttentionFragment.onAgreeButtonClick((TicketAttentionBinding) target, (TicketEzdingAttentionFragment) payload, view);
                return;
            case 20:
                TicketEzdingDetailFragment.onCoverClick((TicketEzdingDetailFragment) target, (TicketDetailBinding) payload, view);
                return;
            case 21:
                TicketPlusAttentionFragment.onAgreeClick((TicketAttentionBinding) target, (TicketPlusAttentionFragment) payload, view);
                return;
            case 22:
                TicketPlusDetailFragment.showCoverViewer((TicketPlusDetailFragment) target, (TicketPlusDetailBinding) payload, view);
                return;
            case 23:
                // The order is reversed here too: the selected-seat object is the target and the
                // fragment is the payload.
                TicketPlusSeatFragment.onSeatConfirmClick((TicketSeatSelectedObject) target, (TicketPlusSeatFragment) payload, view);
                return;
            case 24:
                VodDetailAdultFragment.onOtherItemClick((VodDetailAdultFragment) target, (VodAdultItemDataResultObject) payload, view);
                return;
            case 25:
                McardFuBaoAdapter.onExchangeItemClick((McardFuBaoAdapter) target, (McardFuBaoStageResultObject) payload, view);
                return;
            case 26:
                // Reversed order again: the event result object comes first and the adapter
                // second.
                McardFuBaoEventAdapter.onCategoryClicked((McardFuBaoEventResultObject) target, (McardFuBaoEventAdapter) payload, view);
                return;
            case 27:
                ActionBannerAdapter.dispatchBannerItemClick((ActionBannerAdapter) target, (ActionBannerResultObject) payload, view);
                return;
            default:
                // Reached for kind 28 and for any other unlisted value, negative ones included.
                // Whatever objects are held are cast to ComingAdapter and
                // VodComingItemResultObject.
                ComingAdapter.dispatchComingItemClick((ComingAdapter) target, (VodComingItemResultObject) payload, view);
                return;
        }
    }
}
