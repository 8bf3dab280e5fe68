/*
 * Runnable that refreshes a watch-history list on one of two screens, chosen by action, handing
 * over the fragment, item list and binding it captured at construction.
 */
package tw.com.talrolor.sydavik.fragment.member;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.databinding.MemberCenterBinding;
import tw.com.talrolor.sydavik.databinding.RecyclerViewHistoryBinding;
import tw.com.talrolor.sydavik.fragment.BaseFragment;

/**
 * 觀看紀錄更新
 */
public final class MemberHistoryRunnable implements Runnable {
    public final BaseFragment fragment;
    /**
     * Raw list handed as is to the chosen handler.
     */
    public final List items;
    public final BaseBinding binding;
    public final int action;
    public MemberHistoryRunnable(BaseFragment fragment, List items, BaseBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.items = items;
        this.binding = binding;
    }
    @Override public final void run() {
        // Action 0 casts to MemberCenterFragment and MemberCenterBinding, while any other value
        // casts to WatchHistoryFragment and RecyclerViewHistoryBinding. The fragment and binding
        // must both match the action, or a cast throws ClassCastException.
        switch (action) {
            case 0:
                MemberCenterFragment$updateHistory$2$1.runHistoryUpdate((MemberCenterFragment) fragment, items, (MemberCenterBinding) binding);
                break;
            default:
                WatchHistoryFragment$updateHistory$2$1.refreshHistoryList((WatchHistoryFragment) fragment, items, (RecyclerViewHistoryBinding) binding);
                break;
        }
    }
}
