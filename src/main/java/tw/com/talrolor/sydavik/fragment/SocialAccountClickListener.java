/*
 * Maps an integer action, fixed at construction, to one of seven static openers in
 * SocialAccountFragment, passing the held fragment and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment;

import android.view.View;

/**
 * 處理點擊事件
 */
public final class SocialAccountClickListener implements View.OnClickListener {
    public final SocialAccountFragment fragment;
    public final int action;
    // -- 初始化 --
    public SocialAccountClickListener(SocialAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Actions 0 to 2 open the Facebook, Instagram and YouTube-link channels, 3 and 4 the
        // Facebook and Instagram apps, and 5 the YouTube channel. Any other value, negative
        // included, falls to the TikTok opener, so 6 and -1 both reach openAppTiktok rather than
        // failing.
        switch (action) {
            case 0:
                SocialAccountFragment.openChannelFacebook(fragment, v);
                break;
            case 1:
                SocialAccountFragment.openChannelInstagram(fragment, v);
                break;
            case 2:
                SocialAccountFragment.openChannelYoutubeLink(fragment, v);
                break;
            case 3:
                SocialAccountFragment.openAppFacebook(fragment, v);
                break;
            case 4:
                SocialAccountFragment.openAppInstagram(fragment, v);
                break;
            case 5:
                SocialAccountFragment.openChannelYoutube(fragment, v);
                break;
            default:
                SocialAccountFragment.openAppTiktok(fragment, v);
                break;
        }
    }
}
