/*
 * One object serves as both link-click and refresh callback for a fragment and forwards each to a
 * static handler.
 */
package tw.com.talrolor.sydavik.fragment;

import android.widget.TextView;

import refresh.RefreshListener;
import tw.com.talrolor.sydavik.custom.BetterLinkMovementMethod;

/**
 * 內文連結點擊
 */
public final class FragmentLinkClickListener implements BetterLinkMovementMethod.OnLinkClickListener, RefreshListener {
    public final BaseFragment fragment;
    // -- 初始化 --
    public FragmentLinkClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onRefresh() {
        // A refresh needs the fragment to be a HomeFragment, or the cast throws
        // ClassCastException.
        HomeFragment.loadAppConfig((HomeFragment) fragment);
    }
    @Override public boolean onClick(TextView textView, String url) {
        // The handler's boolean goes back to the caller unchanged.
        return BaseFragment.onRegisterLinkClick(fragment, textView, url);
    }
}
