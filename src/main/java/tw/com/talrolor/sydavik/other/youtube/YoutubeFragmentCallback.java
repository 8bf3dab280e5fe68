/*
 * Acts as both result callback and refresh listener for one fragment: results go to the drama
 * detail handler, refreshes to the Youtube fragment's cache-clearing refresh.
 */
package tw.com.talrolor.sydavik.other.youtube;

import refresh.RefreshListener;

import result.ActivityResultData;
import result.ResultCallback;

import tw.com.talrolor.sydavik.fragment.BaseFragment;

public final class YoutubeFragmentCallback implements
        ResultCallback,
        RefreshListener {
    public final BaseFragment fragment;

    public YoutubeFragmentCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // Requires fragment to be a YoutubeDramaDetailFragment and result an ActivityResultData;
        // otherwise the casts throw.
        YoutubeDramaDetailFragment.handleActivityResult((YoutubeDramaDetailFragment) fragment, (ActivityResultData) result);
    }

    @Override
    public void onRefresh() {
        // Here fragment must instead be a YoutubeFragment for the cast to succeed.
        YoutubeFragment.clearCacheAndRefresh((YoutubeFragment) fragment);
    }
}
