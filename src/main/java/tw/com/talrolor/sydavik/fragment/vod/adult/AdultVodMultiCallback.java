/*
 * Bundles callbacks for several screens and player parts into one class. Each interface method
 * casts the shared target to the type its path needs, and the mode chooses among handlers where
 * one method serves several callers. A target of the wrong type fails with ClassCastException only
 * when the method runs.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.OnActionClickedListener;

import collect.ListBuilder;
import collect.ListFactory;
import collect.ReadOnlyList;

import futures.FutureCompleter;
import futures.FutureResolver;

import listener.ListenerEvent;

import mapping.Mapper;

import media.SourceItem;

import player.MediaEntry;
import player.PlaybackListener;
import player.PlaybackParams;
import player.PlaybackTimeline;
import player.TrackGroupData;

import refresh.RefreshListener;

import result.IndexedClickListener;
import result.ResultData;

import selection.SelectionParams;
import selection.TrackOption;
import selection.TrackOptionFactory;

import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoFragment;
import tw.com.talrolor.sydavik.other.mCard.myCard.MyMCardFragment;
import tw.com.talrolor.sydavik.tv.comingDetail.TvComingDetailFragment;
import tw.com.talrolor.sydavik.tv.dramaPlayer.TvDramaPlayerFragment;
import tw.com.talrolor.sydavik.tv.recommendation.TvFetchVodWorker;
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailFragment;
import tw.com.talrolor.sydavik.tv.vodPlayer.TvPlayerFragment;

public final class AdultVodMultiCallback implements IndexedClickListener, RefreshListener, OnActionClickedListener, FutureResolver, Mapper, TrackOptionFactory, ListenerEvent {

    /**
     * Read by onActionClicked, onRefresh, invoke and onResult; each of these sends any value it
     * does not match to its default branch.
     */
    public final int mode;

    /**
     * Its type is checked only by the cast in whichever method runs.
     */
    public final Object target;

    public AdultVodMultiCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    // Passes the item through unchanged.
    @Override // mapping.Mapper
    public Object apply(Object obj) {
        // The cast throws for a non-SourceItem but lets null through.
        return (SourceItem) obj;
    }

    @Override // androidx.leanback.widget.OnActionClickedListener
    public void onActionClicked(Action action) {
        // Mode 3 expects a TvComingDetailFragment target; any other mode expects a
        // TvVodDetailFragment.
        switch (this.mode) {
            case 3:
                TvComingDetailFragment.onTrailerActionSelected((TvComingDetailFragment) this.target, action);
                return;
            default:
                TvVodDetailFragment.onActionClicked((TvVodDetailFragment) this.target, action);
                return;
        }
    }

    @Override // futures.FutureResolver
    public Object attachCompleter(FutureCompleter completer) {
        // Ignores the mode; the target must be a TvFetchVodWorker, and whatever the worker returns
        // is handed back to the caller.
        return TvFetchVodWorker.resolveStartWork((TvFetchVodWorker) this.target, completer);
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        // Mode 1 refreshes McardFuBaoFragment; other modes refresh MyMCardFragment.
        switch (this.mode) {
            case 1:
                McardFuBaoFragment.onRefreshRequested((McardFuBaoFragment) this.target);
                return;
            default:
                MyMCardFragment.refreshCards((MyMCardFragment) this.target);
                return;
        }
    }

    @Override // selection.TrackOptionFactory
    public ReadOnlyList create(int i, TrackGroupData group, int[] supports) {
        // Builds one TrackOption per track, in track order, each carrying i, the group, position
        // j, the target as SelectionParams and that track's support value. supports needs at least
        // group.length entries or the loop throws; an empty group gives an empty list.
        ListBuilder builder = ListFactory.newBuilder();
        for (int j = 0; j < group.length; j++) {
            int support = supports[j];
            builder.add(new TrackOption(i, group, j, (SelectionParams) this.target, support));
        }
        return builder.build();
    }

    @Override // listener.ListenerEvent
    public void invoke(Object obj) {
        // The argument must be a PlaybackListener. Mode 11 reports parameters, mode 12 reports a
        // timeline with the fixed value 1, and any other mode reports a media item transition with
        // the fixed value 2.
        switch (this.mode) {
            case 11:
                ((PlaybackListener) obj).onPlaybackParametersChanged((PlaybackParams) this.target);
                return;
            case 12:
                ((PlaybackListener) obj).onTimelineChanged((PlaybackTimeline) this.target, 1);
                return;
            default:
                ((PlaybackListener) obj).onMediaItemTransition((MediaEntry) this.target, 2);
                return;
        }
    }

    @Override // result.IndexedClickListener
    public void onResult(Object obj) {
        // Modes 0 and 4 reach VodDetailAdultFragment and TvDramaPlayerFragment; any other mode
        // reaches TvPlayerFragment.
        switch (this.mode) {
            case 0:
                VodDetailAdultFragment.onIntentResult((VodDetailAdultFragment) this.target, (ResultData) obj);
                return;
            case 4:
                TvDramaPlayerFragment.handleActivityResult((TvDramaPlayerFragment) this.target, (ResultData) obj);
                return;
            default:
                TvPlayerFragment.handleActivityResult((TvPlayerFragment) this.target, (ResultData) obj);
                return;
        }
    }
}
